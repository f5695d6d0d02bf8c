/*
 * Empty type; HomeFragment creates one and keeps it in InterstitialAdListener.
 */
package app.state;

public class AdSlot {
}
