// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

import android.content.Context;

/** The initialisation callback handed to the ads service. */
public final class ti2 {
    public ti2(ui2 manager, Context context) {
    }
}
