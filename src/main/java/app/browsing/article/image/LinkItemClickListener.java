/*
 * Handles a tap on a link row of the article image list by reading the row's current position and
 * pushing that section item to the adapter's itemClicks stream.
 */
package app.browsing.article.image;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LinkItemClickListener implements View.OnClickListener {
    public final ArticleImageAdapter.Sections.Section.LinkHolder holder;

    public final ArticleImageAdapter adapter;
    public final ArticleImageAdapter.Sections.Section section;

    public LinkItemClickListener(ArticleImageAdapter.Sections.Section.LinkHolder linkHolder, ArticleImageAdapter adapter, ArticleImageAdapter.Sections.Section section) {
        this.holder = linkHolder;
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        // These checks throw before anything is read if a captured reference is null.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Intrinsics.checkNotNullParameter(section, "this$2");
        // The position is read at click time, so it stays right if rows moved after binding.
        int position = holder.getAdapterPosition();
        // NO_POSITION (-1) is skipped, because indexing section.items with it would throw.
        if (position != RecyclerView.NO_POSITION) {
            adapter.itemClicks.onNext(section.items.get(position));
        }
    }
}
