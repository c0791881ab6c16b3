// Stand-in for the mobile-ads SDK (not served): one adapter's status, under the name the app calls.
package i.c.b.b.a.x;

/**
 * Lacks the SDK adapter status's initialization state.
 */
public final class a {
    private final String description;
    private final int latency;

    public a(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    /** The adapter's description. */
    public String Z() {
        return description;
    }

    /** Milliseconds the adapter took to start. */
    public int a0() {
        return latency;
    }
}
