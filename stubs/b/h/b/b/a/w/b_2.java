// Stand-in for Google Mobile Ads InitializationStatus (not served).
package b.h.b.b.a.w;

public interface b_2 {
}
