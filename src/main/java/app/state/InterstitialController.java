/*
 * Holds the page counter and listener that HomeFragment's page-finish callback reads.
 */
package app.state;

public class InterstitialController {
    public int adPageCount = 0;

    public interface InterstitialListener {
    }

    public InterstitialListener listener;

}
