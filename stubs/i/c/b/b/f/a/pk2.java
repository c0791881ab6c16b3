// Stand-in for the mobile-ads SDK (not served): the flag reader, under the names the app calls.
package i.c.b.b.f.a;

public final class pk2 {
    public static final pk2 j = new pk2();
    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(p_2<T> flag) {
            return flag.value;
        }
    }
}
