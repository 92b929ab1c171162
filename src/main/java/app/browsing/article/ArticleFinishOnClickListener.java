/*
 * Click listener that closes the article screen by calling finish() on its activity, whatever view
 * was clicked. The Kotlin null check throws first if the activity reference is null.
 */
package app.browsing.article;

import android.view.View;

import com.ixvolix.unseenbasic.browsing.article.ArticleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleFinishOnClickListener implements View.OnClickListener {
    public final ArticleActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public ArticleFinishOnClickListener(ArticleActivity articleActivity) {
        this.activity = articleActivity;
    }
}
