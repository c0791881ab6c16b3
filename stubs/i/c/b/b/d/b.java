// Stand-in for the mobile-ads SDK (not served): the object wrapper, under the name the app calls.
package i.c.b.b.d;

public final class b<T> implements a {
    public final T a;

    public b(T wrapped) {
        this.a = wrapped;
    }
}
