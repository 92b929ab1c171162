/*
 * Checks that the Application's start-up has run and that the launcher opens the home screen. It
 * does this through Paper storage, the update listener, a remote-config default and HomeFragment's
 * messenger tile.
 */
package com.ixvolix.unseenbasic.start;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.home.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Valvavex.onCreate runs whole, and the launcher opens the home screen with HomeFragment shown. */
    @Test
    public void appStartsOnTheHomeScreen() throws Exception {
        Valvavex app = (Valvavex) RuntimeEnvironment.getApplication();
        // The result is discarded; only whether the call throws matters.
        Paper.book().contains("started"); // throws unless Paper.init ran
        // assertSame checks identity: the static listener must be this very Application object.
        assertSame(app, Valvavex.updateListener);
        // The FirebaseRemoteConfig stub returns an activated value first, then a default, else "".
        // So "1" here comes from the defaults set at start, unless a fetched value was activated.
        assertEquals("1", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("basic_force_update_current_version"));

        Activity activity = Launcher.launch().get();
        // Assumes HomeFragment is the first fragment; any other first fragment throws a
        // ClassCastException.
        HomeFragment home = (HomeFragment) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isVisible());
        assertTrue(home.requireView().findViewById(R.id.tileMessenger).isShown());
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    }
}
