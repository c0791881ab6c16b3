// Stand-in for the mobile-ads SDK (not served): its start-up and settings, under the names the app
// calls. Initialization completes at once and calls every queued listener.
package i.c.b.b.f.a;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import i.c.b.b.a.l_2;
import i.c.b.b.a.x.b;
import i.c.b.b.a.x.c;

import java.util.ArrayList;
import java.util.Collections;

public final class xm2 {
    private static xm2 instance;

    /** Guards d, e and a_4. */
    public final Object b = new Object();
    /** Initialization has started. */
    public boolean d;
    /** Initialization has completed. */
    public boolean e;
    /** Listeners waiting for initialization. */
    public final ArrayList<c> a_4 = new ArrayList<>();
    public final Settings c = new Settings();
    /** The request configuration. */
    public final Object g = new Object();
    public cn2 h;
    private long startedAt;

    public static synchronized xm2 e() {
        if (instance == null) {
            instance = new xm2();
        }
        return instance;
    }

    /** The stand-in is the only adapter, ready once started. */
    public b a() {
        int latency = (int) (SystemClock.elapsedRealtime() - startedAt);
        return new b(Collections.singletonMap(l_2.class.getName(), new i.c.b.b.a.x.a("Ready", latency)));
    }

    /** The SDK's version. */
    public String b() {
        return "1.0";
    }

    public void d(Context context) {
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Hears that initialization has completed, and calls the queued listeners. */
    public final class a {
        public a(Object unused) {
        }

        void completed() {
            ArrayList<c> listeners;
            synchronized (b) {
                d = false;
                e = true;
                listeners = new ArrayList<>(a_4);
                a_4.clear();
            }
            for (c listener : listeners) {
                listener.a(xm2.this.a());
            }
        }
    }

    /** The settings manager the SDK starts through. */
    public static final class Settings {
        private a listener;

        public void h1(a listener) throws RemoteException {
            this.listener = listener;
        }

        public void g4(hb adapterCreator) throws RemoteException {
        }

        public void initialize() throws RemoteException {
            listener.completed();
        }

        public void U5(String appId, i.c.b.b.d.b<?> onStarted) throws RemoteException {
        }
    }
}
