// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.e.a;

/** Holds the flag reader f, which gives each flag its default value. */
public final class kg2 {
    public static final kg2 j = new kg2();

    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(i<T> flag) {
            return flag.a;
        }
    }
}
