/*
 * Runnable that applies a new text size to the activity's article adapter and redraws the list.
 * The size is null-checked before it is stored.
 */
package app.browsing.article;

import app.browsing.article.image.ArticleImageAdapter;

import com.ixvolix.unseenbasic.browsing.article.ArticleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleTextSizeUpdater implements Runnable {
    public final ArticleActivity activity;

    public final Integer size;

    public ArticleTextSizeUpdater(ArticleActivity articleActivity, Integer size) {
        this.activity = articleActivity;
        this.size = size;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ArticleImageAdapter adapter = activity.adapter;
        // If the adapter has not been created yet, the size is dropped and nothing retries it.
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(size, "size");
            adapter.textSize = size;
            // notifyDataSetChanged rebinds the rows, so each bound row picks up the new textSize.
            adapter.notifyDataSetChanged();
        }
    }
}
