// Stand-in for Google Mobile Ads AdError (not served); b_4 = message.
package b.h.b.b.a;

public class a {
    public final String b_4;

    public a(String message) {
        b_4 = message;
    }
}
