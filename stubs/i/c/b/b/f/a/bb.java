// Stand-in for the mobile-ads SDK (not served): the adapter registry, under the name the app calls.
package i.c.b.b.f.a;

import android.content.Context;

public final class bb {
    public static bb b;

    /** Prepares the mediation adapters; the stand-in has none. */
    public void a(Context context, String appId) {
    }
}
