package b.b.a;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;

/** Minified com.afollestad.materialdialogs.MaterialDialog (the same class as b.b.a.MaterialDialog). */
public class g_2 extends MaterialDialog {

    public g_2(MaterialDialog.Builder builder) {
        super(builder);
    }

    /** SingleButtonCallback; a(dialog, action) = onClick. */
    public interface d_2 extends com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
        void a(g_2 dialog, b_2 which);

        @Override
        default void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
            a((g_2) dialog, b_2.values()[which.ordinal()]);
        }
    }

    /** MaterialDialog.Builder */
    public static class a extends MaterialDialog.Builder {
        public a(Context context) {
            super(context);
        }

        @Override
        public g_2 q() {
            return (g_2) super.q();
        }
    }
}
