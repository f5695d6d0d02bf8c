package app.home.listeners;

import b.o.n;
import b.o.t;

public class HomeViewModel extends t {
    /**
     * MainActivity posts true here on every back press, and HomeFragment observes it.
     */
    public n<Boolean> exitEvent = new n<>();
}
