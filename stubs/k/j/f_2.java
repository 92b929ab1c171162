package k.j;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt */
public final class f_2 {
    public static boolean a(CharSequence self, CharSequence other, boolean ignoreCase) { return StringsKt.contains(self, other, ignoreCase); }
    public static int c(CharSequence self, String other, int startIndex, boolean ignoreCase) { return StringsKt.indexOf(self, other, startIndex, ignoreCase); }
}
