// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

/** The adapter creator handed to the ads service. */
public final class ma {
}
