// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

import android.os.RemoteException;

/** The ads service that the settings manager initialises. */
public final class nh2 {
    public void y1(ma adapterCreator) throws RemoteException {
    }

    public void m0() throws RemoteException {
    }

    public void N5(String adUnitId, c.b.b.a.c.b_2<?> callback) throws RemoteException {
    }
}
