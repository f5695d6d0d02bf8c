// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

import android.content.Context;

/** The SDK's per-process helper, set up once. */
public final class ha {
    public static ha b_4;

    public void b(Context context, String appId) {
    }
}
