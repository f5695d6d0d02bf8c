// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

import android.content.Context;

/** The SDK's settings manager, one per process. */
public final class ui2 {
    private static ui2 instance;

    public final Object a = new Object();
    public boolean c_4;
    public nh2 b_4;
    public vi2 f_2;

    public static synchronized ui2 c() {
        if (instance == null) {
            instance = new ui2();
        }
        return instance;
    }

    public void b(Context context) {
        if (b_4 == null) {
            b_4 = new nh2();
        }
    }

    public String a() {
        return "19.7.0";
    }
}
