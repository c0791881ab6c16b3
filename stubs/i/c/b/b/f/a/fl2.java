// Stand-in for the mobile-ads SDK (not served): the ad manager, under the name the app calls.
package i.c.b.b.f.a;

import android.os.RemoteException;

public final class fl2 {
    public boolean loaded;

    /** Whether an ad is loaded and not yet shown. */
    public boolean h0() throws RemoteException {
        return loaded;
    }

    /** The response that served the ad. */
    public hm2 B() throws RemoteException {
        return new hm2();
    }
}
