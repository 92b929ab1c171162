package bottomnav.shifting;

/**
 * One entry of the menu: its title (also shown on long press).
 */
public class BottomItem {
    public final String title;

    public BottomItem(String title) {
        this.title = title;
    }
}
