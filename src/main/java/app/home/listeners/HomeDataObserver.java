package app.home.listeners;

import b.o.o;

import com.ixrevik.thinekar.ui.home.HomeFragment;

/**
 * HomeFragment registers this on the exit event, tied to the fragment's view lifecycle.
 */
public final class HomeDataObserver implements o{
    public final HomeFragment homeFragment;

    public HomeDataObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
