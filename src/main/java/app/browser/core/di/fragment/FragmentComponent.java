/*
 * Declares an inject entry point for each of three fragment types; BaseFragment.onAttach fetches
 * this component and hands it to the subclass.
 */
package app.browser.core.di.fragment;

import app.valvavex.history.HistoryFragment;
import app.websites.tabs.TabsFragment;

import com.ixvolix.unseenbasic.home.fragment.HomeFragment;

public interface FragmentComponent {

    void inject(HomeFragment fragment);

    void inject(HistoryFragment fragment);

    void inject(TabsFragment fragment);
}
