// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

import android.content.Context;

/** An interstitial's manager: its context and, once loaded, its ad e. */
public final class ri2 {
    public final Context a;
    public yg2 e;

    public ri2(Context context) {
        a = context;
    }
}
