// Stand-in for the mobile-ads SDK (not served): a load error, under the name the app calls.
package i.c.b.b.a;

public final class m_2 {
    public final int a;
    public final String b;

    public m_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        // The SDK's LoadAdError prints a JSON description instead.
        return "LoadAdError(code=" + a + ", message=" + b + ")";
    }
}
