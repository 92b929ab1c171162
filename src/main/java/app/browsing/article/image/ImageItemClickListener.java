package app.browsing.article.image;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import k.h.b.Intrinsics;

/**
 * Looks up the clicked item in its section when the click happens, rather than capturing the item
 * when the row is bound.
 */
public final class ImageItemClickListener implements View.OnClickListener {
    public final ArticleImageAdapter.Sections.Section.ItemHolder holder;

    public final ArticleImageAdapter adapter;
    public final ArticleImageAdapter.Sections.Section section;

    public ImageItemClickListener(ArticleImageAdapter.Sections.Section.ItemHolder itemHolder, ArticleImageAdapter articleImageAdapter, ArticleImageAdapter.Sections.Section section) {
        this.holder = itemHolder;
        this.adapter = articleImageAdapter;
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        ArticleImageAdapter articleImageAdapter = this.adapter;
        ArticleImageAdapter.Sections.Section section = this.section;
        Intrinsics.d(viewHolder, "this$0");
        Intrinsics.d(articleImageAdapter, "this$1");
        Intrinsics.d(section, "this$2");
        int position = viewHolder.getAdapterPosition();
        // A position of -1 is skipped, because indexing section.items with it would throw.
        if (position != -1) {
            articleImageAdapter.itemClicks.l.f(section.items.get(position));
        }
    }
}
