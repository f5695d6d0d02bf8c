// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

import android.os.RemoteException;

/** A loaded interstitial; Z() answers whether it is ready to show. */
public final class yg2 {
    public boolean a;

    public boolean Z() throws RemoteException {
        return a;
    }
}
