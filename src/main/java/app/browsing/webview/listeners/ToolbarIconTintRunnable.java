package app.browsing.webview.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Runnable used to tint the navigation and overflow icons of the toolbar with the
 * activity's icon tint.
 *
 * @param toolbar - The Toolbar containing the icons to be tinted.
 * @param activity - The WebViewActivity being used.
 **/
public final class ToolbarIconTintRunnable implements Runnable {
    public final Toolbar toolbar;
    public final WebViewActivity activity;

    @Override
    public final void run() {
        // mutate() gives this toolbar its own drawable state, so the filter does not tint other
        // users of the same icon. A missing icon makes this throw.
        Drawable navigationIcon = toolbar.getNavigationIcon().mutate();
        navigationIcon.setColorFilter(
            activity.getForegroundColor(),
            PorterDuff.Mode.SRC_ATOP
        );
        // Setting the icon back makes the toolbar show the tinted drawable.
        toolbar.setNavigationIcon(navigationIcon);

        Drawable overflowIcon = toolbar.getOverflowIcon().mutate();
        overflowIcon.setColorFilter(
            activity.getForegroundColor(),
            PorterDuff.Mode.SRC_ATOP
        );
        toolbar.setOverflowIcon(overflowIcon);
    }

    public ToolbarIconTintRunnable(Toolbar toolbar, WebViewActivity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
    }
}
