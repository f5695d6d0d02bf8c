/*
 * Enables pull-to-refresh only while the WebView sits at its very top (scrollY 0), so dragging
 * down inside a scrolled page scrolls the page instead.
 */
package app.home.listeners;

import android.view.ViewTreeObserver;

import com.ixrevik.thinekar.ui.home.HomeFragment;

public final class HomeScrollListener implements ViewTreeObserver.OnScrollChangedListener{
    public final HomeFragment homeFragment;

    public HomeScrollListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onScrollChanged(){
        homeFragment.swipeRefresh.setEnabled(homeFragment.webView.getScrollY() == 0);
    }
}
