/*
 * Adapter for the suggestion rows under the search field. Each holder gets a
 * SuggestionClickListener that holds the holder and this adapter when the holder is created.
 * Tapped items are pushed through the clicks subject. The owner swaps the suggestions list as a
 * whole and must then notify the adapter.
 */
package com.ixvolix.unseenbasic.search.suggestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.browser.core.search.suggestion.model.SuggestionItem;
import app.search.suggestion.SuggestionClickListener;

import com.ixvolix.unseenbasic.R;

import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * The suggestion rows under the search field; a tapped row's item goes to clicks.
 */
public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionItemHolder> {
    /**
     * A raw PublishSubject: only subscribers present when a row is tapped receive its item.
     */
    public final Subject clicks = PublishSubject.create();
    /**
     * Raw list. onBindViewHolder casts each element to SuggestionItem, so any other element type
     * throws ClassCastException there.
     */
    public List suggestions = new ArrayList();

    @Override
    public SuggestionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuggestionItemHolder holder = new SuggestionItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_suggestion, parent, false));
        // Set once per holder, not per bind. The listener receives the holder and adapter rather
        // than an item.
        holder.itemView.setOnClickListener(new SuggestionClickListener(holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(SuggestionItemHolder holder, int position) {
        SuggestionItem item = (SuggestionItem) suggestions.get(position);
        holder.title.setText(item.getTitle());
        holder.subTitle.setText(item.getSubTitle());
        // GONE collapses the subtitle's space when there is none. VISIBLE has to be set again on
        // reuse, because a recycled holder keeps its old visibility.
        holder.subTitle.setVisibility(item.getSubTitle() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static final class SuggestionItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subTitle;

        public SuggestionItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.suggestion_title);
            subTitle = itemView.findViewById(R.id.suggestion_subtitle);
        }
    }
}
