// Stand-in for Google Mobile Ads OnInitializationCompleteListener (not served).
package b.h.b.b.a.w;

public interface c_2 {
    void a(b_2 status);
}
