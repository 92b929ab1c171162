package app.browsing.article;

import app.browsing.article.image.ArticleImageAdapter;

import com.ixvolix.unseenbasic.browsing.article.ArticleActivity;

import k.h.b.Intrinsics;

/**
 * Applies a text size to the adapter and then signals it. Does nothing while the adapter is null,
 * so a size that arrives before the list is set up is dropped, not queued.
 */
public final class ArticleTextSizeUpdater implements Runnable {
    public final ArticleActivity activity;

    public final Integer size;

    public ArticleTextSizeUpdater(ArticleActivity articleActivity, Integer num) {
        this.activity = articleActivity;
        this.size = num;
    }

    @Override
    public final void run() {
        ArticleActivity articleActivity = this.activity;
        Integer num = this.size;
        int marker = ArticleActivity.initMarker;
        Intrinsics.d(articleActivity, "this$0");
        ArticleImageAdapter articleImageAdapter = articleActivity.adapter;
        if (articleImageAdapter != null) {
            Intrinsics.c(num, "size");
            int intValue = num.intValue();
            articleImageAdapter.textSize = Integer.valueOf(intValue);
            articleImageAdapter.notifyDataSetChanged();
        }
    }
}
