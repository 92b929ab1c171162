package b.b.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;

/** Minified com.afollestad.materialdialogs.MaterialDialog (also named g_2, which extends this). */
public class MaterialDialog extends com.afollestad.materialdialogs.MaterialDialog {

    public MaterialDialog(Builder builder) {
        super(builder.applied());
    }

    /** SingleButtonCallback; a(dialog, action) = onClick. */
    public interface d_2 extends g_2.d_2 {
        void a(MaterialDialog dialog, b_2 which);

        @Override
        default void a(g_2 dialog, b_2 which) {
            a((MaterialDialog) dialog, which);
        }

        @Override
        default void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
            a((MaterialDialog) dialog, b_2.values()[which.ordinal()]);
        }
    }

    /** MaterialDialog.Builder; the public fields written by callers are applied when the dialog is built. */
    public static class Builder extends com.afollestad.materialdialogs.MaterialDialog.Builder {
        public CharSequence b_4, m, n, o;
        public Drawable H;
        public g_2.d_2 v, w, x;
        public DialogInterface.OnCancelListener M;
        public boolean E = true;

        public Builder(Context context) {
            super(context);
        }

        Builder applied() {
            if (b_4 != null) title(b_4);
            if (H != null) icon(H);
            if (m != null) positiveText(m);
            if (n != null) neutralText(n);
            if (o != null) negativeText(o);
            if (v != null) onPositive(v);
            if (w != null) onNegative(w);
            if (x != null) onNeutral(x);
            if (M != null) cancelListener(M);
            if (!E) autoDismiss(false);
            return this;
        }

        public Builder a(boolean autoDismiss) { autoDismiss(autoDismiss); return this; }
        public Builder b(boolean cancelable) { cancelable(cancelable); return this; }
        public Builder c(int content, boolean html) { content(content, html); return this; }
        public Builder d(CharSequence content) { content(content); return this; }
        public Builder f(View view, boolean wrapInScrollView) { customView(view, wrapInScrollView); return this; }
        public Builder g(Drawable icon) { icon(icon); return this; }
        public Builder h(int iconRes) { iconRes(iconRes); return this; }
        public Builder j(CharSequence text) { negativeText(text); return this; }
        public Builder k(CharSequence text) { neutralText(text); return this; }
        public Builder l(g_2.d_2 callback) { onNegative(callback); return this; }
        public Builder m(g_2.d_2 callback) { onNeutral(callback); return this; }
        public Builder n(g_2.d_2 callback) { onPositive(callback); return this; }
        public Builder o(int text) { positiveText(text); return this; }
        public Builder p(CharSequence text) { positiveText(text); return this; }
        public Builder r(int title) { title(title); return this; }
        public Builder s(CharSequence title) { title(title); return this; }

        /** Builds the minified type, so the minified callbacks get it. */
        @Override
        public MaterialDialog build() {
            return new g_2(this);
        }

        /** show() */
        public MaterialDialog q() {
            return (MaterialDialog) show();
        }
    }
}
