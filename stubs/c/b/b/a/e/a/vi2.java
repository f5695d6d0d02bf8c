// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

/** The initialisation status used when initialisation is unavailable. */
public final class vi2 {
    public vi2(ui2 manager) {
    }
}
