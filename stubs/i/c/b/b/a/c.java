// Stand-in for the mobile-ads SDK (not served): the ad listener, under the name the app calls.
package i.c.b.b.a;

/**
 * Ad events; each is a no-op unless overridden.
 */
public abstract class c {
    /** The ad loaded. */
    public void A() {
    }

    /** The ad opened. */
    public void F() {
    }

    /** The ad closed. */
    public void c() {
    }

    /** The ad was clicked. */
    public void l() {
    }

    /** The ad failed to load. */
    public void n(m_2 adError) {
    }

    /** The user left the application from the ad. */
    public void u() {
    }
}
