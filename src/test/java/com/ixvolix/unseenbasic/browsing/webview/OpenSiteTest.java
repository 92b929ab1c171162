/*
 * Robolectric tests for how the browser screen opens from the launcher's tiles: the URL, page type
 * and user agent each tile gives, request blocking and script injection, and the password dialog
 * that keeps the page hidden. open, web, menu and request are static helpers that
 * BrowserActionsTest imports too; open clicks the real launcher tile and builds WebViewActivity
 * from the intent that click started. Each test starts with Valvavex.unlocked false, and
 * setPassword stores a password in default preferences before the screen opens, so that screen
 * shows the lock dialog.
 */
package com.ixvolix.unseenbasic.browsing.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.start.Launcher;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OpenSiteTest {

    /**
     * Tiles whose page uses the desktop layout are recognised by a user agent that starts with
     * this prefix.
     */
    static final String DESKTOP = "Mozilla/5.0 (Windows NT 10.0; Win64; x64)";

    /** Starts the app from the launcher and taps a home tile; the browser screen opens from its intent. */
    static WebViewActivity open(int tile) throws Exception {
        // The home screen is launched and the tile clicked for real, so the test covers the intent
        // the launcher builds.
        Activity home = Launcher.launch().get();
        home.findViewById(tile).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, and the idle that follows
        // runs the work those steps posted.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static NestedWebView web(WebViewActivity activity) {
        return activity.findViewById(R.id.webView);
    }

    /** The options menu as the toolbar holds it. */
    static Menu menu(WebViewActivity activity) {
        // The screen's actions are looked up on the toolbar's menu.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    static WebResourceRequest request(String url, String method) {
        // A minimal request: only the URL and method vary; it is never for the main frame and has
        // no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Before
    public void locked() {
        Valvavex.unlocked = false;
    }

    /** Each kind of tile opens the browser screen on its URL, page type and user agent. */
    @Test
    public void tilesOpenTheirPageTypeAndUserAgent() throws Exception {
        // Each row: tile id, expected URL, page type, and whether the user agent must be the
        // desktop one.
        Object[][] cases = {
                {R.id.tileMessenger, "https://www.facebook.com/messages/", "Messenger", true},
                {R.id.tilePcFacebook, "https://www.facebook.com/", "PC_Facebook", true},
                {R.id.tileMobileFacebook, "https://m.facebook.com/", "True", false},
                {R.id.tileZeroFacebook, "https://0.facebook.com/", "False", false}};
        for (Object[] c : cases) {
            WebViewActivity activity = open((Integer) c[0]);
            assertEquals(c[1], activity.getIntent().getDataString());
            assertEquals(c[2], activity.pageType);
            assertEquals(c[1], shadowOf(web(activity)).getLastLoadedUrl());
            String ua = web(activity).getSettings().getUserAgentString();
            // The URL is the message, so a failing row names itself; a null user agent counts as
            // not desktop.
            assertEquals((String) c[1], c[3], ua != null && ua.startsWith(DESKTOP));
            assertEquals(View.VISIBLE, web(activity).getVisibility());
        }
    }

    /** Blocked patterns get the empty reply only while hiding is on; social_worker on the marker. */
    @Test
    public void blockingFollowsHidingAndScriptIsInjected() throws Exception {
        WebViewActivity activity = open(R.id.tileMessenger);
        WebViewClient client = shadowOf(web(activity)).getWebViewClient();
        WebResourceRequest presence = request("https://www.facebook.com/ajax/presence/reconnect.php", "GET");
        // A non-null reply is the empty reply that blocks the request; null lets the WebView load
        // it as usual.
        assertNotNull(client.shouldInterceptRequest(web(activity), presence));
        assertNull(client.shouldInterceptRequest(web(activity), request("https://www.facebook.com/home.php", "GET")));
        // The batch endpoint is blocked for a POST.
        assertNotNull(client.shouldInterceptRequest(web(activity), request("https://www.facebook.com/api/graphqlbatch/", "POST")));

        // Hiding starts on, so one press turns it off and the presence request goes through.
        assertTrue(menu(activity).performIdentifierAction(R.id.EnableHiding, 0));
        assertFalse(activity.getHidingEnabled());
        assertFalse(menu(activity).findItem(R.id.EnableHiding).isChecked());
        assertNull(client.shouldInterceptRequest(web(activity), presence));

        WebViewActivity.Companion.processUrl(activity, web(activity), "https://www.instagram.com/");
        // The page is loaded with a javascript: URL that logs the InjectUnseen marker to the
        // console.
        assertTrue(shadowOf(web(activity)).getLastLoadedUrl().contains("console.log('InjectUnseen')"));
        shadowOf(web(activity)).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("InjectUnseen", "", 1, ConsoleMessage.MessageLevel.LOG));
        // When the console reports the marker, the activity loads its social_worker script as the
        // next javascript: URL.
        assertTrue(shadowOf(web(activity)).getLastLoadedUrl().startsWith("javascript: /* social_worker"));
    }

    /** With a password the page stays hidden; a wrong one errs, the right one shows the page. */
    @Test
    public void appLockChecksThePassword() throws Exception {
        setPassword("secret");
        WebViewActivity activity = open(R.id.tileMobileFacebook);
        // With a password set, the page stays hidden behind the lock dialog.
        assertEquals(View.GONE, web(activity).getVisibility());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.getCustomView().findViewById(R.id.edit_text_enterP);

        field.setText("wrong");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The error is shown on the TextInputLayout two levels above the field, and the screen
        // stays locked.
        assertEquals(activity.getString(R.string.WrongNewPassword),
                ((TextInputLayout) field.getParent().getParent()).getError().toString());
        assertFalse(Valvavex.unlocked);
        assertEquals(View.GONE, web(activity).getVisibility());

        // The right password unlocks as soon as it is typed, with no button press.
        field.setText("secret");
        assertTrue(Valvavex.unlocked);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, web(activity).getVisibility());
    }

    /** Reset removes the password, clears the cookies and shows the page. */
    @Test
    public void resetClearsCookiesAndPassword() throws Exception {
        setPassword("secret");
        CookieManager.getInstance().setCookie("https://m.facebook.com", "c_user=1");
        WebViewActivity activity = open(R.id.tileMobileFacebook);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button is reset; the looper then runs the work it posted before the checks.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CookieManager.getInstance().getCookie("https://m.facebook.com"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("AppPassword"));
        assertEquals(View.VISIBLE, web(activity).getVisibility());
    }

    /**
     * NO_WRAP keeps the Base64 text on one line, and commit writes synchronously, so the password
     * is stored before the screen opens.
     */
    static void setPassword(String password) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("AppPassword", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
                .commit();
    }
}
