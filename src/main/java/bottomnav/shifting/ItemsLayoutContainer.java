package bottomnav.shifting;

/**
 * The row of items of a bottom navigation, on this package's menu and listener types.
 */
public interface ItemsLayoutContainer {

    int getSelectedIndex();

    void setSelectedIndex(int index, boolean animated);

    void populate(BottomItems.ItemList items);

    void setOnItemClickListener(ItemClickListener listener);

    void removeAll();

    void setItemEnabled(int index, boolean enabled);
}
