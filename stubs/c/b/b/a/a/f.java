// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package c.b.b.a.a;

/** An ad size in dp; f is the standard banner. */
public final class f {
    public static final f f = new f(320, 50);

    public final int a;
    public final int b;

    public f(int width, int height) {
        a = width;
        b = height;
    }
}
