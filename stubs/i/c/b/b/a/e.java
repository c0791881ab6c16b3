// Stand-in for the mobile-ads SDK (not served): an ad request, under the name the app calls.
package i.c.b.b.a;

public final class e {

    /** Builds a request. */
    public static final class a {
        public e a() {
            // Always empty; the SDK's request builder also takes keywords and extras.
            return new e();
        }
    }
}
