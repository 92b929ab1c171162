/*
 * Receives each emitted text size and posts an ArticleTextSizeUpdater to the recycler view. The
 * adapter update then runs on the UI thread, after work already queued on that view.
 */
package app.browsing.article;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.article.ArticleActivity;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class ArticleSizeConsumer implements Action1 {
    public final ArticleActivity activity;

    @Override
    public final void call(Object size) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Items must be Integer; anything else fails the cast.
        activity.findViewById(R.id.recyclerView).post(new ArticleTextSizeUpdater(activity, (Integer) size));
    }

    public ArticleSizeConsumer(ArticleActivity articleActivity) {
        this.activity = articleActivity;
    }
}
