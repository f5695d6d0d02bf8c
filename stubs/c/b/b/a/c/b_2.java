// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.c;

/** Wraps an object handed to the ads service. */
public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
