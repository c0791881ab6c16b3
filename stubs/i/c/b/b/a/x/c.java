// Stand-in for the mobile-ads SDK (not served): the listener for the end of initialization, under
// the name the app calls.
package i.c.b.b.a.x;

public interface c {
    void a(b initializationStatus);
}
