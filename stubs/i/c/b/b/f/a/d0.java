// Stand-in for the mobile-ads SDK (not served): its feature flags, under the names the app calls.
package i.c.b.b.f.a;

import android.content.Context;

public final class d0 {
    /** Whether initialization is available; it always is here. */
    public static final p_2<Boolean> G2 = new p_2<>(true);

    public static void a(Context context) {
    }
}
