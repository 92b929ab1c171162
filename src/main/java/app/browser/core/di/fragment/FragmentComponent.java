package app.browser.core.di.fragment;

import app.websites.tabs.TabsFragment;

import com.ixvolix.unseenbasic.home.fragment.HomeFragment;

public interface FragmentComponent {

    void inject(HomeFragment fragment);

    void inject(TabsFragment fragment);
}
