package app.browsing.article;

import app.web.util.WebUtilsKt;

import com.ixvolix.unseenbasic.browsing.article.ArticleActivity;
import com.ixvolix.unseenbasic.data.website.model.Website;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

/**
 * Wraps each emitted URL string in a Website and opens it through the activity's tab opener,
 * with every boolean option false.
 */
public final class ArticleWebsiteOpener implements Action1 {
    public final ArticleActivity activity;

    @Override
    public final void call(Object url) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        WebUtilsKt.openWebsite(activity.getTabOpener(), activity, new Website((String) url), false, false, false, false, false, 124, null);
    }

    public ArticleWebsiteOpener(ArticleActivity articleActivity) {
        this.activity = articleActivity;
    }
}
