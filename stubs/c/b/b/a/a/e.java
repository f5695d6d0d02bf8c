// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.a;

/** An ad request, built by new e.a().a(). */
public final class e {
    public static final class a {
        public e a() {
            return new e();
        }
    }
}
