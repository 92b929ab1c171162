// Stand-in for Google Mobile Ads FullScreenContentCallback (not served): never called, as no ad is shown.
package b.h.b.b.a;

public abstract class k_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
