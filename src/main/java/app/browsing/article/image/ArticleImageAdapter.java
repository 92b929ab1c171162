/*
 * Keeps one flat list of mixed items in section.items: the article URL as a String, then jsoup
 * Elements. The row type comes from each item's class and tags, with imageOf deciding which
 * elements become image rows. setArticle replaces the list and redraws every row. Link clicks read
 * the item back from section.items by position.
 */
package app.browsing.article.image;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;
import com.ixvolix.unseenbasic.util.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

import rx.subjects.PublishSubject;

/**
 * The article's rows: first its link ("open as website"), then its title and its elements, as
 * text or, for an element holding an image, as the image with its caption. Text is drawn at
 * textSize sp. A tapped link is emitted on itemClicks.
 */
public class ArticleImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_LINK = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * Applied in sp to every row's text on each bind, so a new value shows only once rows are
     * bound again.
     */
    public Integer textSize = 16;
    /**
     * Emits the tapped item; for the link row that is the article URL String.
     */
    public final PublishSubject<Object> itemClicks = PublishSubject.create();
    public final Sections.Section section = new Sections.Section();

    public void setArticle(WebArticle article) {
        // A new list on each call, so the URL is always at position 0 and items from an earlier
        // article do not pile up.
        section.items = new ArrayList<>();
        section.items.add(article.url);
        if (article.title != null && !article.title.isEmpty()) {
            // The title is wrapped in an h1 Element so it binds as a bold text row; a null or
            // empty title adds no row.
            section.items.add(new Element("h1").text(article.title));
        }
        section.items.addAll(article.elements);
        notifyDataSetChanged();
    }

    public static Element imageOf(Object item) {
        if (!(item instanceof Element)) {
            return null;
        }
        Element element = (Element) item;
        // An img element is its own image; any other element gives its first img with a src
        // attribute, or null if it has none, which makes it a text row.
        return element.tagName().equals("img") ? element : element.selectFirst("img[src]");
    }

    @Override
    public int getItemViewType(int position) {
        Object item = section.items.get(position);
        // The only String in the list is the URL added by setArticle.
        if (item instanceof String) {
            return TYPE_LINK;
        }
        return imageOf(item) != null ? TYPE_IMAGE : TYPE_TEXT;
    }

    @Override
    public int getItemCount() {
        return section.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LINK) {
            return new Sections.Section.LinkHolder(inflater.inflate(R.layout.article_link_item, parent, false), this, section);
        }
        if (viewType == TYPE_IMAGE) {
            return new ImageHolder(inflater.inflate(R.layout.article_image_item, parent, false));
        }
        return new TextHolder(inflater.inflate(R.layout.article_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = section.items.get(position);
        TextView text = holder.itemView.findViewById(R.id.articleText);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (holder instanceof Sections.Section.LinkHolder) {
            text.setText(text.getContext().getString(R.string.article_open_website) + "\n" + item);
        } else if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // absUrl resolves a relative src against the element's base URI and gives an empty
            // string when it cannot.
            imageHolder.imageUrl = imageOf(item).absUrl("src");
            text.setText(((Element) item).text());
            GlideApp.with(imageHolder.view.getContext()).load(imageHolder.imageUrl).into(imageHolder.image);
        } else {
            Element element = (Element) item;
            text.setText(element.text());
            // The typeface is set on every bind, so a recycled row that showed a heading does not
            // stay bold. For example, h2 matches h[1-6] and is bold, while p stays normal.
            text.setTypeface(null, element.tagName().matches("h[1-6]") ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public static class Sections {
        public static class Section {
            public List<Object> items = new ArrayList<>();

            public static class LinkHolder extends RecyclerView.ViewHolder {
                public LinkHolder(View itemView, ArticleImageAdapter adapter, Section section) {
                    super(itemView);
                    itemView.setOnClickListener(new LinkItemClickListener(this, adapter, section));
                }
            }
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public String imageUrl;
        public final View view;
        public final ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            view = itemView;
            image = itemView.findViewById(R.id.articleImage);
            // The image click listener gets this holder, whose imageUrl is set again on each bind.
            image.setOnClickListener(new ImageLinkClickListener(this));
        }
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public TextHolder(View itemView) {
            super(itemView);
        }
    }
}
