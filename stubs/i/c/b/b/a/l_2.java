// Stand-in for the mobile-ads SDK (not served): the interstitial ad, under the name the app calls.
// No ad network is reached: a load reports "loaded" on the main thread, and showing the ad reports
// it opened and then closed, as if the user dismissed it at once.
package i.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i.c.b.b.c.k_2;
import i.c.b.b.f.a.fl2;
import i.c.b.b.f.a.ym2;

public final class l_2 {
    /** When a test sets it, every later load fails with this error instead. */
    public static m_2 loadError;

    public final ym2 a = new ym2();
    private String adUnitId;
    private c listener;

    public l_2(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(c listener) {
        this.listener = listener;
    }

    /** Loads an ad; the listener set by then hears of it on the main thread. */
    public void a(e request) {
        // Reaches no network and, unlike the SDK, never requires an ad unit id first.
        if (a.e == null) {
            a.e = new fl2();
        }
        final fl2 ad = a.e;
        new Handler(Looper.getMainLooper()).post(() -> {
            m_2 error = loadError;
            ad.loaded = error == null;
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.A();
            } else {
                listener.n(error);
            }
        });
    }

    /** Shows the loaded ad, which is then used up. */
    public void show() {
        fl2 ad = a.e;
        if (ad == null || !ad.loaded) {
            k_2.i3("The interstitial " + adUnitId + " was not shown: it has not loaded.");
            return;
        }
        ad.loaded = false;
        if (listener != null) {
            // Nothing is drawn; the SDK reports closed only when the user dismisses the ad.
            listener.F();
            listener.c();
        }
    }
}
