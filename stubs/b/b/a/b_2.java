package b.b.a;

/** Minified com.afollestad.materialdialogs.DialogAction (same constants, same order). */
public enum b_2 {
    POSITIVE, NEUTRAL, NEGATIVE
}
