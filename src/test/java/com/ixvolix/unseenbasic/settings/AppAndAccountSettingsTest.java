/*
 * Checks the settings page reached from the home screen's bottom bar: the app password dialog, the
 * update check driven by Firebase Remote Config values, the account and browsing-data rows, the
 * browsing mode entry and the rating dialog. Each test launches HomeActivity, clicks the settings
 * item, idles, and lays out the whole window at 1080x1920 so that the RecyclerView rows exist. It
 * then clicks rows by list id and adapter position. Dialogs are read back through
 * ShadowDialog.getLatestDialog() and started activities through the home activity's shadow. Remote
 * Config values are set per test and put back to the defaults after each test.
 */
package com.ixvolix.unseenbasic.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.home.HomeActivity;
import com.ixvolix.unseenbasic.start.Launcher;
import com.ixvolix.unseenbasic.settings.browsingmode.BrowsingModeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppAndAccountSettingsTest {

    /**
     * Set by openSettings and read by every helper below, so openSettings must run before any of
     * them.
     */
    private HomeActivity home;

    /** Opens the app from the launcher and taps the settings item of the bottom bar. */
    private void openSettings() throws Exception {
        home = (HomeActivity) Launcher.launch().get();
        home.findViewById(R.id.navigation_settings).performClick();
        // Idling after the click lets the page switch run before the layout pass.
        ShadowLooper.idleMainLooper();
        layout();
    }

    /**
     * Measures and lays out the decor view at a fixed 1080x1920 so the lists create row view
     * holders; without this, findViewHolderForAdapterPosition returns null.
     */
    private void layout() {
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Clicks the row at position in the list with listId, then idles the main looper for 200 ms so
     * posted work such as showing a dialog runs before the test reads it. The row must already be
     * laid out.
     */
    private void clickRow(int listId, int position) {
        RecyclerView list = home.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns whichever dialog was shown last, so comparing calls before and after an action tells
     * whether a new dialog appeared.
     */
    private static MaterialDialog latest() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fills both password fields and presses the positive button. Each EditText's grandparent is
     * taken as its TextInputLayout. The old field's error is returned if set, otherwise the new
     * field's, or null when neither shows one.
     */
    private static CharSequence save(MaterialDialog dialog, String oldPassword, String newPassword) {
        ((EditText) dialog.findViewById(R.id.editText_OldPassword)).setText(oldPassword);
        EditText newField = (EditText) dialog.findViewById(R.id.editText_NewPassword);
        newField.setText(newPassword);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        CharSequence oldError = ((TextInputLayout) ((View) dialog.findViewById(R.id.editText_OldPassword).getParent()).getParent()).getError();
        CharSequence newError = ((TextInputLayout) ((View) newField.getParent()).getParent()).getError();
        return oldError != null ? oldError : newError;
    }

    /**
     * Reads the AppPassword preference and passes it through Valvavex.decodeBase64, so it can be
     * compared with the text typed into the dialog.
     */
    private String storedPassword() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        return Valvavex.decodeBase64(prefs.getString("AppPassword", ""));
    }

    @Test
    public void setAndChangeTheAppPassword() throws Exception {
        openSettings();
        clickRow(R.id.fragment_about_general_list, 0);
        MaterialDialog dialog = latest();
        // no password yet: the old-password field is hidden
        assertEquals(View.GONE, ((ViewGroup) dialog.findViewById(R.id.PasswordHolder)).getChildAt(0).getVisibility());
        // "abc" is refused with WrongNewPassword, the dialog stays open and nothing is stored;
        // "abcd" is then accepted, stored and closes the dialog.
        assertEquals(home.getString(R.string.WrongNewPassword), save(dialog, "", "abc"));
        assertTrue(dialog.isShowing());
        assertEquals("", storedPassword());
        assertNull(save(dialog, "", "abcd"));
        assertFalse(dialog.isShowing());
        assertEquals("abcd", storedPassword());

        // changing it needs the old one
        clickRow(R.id.fragment_about_general_list, 0);
        dialog = latest();
        assertEquals(View.VISIBLE, ((ViewGroup) dialog.findViewById(R.id.PasswordHolder)).getChildAt(0).getVisibility());
        // A wrong old password returns WrongOldPassword and keeps "abcd"; the right one replaces
        // it with "efgh".
        assertEquals(home.getString(R.string.WrongOldPassword), save(dialog, "abce", "efgh"));
        assertEquals("abcd", storedPassword());
        assertNull(save(dialog, "abcd", "efgh"));
        assertEquals("efgh", storedPassword());
    }

    /** Remote Config is one instance per run: leave it at the defaults for the tests after these. */
    @After
    public void resetRemoteConfig() {
        // The default values are set and then activated, so they are the active values the next
        // test starts from.
        remote("1", "false");
        FirebaseRemoteConfig.getInstance().activate();
    }

    /**
     * Sets the fetched values of the two update keys: the offered version and whether the update
     * is required. Tests call this before opening settings, so the check reads them.
     */
    private static void remote(String version, String required) {
        FirebaseRemoteConfig.getInstance().setFetched("basic_force_update_current_version", version);
        FirebaseRemoteConfig.getInstance().setFetched("basic_force_update_required", required);
    }

    @Test
    public void checkForUpdateWithoutANewerVersionSaysSo() throws Exception {
        remote("1", "false"); // the defaults: the installed version
        openSettings();
        // Position 1 of the general list runs the manual update check.
        clickRow(R.id.fragment_about_general_list, 1);
        assertTrue(latest().isShowing());
        assertEquals(home.getString(R.string.NoNewUpdates), latest().getContentView().getText().toString());
    }

    @Test
    public void checkForUpdateOffersTheNewerVersionAndSkipIsRemembered() throws Exception {
        remote("2", "false");
        openSettings();
        clickRow(R.id.fragment_about_general_list, 1);
        MaterialDialog dialog = latest();
        assertEquals(home.getString(R.string.updateDefaultTitle), dialog.getTitleView().getText().toString());
        assertEquals(home.getString(R.string.NoThanks), dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.ixvolix.unseenbasic", store.getDataString());

        clickRow(R.id.fragment_about_general_list, 1);
        dialog = latest();
        // NEUTRAL is the skip button of the offer dialog.
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        // the automatic check (as after unlocking) stays quiet for the skipped version
        Valvavex.scheduleReload(home);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // assertSame shows that the reload created no new dialog, and the skipped one is closed.
        assertSame(dialog, latest());
        assertFalse(dialog.isShowing());
        // a manual check asks again
        clickRow(R.id.fragment_about_general_list, 1);
        assertNotSame(dialog, latest());
    }

    @Test
    public void aRequiredUpdateOffersOnlyUpdateOrQuitAndIgnoresSkip() throws Exception {
        // Version 3 is skipped while it is optional and then marked required; the reload must show
        // it regardless of the skip.
        remote("3", "false");
        openSettings();
        clickRow(R.id.fragment_about_general_list, 1);
        latest().getActionButton(DialogAction.NEUTRAL).performClick();
        remote("3", "true");
        Valvavex.scheduleReload(home);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        MaterialDialog dialog = latest();
        assertTrue(dialog.isShowing());
        // In required mode the negative button reads Quit, the skip button is hidden, and the
        // dialog cannot be cancelled.
        assertEquals(home.getString(R.string.Quit), dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        assertEquals(View.GONE, dialog.getActionButton(DialogAction.NEUTRAL).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void accountRowsOpenTheirPagesInTheBrowser() throws Exception {
        openSettings();
        // Rows 0 and 1 of the app list each start a browser intent for a fixed account page.
        clickRow(R.id.fragment_about_app_list, 0);
        assertEquals("https://m.facebook.com/your_information", shadowOf(home).getNextStartedActivity().getDataString());
        clickRow(R.id.fragment_about_app_list, 1);
        assertEquals("https://m.facebook.com/account/delete", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void removeBrowsingDataClearsCookies() throws Exception {
        // A cookie set before opening must be gone once row 2 of the app list has run.
        CookieManager.getInstance().setCookie("https://m.example.com", "session=1");
        openSettings();
        clickRow(R.id.fragment_about_app_list, 2);
        assertNull(CookieManager.getInstance().getCookie("https://m.example.com"));
    }

    @Test
    public void browsingModeGroupOpensItsScreen() throws Exception {
        openSettings();
        clickRow(R.id.settings_group_list, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowsingModeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void fiveStarsGoToTheStoreFewerToFeedback() throws Exception {
        openSettings();
        // Row 4 of the group list opens the rating dialog; this first opening is closed with back
        // to show it can be dismissed without a rating.
        clickRow(R.id.settings_group_list, 4);
        latest().onBackPressed();
        assertFalse(latest().isShowing());
        clickRow(R.id.settings_group_list, 4);
        ((RatingBar) latest().findViewById(R.id.ratingBar)).setRating(5f);
        assertEquals(home.getString(R.string.thanks_for_5), latest().getContentView().getText().toString());
        latest().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // A compose activity that accepts SENDTO with the mailto scheme is registered, so the
        // feedback intent resolves to something.
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        clickRow(R.id.settings_group_list, 4);
        ((RatingBar) latest().findViewById(R.id.ratingBar)).setRating(3f);
        assertEquals(home.getString(R.string.why_not_5), latest().getContentView().getText().toString());
        latest().getActionButton(DialogAction.POSITIVE).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
