// Stand-in for Google Mobile Ads AdRequest (not served): carries nothing, as no ad is ever loaded.
package b.h.b.b.a;

public class e_2 {

    /** AdRequest.Builder; a() = build(). */
    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
