// Stand-in for Google Mobile Ads LoadAdError (not served): what every ad load answers.
package b.h.b.b.a;

public class l_2 extends a {
    public l_2(String message) {
        super(message);
    }
}
