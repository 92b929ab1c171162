/*
 * Click handler for a list row that flips the bound app's black-list flag in place and emits the
 * new state as a package-name and flag pair.
 */
package app.perapp;

import android.view.View;

import com.ixvolix.unseenbasic.data.common.App;
import com.ixvolix.unseenbasic.perapp.PerAppListAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BlackListToggleListener implements View.OnClickListener {
    public final PerAppListAdapter.AppItemViewHolder holder;
    public final PerAppListAdapter adapter;

    public BlackListToggleListener(PerAppListAdapter.AppItemViewHolder holder, PerAppListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        // A position of -1 means the holder is not bound to a row, so the click is ignored.
        if (holder.getAdapterPosition() != -1) {
            Object item = adapter.items.get(holder.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "apps[adapterPosition]");
            App app = (App) item;
            // The item is changed before emitting; an app whose flag was false becomes true and
            // the pair (package name, true) is sent.
            boolean blackListed = !app.blackListed;
            app.blackListed = blackListed;
            adapter.blackListChanges.onNext(new Pair(app.packageName, Boolean.valueOf(blackListed)));
        }
    }
}
