package app.browsing.article;

import androidx.lifecycle.MutableLiveData;

import app.base.core.data.article.ArticleRepository;
import app.di.LoadResult;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

import rx.subjects.PublishSubject;

/**
 * Holds the article screen's state: each URL pushed into urls is loaded through the repository
 * (ArticlePresenterLoader) and its Loading / Success / Error states land in articleState.
 */
public class ArticlePresenter {
    public final ArticleRepository repository;
    public final MutableLiveData<LoadResult<WebArticle>> articleState = new MutableLiveData<>();
    public final PublishSubject<String> urls = PublishSubject.create();
    public final m.x.b_2 subscriptions = new m.x.b_2();

    public ArticlePresenter(ArticleRepository repository) {
        this.repository = repository;
        subscriptions.b(urls.asObservable().switchMap(new ArticlePresenterLoader(this)).subscribe(new ArticlePresenterUpdateListener(this)));
    }

    public void loadArticle(String url) {
        urls.onNext(url);
    }

    public void clear() {
        subscriptions.c();
    }
}
