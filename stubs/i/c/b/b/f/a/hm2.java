// Stand-in for the mobile-ads SDK (not served): the response info, under the name the app calls.
package i.c.b.b.f.a;

import android.os.RemoteException;

import i.c.b.b.a.l_2;

public final class hm2 {
    /** The class that served the ad: the stand-in itself, as no mediation adapter is involved. */
    public String s() throws RemoteException {
        return l_2.class.getName();
    }
}
