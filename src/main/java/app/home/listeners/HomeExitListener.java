/*
 * Handles the Exit button of the dialog that HomeDataObserver builds. Any click finishes the
 * hosting activity, whatever dialog or button index is passed in.
 */
package app.home.listeners;

import android.content.DialogInterface;

import com.ixrevik.thinekar.ui.home.HomeFragment;

public final class HomeExitListener implements DialogInterface.OnClickListener{
    public final HomeFragment homeFragment;

    public HomeExitListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        homeFragment.requireActivity().finish();
    }
}
