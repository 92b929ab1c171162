package d.x.c;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** androidx.recyclerview.widget.DiffUtil. */
public final class o {
    public static c_2 a(DiffUtil.Callback callback, boolean detectMoves) {
        return new c_2(DiffUtil.calculateDiff(callback, detectMoves));
    }

    /** DiffUtil.DiffResult (its constructor is package-private there). */
    public static final class c_2 {
        private final DiffUtil.DiffResult result;

        c_2(DiffUtil.DiffResult result) {
            this.result = result;
        }

        public void a(RecyclerView.Adapter adapter) {
            result.dispatchUpdatesTo(adapter);
        }
    }
}
