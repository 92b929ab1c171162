/*
 * Closes the article activity when any view it is attached to is clicked. The view argument is
 * ignored, and a null activity fails the null check before finish() runs.
 */
package app.browsing.article;

import android.view.View;

import com.ixvolix.unseenbasic.browsing.article.ArticleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleExitClickListener implements View.OnClickListener {
    public final ArticleActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public ArticleExitClickListener(ArticleActivity articleActivity) {
        this.activity = articleActivity;
    }
}
