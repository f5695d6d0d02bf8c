// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package b.q.v;

import android.util.Log;

/** The ads SDK's log helpers. */
public final class f {
    private static final String TAG = "Ads";

    public static void F2(String message) {
        Log.i(TAG, message);
    }

    public static void p2(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void t2(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
