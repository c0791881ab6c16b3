// Stand-in for the mobile-ads SDK (not served): the response info, under the name the app calls.
package i.c.b.b.a;

import i.c.b.b.f.a.hm2;

public final class q_2 {
    public final hm2 a;

    private q_2(hm2 impl) {
        this.a = impl;
    }

    /** Null when there is no response to describe. */
    public static q_2 a(hm2 impl) {
        return impl == null ? null : new q_2(impl);
    }
}
