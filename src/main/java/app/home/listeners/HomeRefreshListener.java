/*
 * Handles a pull-to-refresh by keeping the spinner on and reloading through loadHomeUrl, which
 * reopens the last finished page. The spinner goes off in onPageFinished or on a main-frame error.
 */
package app.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrevik.thinekar.ui.home.HomeFragment;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    public final HomeFragment homeFragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onRefresh(){
        homeFragment.swipeRefresh.setRefreshing(true);
        homeFragment.loadHomeUrl();
    }
}
