// Stand-in for the mobile-ads SDK (not served): tells a listener the status without waiting for
// start-up, under the name the app calls.
package i.c.b.b.f.a;

import i.c.b.b.a.x.c;

public final class zm2 implements Runnable {
    private final xm2 manager;
    private final c listener;

    public zm2(xm2 manager, c listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.a());
    }
}
