/*
 * Acts on each exitEvent value that MainActivity.onBackPressed posts; HomeFragment observes with
 * its view lifecycle. The Boolean itself is never read. Each delivery either steps back in the
 * WebView or opens a dialog whose Exit button runs HomeExitListener and whose Cancel button only
 * closes it.
 */
package app.home.listeners;

import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.ixrevik.thinekar.ui.home.HomeFragment;

public final class HomeDataObserver implements Observer<Boolean>{
    public final HomeFragment homeFragment;

    public HomeDataObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /** Back goes back in the WebView's history, or else asks whether to exit. */
    @Override
    public final void onChanged(Boolean exit){
        WebView webView = homeFragment.webView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the event arrives.
            new AlertDialog.Builder(homeFragment.requireContext())
                    .setMessage("Exit the app?")
                    .setPositiveButton("Exit", new HomeExitListener(homeFragment))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }
}
