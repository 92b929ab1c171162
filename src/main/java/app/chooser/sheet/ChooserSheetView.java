/*
 * Shows, in a grid, the activities that can handle an intent plus extra caller-supplied entries,
 * and reports the tapped entry to a listener. The constructor inflates the layout and routes
 * clicks through ItemClickListener. Each attach builds a fresh AppAdapter, which reads the filter,
 * sort comparator and mixins at that moment, so their setters must run before attaching to take
 * effect. Measuring derives the column count from the width, icons load on background tasks stored
 * on each entry, and detaching cancels any still pending.
 */
package app.chooser.sheet;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.browsing.BrowsingModeNavigator;

import com.ixvolix.unseenbasic.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class ChooserSheetView extends FrameLayout {

    public interface OnAppSelectedListener {
        void select(ResolvedApp app);
    }

    public interface AppFilter {
        boolean matches(ResolvedApp app);
    }

    /**
     * One grid entry. The label is turned into a String once here, so a null label throws, and
     * icon and loadTask start empty and are filled lazily by the adapter.
     */
    public static class ResolvedApp {
        public final ResolveInfo info;
        public final String label;
        public final ComponentName component;
        public Drawable icon;
        public AsyncTask<Void, Void, Drawable> loadTask;

        public ResolvedApp(ResolveInfo info, CharSequence label, ComponentName component) {
            this.info = info;
            this.label = label.toString();
            this.component = component;
        }
    }

    /**
     * Entries shown besides the resolved activities; the adapter adds them without passing them
     * through the filter, but sorts them together with the rest.
     */
    public final List<ResolvedApp> mixins = new ArrayList<>();

    public final Intent intent;
    public final GridView grid;
    public final TextView title;
    public AppAdapter adapter;
    /**
     * Accepts every entry until setFilter replaces it.
     */
    public AppFilter filter = new AcceptAllFilter();
    public Comparator<ResolvedApp> sortComparator = new LabelComparator();

    public int columnWidthDp = 100;

    public ChooserSheetView(Context context, Intent intent, int titleId, OnAppSelectedListener listener) {
        super(context);

        String title = context.getString(titleId);

        this.intent = intent;
        inflate(context, R.layout.grid_sheet_view, this);

        this.grid = findViewById(R.id.grid);
        this.title = findViewById(R.id.title);

        this.title.setText(title);

        grid.setOnItemClickListener(new ItemClickListener(this, listener));

        ViewCompat.setElevation(this, BrowsingModeNavigator.dp(16.0));
    }

    /**
     * Additional apps to list.
     */
    public List<ResolvedApp> getMixins() {
        return mixins;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Rebuilt on every attach, so a reattach queries the package manager again and picks up
        // the current filter, comparator and mixins.
        adapter = new AppAdapter(getContext(), intent, mixins);
        grid.setAdapter(adapter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Clean up outstanding AsyncTasks
        for (ResolvedApp app : adapter.apps) {
            // Cancelling and clearing each pending task stops icon loads from finishing after
            // detach; icons already loaded stay cached on the entries.
            if (app.loadTask != null) {
                app.loadTask.cancel(true);
                app.loadTask = null;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        float density = getResources().getDisplayMetrics().density;

        getResources().getDimensionPixelSize(R.dimen.bottomsheet_default_sheet_width);

        // The cast truncates: a 1080 px width at density 3.0 with 100 dp columns gives 1080 / 300
        // = 3.6, so 3 columns; a width narrower than one column gives 0.
        final int numColumns = (int) (width / (columnWidthDp * density));
        grid.setNumColumns(numColumns);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new BrowsingModeNavigator.OutlineProvider(w, h));
        }
    }

    public void setColumnWidthDp(int columnWidthDp) {
        this.columnWidthDp = columnWidthDp;
    }

    public void setFilter(AppFilter filter) {
        this.filter = filter;
    }

    public void setMixins(List<ResolvedApp> mixins) {
        // Copies the given entries into the owned list, so later changes to the argument list do
        // not reach the sheet.
        this.mixins.clear();
        this.mixins.addAll(mixins);
    }

    public void setSortMethod(Comparator<ResolvedApp> comparator) {
        this.sortComparator = comparator;
    }

    public class AcceptAllFilter implements AppFilter {

        @Override
        public boolean matches(ResolvedApp app) {
            return true;
        }
    }

    public class LabelComparator implements Comparator<ResolvedApp> {
        @Override
        public int compare(ResolvedApp o1, ResolvedApp o2) {
            // String order is case-sensitive, so "Zed" sorts before "app" because 'Z' (90) is
            // below 'a' (97).
            return o1.label.compareTo(o2.label);
        }
    }

    public class AppAdapter extends BaseAdapter {
        public final List<ResolvedApp> apps;
        public final LayoutInflater inflater;
        public final PackageManager packageManager;

        public AppAdapter(Context context, Intent intent, List<ResolvedApp> mixins) {
            inflater = LayoutInflater.from(context);
            packageManager = context.getPackageManager();

            // MATCH_ALL asks the platform not to filter the matching activities it returns.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);

            final int size = resolveInfos.size();
            apps = new ArrayList<>(size + mixins.size());
            // Mixins go in first and skip the filter below; only resolved activities are tested.
            apps.addAll(mixins);

            for (ResolveInfo resolveInfo : resolveInfos) {
                ResolvedApp app = new ResolvedApp(resolveInfo,
                        resolveInfo.loadLabel(packageManager),
                        new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                if (filter.matches(app)) {
                    apps.add(app);
                }
            }

            // Sorting runs after filtering and covers the mixins, so they are not kept at the top
            // unless the comparator places them there.
            Collections.sort(apps, sortComparator);
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the component's hash, so every entry, mixins included, needs a
            // non-null component.
            return apps.get(position).component.hashCode();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            final ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.sheet_grid_item, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final ResolvedApp app = apps.get(position);
            holder.app = app;

            // Any earlier load for this entry is cancelled before a new one may start, so at most
            // one task per entry is pending.
            if (app.loadTask != null) {
                app.loadTask.cancel(true);
                app.loadTask = null;
            }

            if (app.icon != null) {
                holder.icon.setImageDrawable(app.icon);
            } else {
                // A plain divider-colored placeholder shows until the icon arrives.
                holder.icon.setImageDrawable(getResources().getDrawable(R.color.divider_gray));
                app.loadTask = new AsyncTask<Void, Void, Drawable>() {
                    @Override
                    protected Drawable doInBackground(Void... voids) {
                        // Runs off the UI thread, since loading an icon from the package manager
                        // can be slow.
                        return app.info.loadIcon(packageManager);
                    }

                    @Override
                    protected void onPostExecute(Drawable result) {
                        // Runs on the UI thread; caching the icon on the entry means later binds
                        // show it at once without starting another task.
                        app.icon = result;
                        app.loadTask = null;
                        // A cell reused for another app meanwhile keeps that app's icon.
                        if (holder.app == app) {
                            holder.icon.setImageDrawable(result);
                        }
                    }
                };
                app.loadTask.execute();
            }

            holder.label.setText(app.label);

            return view;
        }

        public class ViewHolder {
            public final ImageView icon;
            public final TextView label;
            /** The app this cell shows now. */
            public ResolvedApp app;

            /**
             * The app field stays null until getView assigns the entry this cell is bound to.
             */
            public ViewHolder(View v) {
                icon = v.findViewById(R.id.icon);
                label = v.findViewById(R.id.label);
            }
        }
    }
}
