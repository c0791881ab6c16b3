// Stand-in for the mobile-ads SDK (not served): a wrapped object, under the name the app calls.
package i.c.b.b.d;

import android.os.IBinder;

public interface a {

    final class a_2 {
        /** Wraps the binder, or gives null for none. */
        public static a R0(IBinder binder) {
            return binder == null ? null : new b<>(binder);
        }
    }
}
