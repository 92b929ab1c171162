/*
 * Builds the application's object graph once, in the constructor, as provider fields that later
 * bindings take as inputs, so initialize must assign each provider before any constructor that
 * receives it by value. Bindings wrapped with singleton build their object on the first get and
 * return that object afterwards; the others go back to their factory on each get. The activity and
 * fragment subcomponents hold only a reference to this instance and copy objects from its
 * providers into the fields of the screen being injected, as inject(MaterialSearchView) does here.
 */
package app.core.common.di.app;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.article.cache.ArticleCacheProvider;
import app.article.cache.DiskArticleStoreProvider;
import app.article.remote.ExtractingArticleStoreProvider;
import app.base.core.data.article.ArticleRepository;
import app.browser.core.data.history.HistoryRepository;
import app.browser.core.di.fragment.FragmentComponent;
import app.browser.core.search.view.SuggestionsPresenter;
import app.browser.core.search.view.SuggestionsProvider;
import app.browsing.TypedEventBus;
import app.browsing.article.ArticleLoader;
import app.browsing.article.ArticleLoaderProvider;
import app.core.common.di.activity.ActivityComponent;
import app.di.AppModule;
import app.di.ArticleCacheModuleFactory;
import app.di.DiskArticleStoreModuleFactory;
import app.di.ExtractingArticleStoreModuleFactory;
import app.di.WebsiteImageRepositoryModuleFactory;
import app.di.WebsiteStoreModuleFactory;
import app.di.WebsiteRepositoryModuleFactory;
import app.di.ViewModelProviderFactory;
import app.di.repository.AppRepository;
import app.home.state.HomeViewModel;
import app.home.state.HomeViewModelFactory;
import app.home.state.RecentsAdapterProvider;
import app.providerselection.ProviderSelectionViewModel;
import app.settings.ui.AppSettings;
import app.search.suggestion.SuggestionSourceFactory;
import app.search.suggestion.SuggestionSource;
import app.valvavex.dialog.inject.component.AppComponent;
import app.valvavex.history.HistoryViewModel;
import app.valvavex.history.HistoryViewModelFactory;
import app.perapp.PerAppListAdapterFactory;
import app.perapp.PerAppViewModel;
import app.perapp.PerAppViewModelFactory;
import app.valvavex.dialog.inject.component.ContextModule;
import app.valvavex.history.HistoryFragment;
import app.web.util.ForegroundPackageTracker;
import app.website.image.WebsiteRepositoryProvider;
import app.website.image.WebsiteStyleSource;
import app.website.image.repository.WebsiteImageRepository;
import app.website.image.store.WebsiteStore;
import app.websites.BrowserController;
import app.websites.BrowserControllerFactory;
import app.websites.tabs.TabsFragment;
import app.websites.tabs.TabsViewModel;
import app.websites.tabs.TabsViewModelFactory;
import com.ixvolix.unseenbasic.tabs.ui.TabsAdapter;
import com.ixvolix.unseenbasic.perapp.PerAppListAdapter;
import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;
import com.ixvolix.unseenbasic.util.glide.GlideApp;
import com.ixvolix.unseenbasic.home.fragment.HomeFragment;
import com.ixvolix.unseenbasic.home.fragment.RecentsAdapter;
import com.ixvolix.unseenbasic.search.view.MaterialSearchView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The component DaggerAppComponent builds, wiring the app/di factories. Each binding is a provider
 * field; singletons are wrapped in DoubleCheck.
 */
@SuppressWarnings("unchecked")
public final class AppComponentImpl implements AppComponent {
    /**
     * Kept from the builder: contextModule supplies the Application, and appModule is handed to
     * each module factory.
     */
    public final ContextModule contextModule;
    public final AppModule appModule;

    public Provider<Application> application;
    public Provider<TypedEventBus> rxEventBus;
    public Provider<AppSettings> preferences;
    public Provider<HistoryRepository> historyRepository;
    /** The local website store (Paper) and the remote one (a page's head over HTTP). */
    public Provider<WebsiteStore> localWebsiteStore;
    public Provider<WebsiteStore> remoteWebsiteStore;
    public Provider<WebsiteStyleSource> websiteStyleSource;
    /** The article cache: the disk cache (DiskArticleStore) is local, the extractor (ExtractingArticleStore) remote. */
    public Provider<ArticleRepository> articleRepository;
    public Provider<ArticleLoader> articleLoader;
    public Provider<AppRepository> appRepository;
    public Provider<ForegroundPackageTracker> packageTracker;
    public Provider<BrowserController> browserController;
    public Provider<RecentsAdapter> recentsAdapter;
    /**
     * View model class to the provider that builds it, read by viewModelFactory.
     */
    public final Map<Class<?>, Provider> viewModels = new HashMap<>();
    /**
     * Cached by singleton, so every screen injected from here shares one factory backed by the
     * viewModels map.
     */
    public Provider<ViewModelProvider.Factory> viewModelFactory;
    public Provider<SuggestionSource> suggestionSource;
    public Provider<SuggestionsPresenter> suggestionsPresenter;

    public AppComponentImpl(ContextModule contextModule, AppModule appModule) {
        this.contextModule = contextModule;
        this.appModule = appModule;
        initialize();
    }

    /**
     * Wraps a provider in a lambda that forwards each get to it, giving raw or library providers a
     * Provider<T> type without adding caching.
     */
    private static <T> Provider<T> provider(Provider<T> provider) {
        return provider::get;
    }

    /**
     * DoubleCheck.provider keeps the first object the given provider returns and hands back that
     * same object on later gets; the raw parameter lets the untyped module factories be passed in,
     * and the cast is unchecked.
     */
    private static <T> Provider<T> singleton(Provider provider) {
        return provider(DoubleCheck.provider((Provider<T>) provider));
    }

    private void initialize() {
        // InstanceFactory holds the Application from contextModule, so every get yields that same
        // object.
        this.application = provider(InstanceFactory.create(contextModule.application));
        this.rxEventBus = singleton(TypedEventBus::new);
        // Not wrapped in singleton: each get calls AppSettings.getInstance with the application.
        this.preferences = () -> AppSettings.getInstance(application.get());
        // The lambda reads the application field when it is first called, not when it is built, so
        // it only needs that field set before the first get.
        this.historyRepository = singleton(() -> new HistoryRepository(application.get()));
        this.localWebsiteStore = singleton(new WebsiteStoreModuleFactory(appModule, () -> new WebsiteStore(application.get())));
        this.remoteWebsiteStore = singleton(new WebsiteImageRepositoryModuleFactory(appModule, () -> new WebsiteImageRepository(application.get())));
        // WebsiteRepositoryProvider receives the current values of these four fields, which is why
        // the two website stores and historyRepository are assigned above.
        this.websiteStyleSource = singleton(new WebsiteRepositoryModuleFactory(appModule,
                new WebsiteRepositoryProvider(application, localWebsiteStore, remoteWebsiteStore, historyRepository)));
        // Built once as a whole; inside it, the disk store is cached by its own DoubleCheck, while
        // the extracting store is requested through its module factory whenever
        // ArticleCacheProvider asks for it.
        this.articleRepository = singleton(new ArticleCacheModuleFactory(appModule, new ArticleCacheProvider(
                new ExtractingArticleStoreModuleFactory(appModule, ExtractingArticleStoreProvider.instance),
                new DiskArticleStoreModuleFactory(appModule, DoubleCheck.provider(new DiskArticleStoreProvider(application))))));
        // Not cached here, so each get goes through ArticleLoaderProvider with the shared article
        // repository.
        this.articleLoader = provider(new ArticleLoaderProvider(articleRepository));
        this.appRepository = singleton(() -> new AppRepository(application.get()));
        this.packageTracker = singleton(() -> new ForegroundPackageTracker(application.get()));
        // Takes seven providers by value, all assigned above; moving this line earlier would pass
        // null fields.
        this.browserController = singleton(new BrowserControllerFactory(application, preferences, packageTracker,
                appRepository, websiteStyleSource, articleLoader, rxEventBus));
        this.recentsAdapter = provider(new RecentsAdapterProvider(browserController));
        // The map must be filled before viewModelFactory's first get; a class with no entry makes
        // ViewModelProviderFactory.create throw NullPointerException on the null lookup result.
        viewModels.put(HomeViewModel.class, new HomeViewModelFactory(historyRepository));
        viewModels.put(HistoryViewModel.class, new HistoryViewModelFactory(historyRepository));
        viewModels.put(PerAppViewModel.class, new PerAppViewModelFactory(appRepository));
        viewModels.put(TabsViewModel.class, new TabsViewModelFactory(browserController, websiteStyleSource));
        // ProviderSelectionViewModel has no factory class, so a lambda builds it with the shared
        // AppRepository.
        viewModels.put(ProviderSelectionViewModel.class, () -> new ProviderSelectionViewModel(appRepository.get()));
        this.viewModelFactory = singleton(() -> new ViewModelProviderFactory(viewModels));
        // Neither suggestion binding is wrapped in singleton; each get reaches the factory object
        // stored here.
        this.suggestionSource = new SuggestionSourceFactory(application, historyRepository);
        this.suggestionsPresenter = new SuggestionsProvider(suggestionSource);
    }

    @Override
    public ActivityComponent activityComponent() {
        // Returns a new subcomponent on each call; it holds nothing but this component, so several
        // of them share the same singletons.
        return new ActivityComponentImpl(this);
    }

    @Override
    public FragmentComponent fragmentComponent() {
        return new FragmentComponentImpl(this);
    }

    @Override
    public void inject(MaterialSearchView view) {
        view.presenter = suggestionsPresenter.get();
        view.browserController = browserController.get();
    }

    public static final class ActivityComponentImpl implements ActivityComponent {
        public final AppComponentImpl appComponent;

        public ActivityComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(PerAppSettingsActivity activity) {
            activity.viewModelFactory = appComponent.viewModelFactory.get();
            // The adapter is not part of the application graph: a fresh PerAppListAdapterFactory
            // gets providers for this activity and a Glide request manager tied to it, and its
            // untyped get is cast to PerAppListAdapter.
            activity.adapter = (PerAppListAdapter) new PerAppListAdapterFactory(() -> activity, () -> GlideApp.with(activity)).get();
        }
    }

    public static final class FragmentComponentImpl implements FragmentComponent {
        public final AppComponentImpl appComponent;

        public FragmentComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(HomeFragment fragment) {
            fragment.browserController = appComponent.browserController.get();
            // recentsAdapter is not cached, so each HomeFragment injection asks
            // RecentsAdapterProvider again, while browserController and viewModelFactory are
            // shared.
            fragment.recentsAdapter = appComponent.recentsAdapter.get();
            fragment.viewModelFactory = appComponent.viewModelFactory.get();
        }

        @Override
        public void inject(HistoryFragment fragment) {
            fragment.viewModelFactory = appComponent.viewModelFactory.get();
            fragment.preferences = appComponent.preferences.get();
            fragment.rxEventBus = appComponent.rxEventBus.get();
        }

        @Override
        public void inject(TabsFragment fragment) {
            fragment.viewModelFactory = appComponent.viewModelFactory.get();
            // A new TabsAdapter for each injection, built around the shared browser controller.
            fragment.tabsAdapter = new TabsAdapter(appComponent.browserController.get());
        }
    }
}
