package com.ixvolix.unseenbasic.article;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.AppSettings;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.providerselection.ProviderSelectionActivity;

import androidx.fragment.app.FragmentActivity;

import app.intro.SlideOverCloseToastRunnable;

import com.ixvolix.unseenbasic.intro.fragments.SlideOverExplanationFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    /** Installs an app whose activity opens https links, and optionally offers the custom tabs service. */
    static void installBrowser(String packageName, boolean customTabs) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(activity, filter);
        if (customTabs) {
            ComponentName service = new ComponentName(packageName, packageName + ".Tabs");
            pm.addServiceIfNotPresent(service);
            pm.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        }
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        boolean finished = done.getAsBoolean();
        for (int i = 0; i < 200 && !finished; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            finished = done.getAsBoolean();
        }
        assertTrue(finished);
    }

    /** Job 23: the provider screen lists the apps that open links, custom tab providers first; a tap picks the browser. */
    @Test
    public void providerSelectionListsBrowsersAndSavesTheTappedOne() throws Exception {
        installBrowser("org.plain.viewer", false);
        installBrowser("org.tabs.browser", true);
        ProviderSelectionActivity activity = Robolectric.buildActivity(ProviderSelectionActivity.class).setup().get();
        waitFor(() -> activity.getProvidersAdapter().getItemCount() == 2);
        RecyclerView list = activity.findViewById(R.id.providersList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("org.tabs.browser", activity.getProvidersAdapter().providers.get(0).packageName);
        assertTrue(activity.getProvidersAdapter().providers.get(0).customTabs);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("org.plain.viewer", ((TextView) second.itemView.findViewById(R.id.providerDetail)).getText().toString());
        second.itemView.performClick();
        assertEquals("org.plain.viewer", AppSettings.getInstance(activity).getBrowserPackageName());
        assertTrue(activity.isFinishing());
    }

    /** Job 23: the intro slide-over page shows its close prompt while it is added, and none when not added. */
    @Test
    public void slideOverIntroShowsItsClosePrompt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SlideOverExplanationFragment page = new SlideOverExplanationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(host.getString(R.string.slide_over_fragment_close_prompt), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        new SlideOverCloseToastRunnable(new SlideOverExplanationFragment()).run();
        assertEquals(null, ShadowToast.getLatestToast());
    }
}
