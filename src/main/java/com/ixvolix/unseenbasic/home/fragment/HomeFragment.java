/*
 * Home page fragment. Its browserController, recentsAdapter and viewModelFactory fields are not
 * set here and must be in place through inject before onCreate builds the HomeViewModel from the
 * factory. onViewCreated gives each site tile a click listener that holds this fragment, connects
 * the recents list to the view model's websitesState through a RecentsObserver, and starts a
 * banner ad load. Pushing into pageSubject asks the view model for the recents again. This happens
 * on resume, and when the page is unhidden while already resumed.
 */
package com.ixvolix.unseenbasic.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixvolix.unseenbasic.R;

import app.browser.core.di.fragment.FragmentComponent;
import app.browser.core.shared.base.fragment.BaseFragment;
import app.home.state.ActiveFriendsClickListener;
import app.home.state.AdsLoadListener;
import app.home.state.BasicFacebookClickListener;
import app.home.state.HomeViewModel;
import app.home.state.IgnoringListener;
import app.home.state.InstagramClickListener;
import app.home.state.MessengerClickListener;
import app.home.state.MobileFacebookClickListener;
import app.home.state.OpenTipsRunnable;
import app.home.state.PcFacebookClickListener;
import app.home.state.RecentsObserver;
import app.home.state.StoriesFacebookClickListener;
import app.home.state.ZeroFacebookClickListener;
import app.websites.BrowserController;

/**
 * The first page of the home screen: site tiles, the ad holder and the recent sites.
 */
public class HomeFragment extends BaseFragment {
    public BrowserController browserController;
    public RecentsAdapter recentsAdapter;
    public ViewModelProvider.Factory viewModelFactory;
    public HomeViewModel viewModel;

    public BrowserController getBrowserController() {
        return browserController;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        // Hands this fragment to the component, which fills the fields that onCreate and
        // onViewCreated read.
        fragmentComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model survives when the view is recreated. It
        // needs viewModelFactory to be injected already.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every tile listener receives this fragment rather than a URL, and works out its site
        // from there.
        view.findViewById(R.id.tileMobileFacebook).setOnClickListener(new MobileFacebookClickListener(this));
        view.findViewById(R.id.tileBasicFacebook).setOnClickListener(new BasicFacebookClickListener(this));
        view.findViewById(R.id.tileMessenger).setOnClickListener(new MessengerClickListener(this));
        view.findViewById(R.id.tilePcFacebook).setOnClickListener(new PcFacebookClickListener(this));
        view.findViewById(R.id.tileZeroFacebook).setOnClickListener(new ZeroFacebookClickListener(this));
        view.findViewById(R.id.tileStories).setOnClickListener(new StoriesFacebookClickListener(this));
        view.findViewById(R.id.tileActiveFriends).setOnClickListener(new ActiveFriendsClickListener(this));
        view.findViewById(R.id.tileInstagram).setOnClickListener(new InstagramClickListener(this));
        // Posting defers OpenTipsRunnable to the view's message queue, so it runs after the
        // current click has finished.
        view.findViewById(R.id.showTips).setOnClickListener(tips -> tips.post(new OpenTipsRunnable(this)));

        RecyclerView recents = view.findViewById(R.id.recentsList);
        recents.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter comes from injection and is not created here, so it outlives each view that
        // shows it.
        recents.setAdapter(recentsAdapter);
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed.
        // A recreated view then does not leave an observer behind on the old one.
        viewModel.websitesState.observe(getViewLifecycleOwner(), (Observer) new RecentsObserver(this));

        // the banner: adsHolder shows only once an ad has loaded
        MobileAds.initialize(requireContext(), IgnoringListener.instance);
        AdView adView = view.findViewById(R.id.adView);
        adView.setAdListener(new AdsLoadListener(this));
        // A default request. adsHolder appears only through AdsLoadListener once an ad arrives.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The recents are read again each time the page comes back, so sites visited meanwhile show.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The same push as when the page is unhidden, so coming back from another screen reloads
        // the recents.
        viewModel.pageSubject.onNext(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With show/hide switching, showing the page does not run onResume, so the title and the
        // reload are handled here.
        if (!hidden) {
            requireActivity().setTitle(R.string.app_name);
            // While the screen starts, onResume reads the recents.
            if (isResumed()) {
                viewModel.pageSubject.onNext(0);
            }
        }
    }
}
