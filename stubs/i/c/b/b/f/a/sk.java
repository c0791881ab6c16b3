// Stand-in for the mobile-ads SDK (not served): its main-thread handler, under the name the app calls.
package i.c.b.b.f.a;

import android.os.Handler;
import android.os.Looper;

public final class sk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
