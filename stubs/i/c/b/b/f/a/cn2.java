// Stand-in for the mobile-ads SDK (not served): the fallback status, under the name the app calls.
package i.c.b.b.f.a;

public final class cn2 {
    public cn2(xm2 manager) {
    }
}
