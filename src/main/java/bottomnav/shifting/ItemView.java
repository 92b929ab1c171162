package bottomnav.shifting;

import android.content.Context;
import android.view.View;

/**
 * An item of the row; expanding sets its width.
 */
public abstract class ItemView extends View {

    public ItemView(Context context) {
        super(context);
    }

    public void setExpanded(boolean expanded, int width, boolean animate) {
        getLayoutParams().width = width;
        requestLayout();
    }
}
