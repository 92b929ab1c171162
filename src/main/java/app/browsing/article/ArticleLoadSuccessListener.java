package app.browsing.article;

import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;

/**
 * Reports success for any loaded article. The article itself is discarded, and a null callback is
 * skipped.
 */
public final class ArticleLoadSuccessListener implements m.r.b_2 {
    public final ArticleLoader.LoadCallback callback;

    public ArticleLoadSuccessListener(ArticleLoader.LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final void a(Object obj) {
        ArticleLoader.LoadCallback loadCallback = this.callback;
        WebArticle webArticle = (WebArticle) obj;
        if (loadCallback != null) {
            loadCallback.onResult(true);
        }
    }
}
