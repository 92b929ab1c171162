// Stand-in for Google Mobile Ads AdListener (not served): never called, as no ad loads.
package b.h.b.b.a;

public abstract class c_2 {
    public void b() {
    }

    public void c(l_2 error) {
    }

    public void f() {
    }

    public void i() {
    }
}
