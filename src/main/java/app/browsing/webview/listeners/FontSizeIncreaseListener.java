package app.browsing.webview.listeners;

import android.view.View;
import android.widget.TextView;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView;
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity;

/**
 * Listener that increases the font size of the webpage and stores it in the preferences.
 *
 * @param fontSizeText - The TextView that contains the current font size being used.
 * @param activity - The WebViewActivity being used to view messenger webpages.
 **/
public final class FontSizeIncreaseListener implements View.OnClickListener {
    public final TextView fontSizeText;
    public final WebViewActivity activity;

    @Override
    public final void onClick(View v) {
        // The TextView text is the only record of the current size here. A non-numeric value makes
        // parseInt throw NumberFormatException.
        int progress = Integer.parseInt(fontSizeText.getText().toString());

        // Caps the size at 40: from 39 a click gives 40, and later clicks change nothing.
        if (progress < 40) {
            progress += 1;

            activity.applyFontSize((NestedWebView) activity.findViewById(R.id.webView), progress);
            activity.setFontSize(progress);

            fontSizeText.setText(String.valueOf(progress));

            // commit() writes synchronously, so the new size is stored before the click returns.
            activity.getPreferences()
                .getSharedPreferences()
                .edit()
                .putInt("messengerFontSizeInt", progress)
                .commit();
        }
    }

    public FontSizeIncreaseListener(TextView fontSizeText, WebViewActivity activity) {
        this.fontSizeText = fontSizeText;
        this.activity = activity;
    }
}
