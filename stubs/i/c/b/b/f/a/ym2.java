// Stand-in for the mobile-ads SDK (not served): the interstitial's inner state, under the name the app
// calls.
package i.c.b.b.f.a;

public final class ym2 {
    /** The ad, once a load was asked for. */
    public fl2 e;
}
