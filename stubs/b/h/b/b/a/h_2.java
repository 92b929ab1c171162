// Stand-in for Google Mobile Ads AdView (not served): an empty view that never loads an ad.
package b.h.b.b.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: no ad. */
    public void a(e_2 request) {
    }

    /** setAdListener: the listener is never called, as no ad loads. */
    public void setAdListener(c_2 listener) {
    }
}
