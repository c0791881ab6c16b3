// Stand-in for the mobile-ads SDK (not served): its log helper, under the name the app calls.
package i.c.b.b.c;

import android.util.Log;

public final class k_2 {
    private static final String TAG = "Ads";

    public static void b3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void S2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void X2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void i3(String message) {
        Log.i(TAG, message);
    }
}
