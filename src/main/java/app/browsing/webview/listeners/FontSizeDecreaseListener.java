package app.browsing.webview.listeners;

import android.view.View;
import android.widget.TextView;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener that decreases the font size of the webpage and stores it in the preferences.
 *
 * @param fontSizeText - The TextView that contains the current font size being used.
 * @param activity - The WebViewActivity being used to view messenger webpages.
 **/
public final class FontSizeDecreaseListener implements View.OnClickListener {
    public final TextView fontSizeText;
    public final WebViewActivity activity;

    @Override
    public final void onClick(View v) {
        // The TextView text is the only record of the current size. A non-numeric value makes
        // parseInt throw NumberFormatException.
        int progress = Integer.parseInt(fontSizeText.getText().toString());

        // Any size above 1 is lowered by one, for example 12 becomes 11. At 1 nothing changes.
        if (progress > 1) {
            progress -= 1;

            activity.applyFontSize((NestedWebView) activity.findViewById(R.id.webView), progress);
            activity.setFontSize(progress);

            fontSizeText.setText(String.valueOf(progress));

            // Stored under the same key as the increase listener, so both directions share one
            // saved size.
            activity.getPreferences()
                .getSharedPreferences()
                .edit()
                .putInt("messengerFontSizeInt", progress)
                .commit();
        }
    }

    public FontSizeDecreaseListener(TextView fontSizeText, WebViewActivity activity) {
        this.fontSizeText = fontSizeText;
        this.activity = activity;
    }
}
