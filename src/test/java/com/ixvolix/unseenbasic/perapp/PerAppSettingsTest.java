/*
 * Drives the per-app settings screen under Robolectric against three launchable packages that are
 * registered in the shadow package manager before each test. Each test opens the screen through
 * Launcher and waits until the list has items and the view model's loading flag is false. It then
 * finds rows by their visible app name after forcing a layout. The two toggle tests share one
 * helper: it flips a switch on one row, checks that the neighbouring rows stay off, and reopens
 * the screen to see the choice kept and then cleared. The usage-access test changes the app-op
 * mode before opening, so the screen starts with its permission dialog.
 */
package com.ixvolix.unseenbasic.perapp;

import static com.ixvolix.unseenbasic.start.Launcher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.start.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


/** Per-app settings, opened from the launcher through Settings → Per-app settings. */
@RunWith(RobolectricTestRunner.class)
public class PerAppSettingsTest {
    /**
     * The Robolectric application, whose package manager is the shadowed one that install()
     * registers apps in, so the screen under test sees the same packages.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each test starts with the same three apps; the pull-to-refresh
     * test adds a fourth on top of them.
     */
    @Before
    public void installApps() {
        install("com.example.alpha", "Alpha");
        install("com.example.bravo", "Bravo");
        install("com.example.charlie", "Charlie");
    }

    /**
     * Registers both the package info and a MAIN/LAUNCHER intent filter for an activity named
     * packageName + ".Main", so the app is installed and also resolvable as a launcher entry, with
     * the non-localized label as its name; for example "com.example.alpha" shows as "Alpha".
     */
    private void install(String packageName, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }


    /**
     * Returns only once the adapter has at least one item and loading is false, so rows are never
     * read from a list that is still filling. Each call builds a new activity instance, which is
     * how the toggle helper checks that a choice survives reopening.
     */
    private PerAppSettingsActivity open() throws Exception {
        PerAppSettingsActivity activity = Launcher.openFromSettings(2, PerAppSettingsActivity.class);
        await(() -> activity.getAdapter().getItemCount() > 0 && !activity.perAppViewModel.loading.getValue());
        return activity;
    }

    /**
     * RecyclerView only creates child views after measure and layout, so the list is laid out at
     * 480x4000, tall enough for every row here to be bound. The child whose appName text equals
     * name is returned, or null if no such row is laid out.
     */
    private View row(PerAppSettingsActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.perAppRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.contentEquals(((TextView) child.findViewById(R.id.appName)).getText())) return child;
        }
        return null;
    }

    /**
     * A missing row makes row() return null and this throws a NullPointerException, so an absent
     * app fails the test here rather than reading as unchecked.
     */
    private boolean checked(PerAppSettingsActivity activity, String name, int switchId) {
        return ((Switch) row(activity, name).findViewById(switchId)).isChecked();
    }

    /**
     * switchId is the id of either per-row switch. A click on Bravo must check only Bravo and keep
     * it checked in a reopened screen. A second click there must clear it, as seen from a third
     * opening.
     */
    private void toggleAndCheck(int switchId) throws Exception {
        PerAppSettingsActivity activity = open();
        row(activity, "Bravo").findViewById(switchId).performClick();
        // The wait also requires loading to be false, so the neighbour checks below run after any
        // reload caused by the click rather than during it.
        await(() -> !activity.perAppViewModel.loading.getValue() && checked(activity, "Bravo", switchId));
        assertFalse(checked(activity, "Alpha", switchId));
        assertFalse(checked(activity, "Charlie", switchId));

        PerAppSettingsActivity reopened = open();
        assertTrue(checked(reopened, "Bravo", switchId));
        assertFalse(checked(reopened, "Alpha", switchId));
        row(reopened, "Bravo").findViewById(switchId).performClick();
        await(() -> !reopened.perAppViewModel.loading.getValue() && !checked(reopened, "Bravo", switchId));
        // A further open() builds yet another instance, so the cleared state is read from a fresh
        // screen and not from the one that was clicked.
        assertFalse(checked(open(), "Bravo", switchId));
    }

    @Test
    public void listsInstalledAppsAndPullToRefreshReloads() throws Exception {
        PerAppSettingsActivity activity = open();
        assertNotNull(row(activity, "Alpha"));
        assertNotNull(row(activity, "Bravo"));
        assertNotNull(row(activity, "Charlie"));
        // usage access is granted by default, so no dialog asks for it
        assertNull(ShadowDialog.getLatestDialog());

        // Delta is installed after the first load, so it only appears if the refresh queries the
        // package manager again.
        install("com.example.delta", "Delta");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Waits for both the new row and the end of the spinner, so the refresh is known to have
        // finished before the screen is left.
        await(() -> row(activity, "Delta") != null && !swipe.isRefreshing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUsageAccessTheDialogOpensItsSettings() throws Exception {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_IGNORED for the usage-stats op on this app's uid withholds usage access, so opening
        // the screen shows the dialog read below.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        PerAppSettingsActivity activity = open();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void blackListToggleMarksOnlyThatRowAndSurvivesReopening() throws Exception {
        toggleAndCheck(R.id.blackListSwitch);
    }

    @Test
    public void incognitoToggleMarksOnlyThatRowAndSurvivesReopening() throws Exception {
        toggleAndCheck(R.id.incognitoSwitch);
    }
}
