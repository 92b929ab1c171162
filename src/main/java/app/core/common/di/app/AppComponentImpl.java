package app.core.common.di.app;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.article.cache.ArticleCacheProvider;
import app.article.remote.ArticleStoreStubProvider;
import app.article.remote.RemoteArticleStore;
import app.article.remote.RemoteArticleStoreProvider;
import app.base.core.data.article.ArticleRepository;
import app.browser.core.di.fragment.FragmentComponent;
import app.browsing.article.ArticleLoader;
import app.browsing.article.ArticleLoaderProvider;
import app.browsing.TypedEventBus;
import app.core.common.di.activity.ActivityComponent;
import app.di.AppModule;
import app.di.CModuleFactory;
import app.di.repository.AppRepository;
import app.providerselection.ProviderSelectionViewModel;
import app.di.DownloadModuleFactory;
import app.di.GModuleFactory;
import app.di.ViewModelProviderFactory;
import app.valvavex.dialog.inject.component.AppComponent;
import app.valvavex.dialog.inject.component.ContextModule;
import com.ixvolix.unseenbasic.home.fragment.HomeFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The component DaggerAppComponent builds. Each binding is a provider field; singletons are
 * wrapped in DoubleCheck. A new binding is one field and one line in initialize().
 */
public final class AppComponentImpl implements AppComponent {
    public final ContextModule contextModule;
    public final AppModule appModule;

    public Provider<Application> application;
    public Provider<TypedEventBus> rxEventBus;
    /**
     * View model class to the provider that builds it, read by viewModelFactory.
     */
    public final Map<Class<?>, Provider> viewModels = new HashMap<>();
    public Provider<ViewModelProvider.Factory> viewModelFactory;
    /**
     * Article reader: one disk cache (local store) for the app; the extractor stub is the remote
     * store; ArticleCache binds ArticleRepository.
     */
    public Provider<RemoteArticleStore> remoteArticleStore;
    public Provider<ArticleRepository> articleRepository;
    public Provider<ArticleLoader> articleLoader;

    public AppComponentImpl(ContextModule contextModule, AppModule appModule) {
        this.contextModule = contextModule;
        this.appModule = appModule;
        initialize();
    }

    private void initialize() {
        this.application = InstanceFactory.create(contextModule.application);
        this.rxEventBus = DoubleCheck.provider(TypedEventBus::new);
        this.viewModelFactory = DoubleCheck.provider(() -> new ViewModelProviderFactory(viewModels));
        this.remoteArticleStore = DoubleCheck.provider(new RemoteArticleStoreProvider(application));
        this.articleRepository = new CModuleFactory(appModule, new ArticleCacheProvider(new GModuleFactory(appModule, ArticleStoreStubProvider.instance), new DownloadModuleFactory(appModule, remoteArticleStore)));
        this.articleLoader = new ArticleLoaderProvider(articleRepository::get);
        viewModels.put(ProviderSelectionViewModel.class, () -> new ProviderSelectionViewModel(new AppRepository(application.get())));
    }

    @Override
    public ActivityComponent activityComponent() {
        return new ActivityComponentImpl(this);
    }

    @Override
    public FragmentComponent fragmentComponent() {
        return new FragmentComponentImpl(this);
    }

    public static final class ActivityComponentImpl implements ActivityComponent {
        public final AppComponentImpl appComponent;

        public ActivityComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    public static final class FragmentComponentImpl implements FragmentComponent {
        public final AppComponentImpl appComponent;

        public FragmentComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(HomeFragment fragment) {
        }
    }
}
