// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

/** A flag and its default value. */
public final class i<T> {
    public final T a;

    public i(T defaultValue) {
        a = defaultValue;
    }
}
