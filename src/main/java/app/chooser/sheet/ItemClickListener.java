/*
 * Forwards a grid tap to the selection listener with the entry at that position in the sheet's
 * current adapter list, so the adapter built on attach must exist before any tap.
 */
package app.chooser.sheet;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final ChooserSheetView sheet;
    public final ChooserSheetView.OnAppSelectedListener listener;

    public ItemClickListener(ChooserSheetView sheet, ChooserSheetView.OnAppSelectedListener listener) {
        this.sheet = sheet;
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ChooserSheetView.ResolvedApp selected = sheet.adapter.apps.get(position);
        listener.select(selected);
    }
}
