package com.ixvolix.unseenbasic.history;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.core.data.history.HistoryRepository;
import app.core.common.di.app.AppComponentImpl;
import app.valvavex.history.AmpifiedHistoryClickListener;
import app.valvavex.history.HistoryItemClickListener;
import app.websites.BrowserController;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.data.website.model.Website;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * The history list: rows are read from the history cursor a tile at a time (AsyncListUtil), newest
 * visit first. A tap opens the site; a site with an AMP form shows an AMP button that opens it.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public final AsyncListUtil<Website> listUtil;
    public final Items items = new Items();
    public final BrowserController browserController;
    public final LinearLayoutManager layoutManager;
    public Cursor cursor;
    /** The tile arrays fillData wrote; after a refresh AsyncListUtil still reads its last tile until it is filled again. */
    public final Set<Website[]> tiles = new HashSet<>();

    public HistoryAdapter(Context context, LinearLayoutManager layoutManager) {
        this.browserController = ((AppComponentImpl) ((Valvavex) context.getApplicationContext()).appComponents).browserController.get();
        this.layoutManager = layoutManager;
        this.listUtil = new AsyncListUtil<>(Website.class, 20, new AsyncListUtil.DataCallback<Website>() {
            @Override
            public int refreshData() {
                // emptied, a row bound before its new tile arrives is blank and reloaded, not the old cursor's row
                for (Website[] tile : tiles) {
                    Arrays.fill(tile, null);
                }
                return items.getTotalCount();
            }

            @Override
            public void fillData(Website[] data, int startPosition, int itemCount) {
                tiles.add(data);
                synchronized (HistoryAdapter.this) {
                    // the fragment closes a cursor it swaps out on the main thread
                    try {
                        for (int i = 0; i < itemCount; i++) {
                            data[i] = cursor != null && !cursor.isClosed() && cursor.moveToPosition(startPosition + i)
                                    ? HistoryRepository.fromCursor(cursor) : null;
                        }
                    } catch (IllegalStateException e) {
                        Timber.e(e);
                    }
                }
            }
        }, new AsyncListUtil.ViewCallback() {
            @Override
            public void getItemRangeInto(int[] outRange) {
                outRange[0] = layoutManager.findFirstVisibleItemPosition();
                outRange[1] = layoutManager.findLastVisibleItemPosition();
                if (outRange[0] == RecyclerView.NO_POSITION) {
                    outRange[0] = 0;
                    outRange[1] = 0;
                }
            }

            @Override
            public void onDataRefresh() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemLoaded(int position) {
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.bind(listUtil.getItem(position));
    }

    @Override
    public int getItemCount() {
        return listUtil.getItemCount();
    }

    /**
     * The rows as the list sees them: the loaded ones, and the next tiles to load while scrolling
     * (loadNext asks for the tiles of the rows in view).
     */
    public final class Items {
        public boolean isLoading;

        public int getCount() {
            return listUtil.getItemCount();
        }

        public Website getItem(int position) {
            return listUtil.getItem(position);
        }

        /** The rows before the first one in view still without its data; all of them when every row in view has it. */
        public int getLoadedCount() {
            for (int i = Math.max(layoutManager.findFirstVisibleItemPosition(), 0); i <= layoutManager.findLastVisibleItemPosition(); i++) {
                if (listUtil.getItem(i) == null) {
                    return i;
                }
            }
            return getTotalCount();
        }

        public int getTotalCount() {
            synchronized (HistoryAdapter.this) {
                return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
            }
        }

        public void loadNext() {
            listUtil.onRangeChanged();
        }
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView url;
        public final TextView amp;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.historyItemTitle);
            url = itemView.findViewById(R.id.historyItemUrl);
            amp = itemView.findViewById(R.id.historyItemAmp);
            itemView.setOnClickListener(new HistoryItemClickListener(this, HistoryAdapter.this, itemView));
            amp.setOnClickListener(new AmpifiedHistoryClickListener(this, HistoryAdapter.this, itemView));
        }

        public void bind(Website website) {
            title.setText(website == null ? null : website.title != null ? website.title : website.url);
            url.setText(website == null ? null : website.url);
            amp.setVisibility(website != null && website.ampUrl != null ? View.VISIBLE : View.GONE);
        }
    }
}
