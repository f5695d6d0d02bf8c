// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

import android.content.Context;

/** The SDK's flags. */
public final class s {
    public static final i<Boolean> v2 = new i<>(true);

    public static void a(Context context) {
    }
}
