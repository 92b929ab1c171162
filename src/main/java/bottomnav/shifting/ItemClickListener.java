package bottomnav.shifting;

import android.view.View;

/**
 * Told when an item of ShiftingItemsLayout is pressed and clicked.
 */
public interface ItemClickListener {

    void onItemClick(ItemsLayoutContainer parent, View view, int index, boolean animate);

    void onItemPressed(ItemsLayoutContainer parent, View view, boolean pressed);
}
