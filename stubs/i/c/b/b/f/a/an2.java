// Stand-in for the mobile-ads SDK (not served): the start-up task, under the name the app calls.
package i.c.b.b.f.a;

import android.content.Context;

public final class an2 {
    public an2(xm2 manager, Context context) {
    }
}
