/*
 * Rejects entries whose component package equals this app's own package name, compared without
 * regard to case, so the app itself is left out of the grid.
 */
package app.chooser.sheet;

import android.content.Context;

public final class ForeignPackageFilter implements ChooserSheetView.AppFilter {

    public final Context context;

    public ForeignPackageFilter(Context context) {
        this.context = context;
    }

    @Override
    public final boolean matches(ChooserSheetView.ResolvedApp app) {
        return !app.component.getPackageName()
                .equalsIgnoreCase(context.getPackageName());
    }
}
