package app.browsing.article;

import androidx.lifecycle.MutableLiveData;

import app.base.core.data.article.ArticleRepository;
import app.di.LoadResult;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the article screen's state: each URL pushed into urls is loaded through the repository
 * (ArticlePresenterLoader) and its Loading / Success / Error states land in articleState.
 */
public class ArticlePresenter {
    public final ArticleRepository repository;
    public final MutableLiveData<LoadResult<WebArticle>> articleState = new MutableLiveData<>();
    public final PublishSubject<String> urls = PublishSubject.create();
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public ArticlePresenter(ArticleRepository repository) {
        this.repository = repository;
        subscriptions.add(urls.asObservable().switchMap(new ArticlePresenterLoader(this)).subscribe(new ArticlePresenterUpdateListener(this)));
    }

    public void loadArticle(String url) {
        urls.onNext(url);
    }

    public void clear() {
        subscriptions.clear();
    }
}
