// Stand-in for the mobile-ads SDK (not served): the initialization status, under the name the app
// calls.
package i.c.b.b.a.x;

import java.util.Map;

public final class b {
    private final Map<String, a> statuses;

    public b(Map<String, a> statuses) {
        this.statuses = statuses;
    }

    /** Each adapter's status, by adapter class name. */
    public Map<String, a> a() {
        return statuses;
    }
}
