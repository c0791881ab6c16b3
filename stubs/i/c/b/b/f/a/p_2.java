// Stand-in for the mobile-ads SDK (not served): a feature flag, under the name the app calls.
package i.c.b.b.f.a;

public final class p_2<T> {
    final T value;

    public p_2(T value) {
        this.value = value;
    }
}
