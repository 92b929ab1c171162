/*
 * Builds one ShiftingItemView per item and places them in a centred horizontal row where the
 * selected item is wider than the rest. layoutItems reads the parent's width and this view's
 * height, so items passed to populate before the first size change wait in pendingItems and are
 * laid out by onSizeChanged. layoutItems stores the computed active and inactive widths, and
 * onLayout and setSelectedIndex reuse them. onLayout starts the row at an offset that centres
 * contentWidth. Each item forwards touch and click events to onItemClickListener, and a long press
 * shows the item's title as a toast.
 */
package bottomnav.shifting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvolix.unseenbasic.R;

import java.lang.ref.SoftReference;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import proguard.annotation.Keep;

/**
 * shifting items layout
 */
public class ShiftingItemsLayout extends ViewGroup implements ItemsLayoutContainer {

    public static final String TAG = ShiftingItemsLayout.class.getSimpleName();

    /**
     * Total row width used for centring; 0 means onLayout recomputes it, and removeAll and
     * setSelectedIndex reset it to 0 to force that.
     */
    public int contentWidth = 0;
    /**
     * Index of the wide item; it starts at 0, and layoutItems gives the item at this index the
     * active width.
     */
    public int selectedIndex;
    public ItemClickListener onItemClickListener;

    /**
     * Items received before the view had a size, laid out and cleared by onSizeChanged.
     */
    public BottomItems.ItemList pendingItems;
    /**
     * Set by the first onSizeChanged and never cleared, not even by removeAll.
     */
    public boolean sized;

    /**
     * Pixel bounds read once from dimension resources; layoutItems scales widths between them when
     * the maximums don't fit.
     */
    public final int maxActiveItemWidth;
    public final int minActiveItemWidth;

    public final int maxInactiveItemWidth;
    public final int minInactiveItemWidth;

    /**
     * Widths from the last layoutItems call, reused by onLayout to compute contentWidth and by
     * setSelectedIndex when expanding or collapsing items.
     */
    public int inactiveItemWidth;
    public int activeItemWidth;
    public SoftReference<Typeface> typeface;

    public ShiftingItemsLayout(Context context) {
        super(context);

        Resources res = getResources();

        maxActiveItemWidth = res.getDimensionPixelSize(R.dimen.bbn_shifting_maxActiveItemWidth);
        minActiveItemWidth = res.getDimensionPixelSize(R.dimen.bbn_shifting_minActiveItemWidth);

        maxInactiveItemWidth = res.getDimensionPixelSize(R.dimen.bbn_shifting_maxInactiveItemWidth);
        minInactiveItemWidth = res.getDimensionPixelSize(R.dimen.bbn_shifting_minInactiveItemWidth);
    }

    /**
     * The parent must be a BottomNavigation, or the cast throws. Its width is the space all items
     * must share.
     */
    public final void layoutItems(BottomItems.ItemList items) {
        final BottomNavigation bottomNavigation = (BottomNavigation) this.getParent();
        final float density = this.getResources().getDisplayMetrics().density;
        final int totalWidth = bottomNavigation.getWidth();

        int availableSpace = totalWidth;

        int inactiveWidth = maxInactiveItemWidth;
        int activeWidth = maxActiveItemWidth;

        int itemCount = items.size();
        int inactiveCount = itemCount - 1;

        // Width needed if every item took its maximum; only when this exceeds the parent width are
        // the widths scaled down.
        int sum = maxActiveItemWidth + maxInactiveItemWidth * inactiveCount;
        if (sum > availableSpace) {
            // ratio rounded to one decimal, plus a small margin
            float exceededRatio = (float) round((float) availableSpace / (float) sum, 1) + 0.05f;

            // Only the inactive width is clamped to its minimum. Example: maxActive 168,
            // maxInactive 96, minInactive 64, 4 items, 400 px gives sum 456 and ratio 400/456 ≈
            // 0.877. That rounds to 0.9, and the margin makes 0.95, so inactive = 91 and active =
            // 159.
            inactiveWidth = (int) Math.max(maxInactiveItemWidth * exceededRatio, minInactiveItemWidth);
            activeWidth = (int) (maxActiveItemWidth * exceededRatio);
            // The added margin can overshoot. In the example, 159 + 3 × 91 = 432 > 400, so the
            // active item takes the leftover: 400 − 273 = 127.
            if (activeWidth + (inactiveWidth * inactiveCount) > availableSpace) {
                activeWidth = availableSpace - (inactiveWidth * inactiveCount);
                // If the leftover equals the inactive width, selection would change no size, so
                // inactive drops to its minimum and active takes the rest.
                if (activeWidth == inactiveWidth) {
                    inactiveWidth = minInactiveItemWidth;
                    activeWidth = availableSpace - (inactiveWidth * inactiveCount);
                }
            }
        }

        this.inactiveItemWidth = inactiveWidth;
        this.activeItemWidth = activeWidth;

        for (int i = 0; i < itemCount; i++) {
            final BottomItem item = items.items[i];

            // Height comes from this view, which is one reason layout waits until the view has a
            // size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(inactiveWidth, this.getHeight());
            if (i == selectedIndex) {
                layoutParams.width = activeWidth;
            }

            final ShiftingItemView view = new ShiftingItemView(bottomNavigation, i == selectedIndex, items);
            view.setItem(item);
            view.setLayoutParams(layoutParams);
            view.setClickable(true);
            view.setTypeface(typeface);
            // Reports press on down and release on up or cancel. Returning false lets the view's
            // own click and long-click handling still run.
            view.setOnTouchListener(new OnTouchListener() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            if (null != ShiftingItemsLayout.this.onItemClickListener) {
                                ShiftingItemsLayout.this.onItemClickListener.onItemPressed(ShiftingItemsLayout.this, v, true);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (null != ShiftingItemsLayout.this.onItemClickListener) {
                                ShiftingItemsLayout.this.onItemClickListener.onItemPressed(ShiftingItemsLayout.this, v, false);
                            }
                            break;
                        default:
                    }
                    return false;
                }
            });

            // Final copy of the loop index for the click listener to capture.
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != ShiftingItemsLayout.this.onItemClickListener) {
                        ShiftingItemsLayout.this.onItemClickListener.onItemClick(ShiftingItemsLayout.this, v, index, true);
                    }
                }
            });

            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click is delivered after the
                    // toast.
                    Toast.makeText(ShiftingItemsLayout.this.getContext(), item.title, Toast.LENGTH_SHORT).show();
                    return true;
                }
            });

            this.addView(view);
        }
    }

    @Override
    @Keep
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Rounds half up to one decimal by scaling by ten and truncating, e.g. 0.877 → 8.77 + 0.5 =
     * 9.27 → 9 → 0.9. Negative places throw.
     */
    private double round(double value, int places) {
        if (places < 0)
            throw new IllegalArgumentException();

        value = value * 10;
        value = (int) (value + 0.5);
        return (double) value / 10;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nothing is placed until the view has a size and has children.
        if (!sized || this.getChildCount() == 0) {
            return;
        }

        // Computed lazily from the stored widths, e.g. 3 × 91 + 127 = 400. A negative
        // selectedIndex means no item is wide.
        if (contentWidth == 0) {
            if (selectedIndex < 0) {
                contentWidth = this.getChildCount() * inactiveItemWidth;
            } else {
                contentWidth = (this.getChildCount() - 1) * inactiveItemWidth + activeItemWidth;
            }
        }

        // Left edge that centres the row; a row wider than the view gives a negative offset.
        int offset = (r - l - contentWidth) / 2;
        int left = offset;
        int right;

        for (int i = 0; i < this.getChildCount(); i++) {
            final View child = this.getChildAt(i);
            final LayoutParams lp = child.getLayoutParams();
            right = left + lp.width;
            child.layout(left, 0, right, 0 + lp.height);
            // Advances by the width just set by child.layout, so the children sit edge to edge.
            left += child.getWidth();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stored items can only be laid out now, because layoutItems needs the parent width
        // and this view's height.
        sized = true;
        if (pendingItems != null) {
            layoutItems(pendingItems);
            pendingItems = null;
        }
    }

    @Override
    public void populate(BottomItems.ItemList items) {
        // Lays out immediately once sized; otherwise the latest list replaces any earlier pending
        // one.
        if (sized) {
            layoutItems(items);
        } else {
            pendingItems = items;
        }
    }

    @Override
    public void removeAll() {
        // Resets selection to 0 and forgets pending items, but keeps sized, so the next populate
        // lays out immediately.
        this.removeAllViews();
        this.contentWidth = 0;
        this.selectedIndex = 0;
        this.pendingItems = null;
    }

    @Override
    public void setItemEnabled(int index, boolean enabled) {
        // getChildAt returns null for an out-of-range index, which makes the call a no-op.
        final ItemView item = (ItemView) this.getChildAt(index);
        if (null != item) {
            item.setEnabled(enabled);
            item.postInvalidate();
            requestLayout();
        }
    }

    @Override
    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setSelectedIndex(int index, boolean animated) {
        // Selecting the current index does nothing. Before sizing only the index is stored, and
        // the next layoutItems uses it.
        if (this.selectedIndex != index) {
            final int previousSelectedPosition = this.selectedIndex;
            this.selectedIndex = index;
            if (sized) {
                if (this.getChildCount() != 0) {
                    final ItemView oldSelectItemView = (ItemView) this.getChildAt(previousSelectedPosition);
                    final ItemView newSelectedItemView = (ItemView) this.getChildAt(index);
                    final boolean bothViewsFound = ((oldSelectItemView != null) && (newSelectedItemView != null));

                    // If either the old or new view is missing, the stored content width may no
                    // longer match, so it is cleared and a full layout requested.
                    if (!bothViewsFound) {
                        contentWidth = 0;
                        requestLayout();
                    }
                    if (null != oldSelectItemView) {
                        // The old item shrinks to the inactive width and the new one grows to the
                        // active width; each call is told whether both views were found.
                        oldSelectItemView.setExpanded(false, this.inactiveItemWidth, bothViewsFound);
                    }
                    if (null != newSelectedItemView) {
                        newSelectedItemView.setExpanded(true, this.activeItemWidth, bothViewsFound);
                    }
                }
            }
        }
    }
}
