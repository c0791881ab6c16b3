// Stand-in for the mobile-ads SDK (not served): the adapter creator, under the name the app calls.
package i.c.b.b.f.a;

public final class hb {
}
