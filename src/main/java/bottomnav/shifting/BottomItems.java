package bottomnav.shifting;

/**
 * The menu ShiftingItemsLayout shows (the bottom-navigation library keeps its own menu type to
 * itself).
 */
public final class BottomItems {

    public static final class ItemList {
        public final BottomItem[] items;

        public ItemList(BottomItem[] items) {
            this.items = items;
        }

        public int size() {
            return items.length;
        }
    }
}
