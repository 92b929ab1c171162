package app.browser.core.di.fragment;

import com.ixvolix.unseenbasic.home.fragment.HomeFragment;

public interface FragmentComponent {

    void inject(HomeFragment fragment);
}
