/*
 * Starts the app under Robolectric the way the launcher would, and gives the screen tests shared
 * helpers built on that start. launch resolves the app's MAIN/LAUNCHER activity through the
 * package manager and builds it. openFromSettings starts from that screen, walks Settings into one
 * group row and returns the screen that row starts. visibleTexts collects what a user would read.
 * await drains the main looper until background work meets a condition.
 */
package com.ixvolix.unseenbasic.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvolix.unseenbasic.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.function.BooleanSupplier;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

/** Starts the app as the launcher does: the manifest's Application, then its MAIN/LAUNCHER activity. */
public final class Launcher {

    /**
     * The cast is unchecked because Class.forName only returns Class<?>; a launcher entry that is
     * not an Activity would fail later, not here.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        // Takes the first match, so a manifest with no launcher activity makes get(0) throw.
        ResolveInfo launcher = application.getPackageManager().queryIntentActivities(main, 0).get(0);
        // Builds an explicit copy of the launcher intent, with the NEW_TASK flag a launcher adds.
        Intent intent = new Intent(main).setClassName(application, launcher.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Class<Activity> activityClass = (Class<Activity>) Class.forName(launcher.activityInfo.name);
        // setup drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(activityClass, intent).setup();
    }

    /** From the launcher, the Settings page of the bottom navigation, then its group row at the position: the screen it starts. */
    public static <T extends Activity> T openFromSettings(int row, Class<T> screen) throws ClassNotFoundException {
        Activity home = launch().get();
        home.findViewById(R.id.navigation_settings).performClick();
        // Runs the work the click posted, so the Settings page and its list exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = home.findViewById(R.id.settings_group_list);
        // The list gets an exact width of 480 px and an unbounded height. It is then laid out,
        // because a RecyclerView creates view holders only during layout. Without this,
        // findViewHolderForAdapterPosition returns null.
        groups.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        groups.layout(0, 0, 480, groups.getMeasuredHeight());
        groups.findViewHolderForAdapterPosition(row).itemView.performClick();
        // This is the intent the row's click started. It is null when nothing was started, and
        // then the next line fails with a NullPointerException.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The texts a user sees: shown TextViews (or their hints while empty) and the bottom navigation's item titles. */
    public static void visibleTexts(View view, List<String> out) {
        // isShown also checks every ancestor, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // An empty TextView falls back to its hint; empty hints and null hints are dropped.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        } else if (view instanceof BottomNavigation) {
            BottomNavigation navigation = (BottomNavigation) view;
            for (int i = 0; i < navigation.getMenuItemCount(); i++) {
                out.add(navigation.getMenuItemTitle(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the condition holds (background work finishing), for up to 30 s. */
    public static void await(BooleanSupplier condition) {
        // At most 3000 rounds of a 10 ms sleep give the 30 s, plus the time each idle takes.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
        // A last idle runs work posted after the final check, and then the assertion fails the
        // test if the condition never held.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
