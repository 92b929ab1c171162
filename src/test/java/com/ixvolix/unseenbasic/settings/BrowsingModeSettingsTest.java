/*
 * Covers BrowsingModeActivity: choosing a browsing mode row, the overlay permission path, the AMP
 * and article preference switches with their dialogs, and the AmpTile quick settings tile. Results
 * are read back from AppSettings.getInstance, so each check sees the stored value and not only the
 * UI. ShadowSettings.setCanDrawOverlays decides whether overlay mode can be turned on. Rows are
 * clicked by adapter position after a forced layout.
 */
package com.ixvolix.unseenbasic.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.service.quicksettings.Tile;
import android.widget.TextView;

import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.preferences.BrowseFasterOptionsFragment;
import app.settings.ui.AppSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.amp.qs.AmpTile;
import com.ixvolix.unseenbasic.settings.browsingmode.BrowsingModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowsingModeSettingsTest {

    /**
     * Takes the activity through its full start-up with setup() and lays the mode list out at
     * 1080x1000, so row view holders exist for clickMode.
     */
    private BrowsingModeActivity open() {
        BrowsingModeActivity activity = Robolectric.buildActivity(BrowsingModeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.browsing_mode_list_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        return activity;
    }

    /**
     * mode is the row's adapter position; idling afterwards runs the work the click posted before
     * the test reads the result.
     */
    private void clickMode(BrowsingModeActivity activity, int mode) {
        RecyclerView list = activity.findViewById(R.id.browsing_mode_list_view);
        list.findViewHolderForAdapterPosition(mode).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void overlayModeWithoutPermissionStaysOffAndGrantOpensTheOverlaySettings() {
        // With overlay drawing denied, picking position 1 must leave overlay off and show a
        // snackbar whose Grant action opens the overlay permission screen for this package.
        ShadowSettings.setCanDrawOverlays(false);
        BrowsingModeActivity activity = open();
        clickMode(activity, 1);

        assertFalse(AppSettings.getInstance(activity).isOverlayEnabled());
        // The snackbar action is found by the Material library's own view id.
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(action);
        assertEquals("Grant", action.getText().toString());
        action.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }

    @Test
    public void choosingAModeSavesItAndChecksItsRow() {
        ShadowSettings.setCanDrawOverlays(true);
        BrowsingModeActivity activity = open();
        clickMode(activity, 1);
        assertTrue(AppSettings.getInstance(activity).isOverlayEnabled());
        RecyclerView list = activity.findViewById(R.id.browsing_mode_list_view);
        // Layout is forced again so the rebound row shows the new checked state.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        assertTrue(((android.widget.Checkable) list.findViewHolderForAdapterPosition(1).itemView).isChecked());

        clickMode(activity, 0);
        assertFalse(AppSettings.getInstance(activity).isOverlayEnabled());
    }

    @Test
    public void ampAndArticleSwitchesSaveAndWarn() {
        BrowsingModeActivity activity = open();
        // The preference fragment sits in its container view and is looked up by that container's
        // id.
        BrowseFasterOptionsFragment fragment = (BrowseFasterOptionsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.browse_faster_preferences_container);
        SwitchPreferenceCompat amp = fragment.findPreference("amp_mode_pref");
        SwitchPreferenceCompat article = fragment.findPreference("article_mode_pref");

        // Turning AMP on stores the setting and shows the amp_warning_title dialog, which is
        // dismissed so the next dialog found is a new one.
        amp.performClick();
        assertTrue(AppSettings.getInstance(activity).isAmpModeEnabled());
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(activity.getString(R.string.amp_warning_title), warning.getTitleView().getText().toString());
        warning.dismiss();

        // With AMP already on, turning article mode on shows the attention dialog instead.
        article.performClick();
        assertTrue(AppSettings.getInstance(activity).isArticleModeEnabled());
        MaterialDialog combined = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(combined.isShowing());
        assertEquals(activity.getString(R.string.attention), combined.getTitleView().getText().toString());

        // Turning AMP off neither warns nor leaves the combined explanation up.
        amp.performClick();
        assertFalse(AppSettings.getInstance(activity).isAmpModeEnabled());
        assertFalse(combined.isShowing());
        assertEquals(combined, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ampTileTogglesAmpMode() {
        // The tile starts inactive; each click flips the stored AMP setting and the tile state
        // together.
        AmpTile tile = Robolectric.buildService(AmpTile.class).create().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        tile.onClick();
        assertTrue(AppSettings.getInstance(tile).isAmpModeEnabled());
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        assertFalse(AppSettings.getInstance(tile).isAmpModeEnabled());
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    }
}
