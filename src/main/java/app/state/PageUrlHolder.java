/*
 * Static, process-wide store of the last finished page URL; empty means none.
 */
package app.state;

public class PageUrlHolder {
    public static String lastUrl = "";
}
