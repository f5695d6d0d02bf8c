package app.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's asset lookup.
 */
public final class AssetReader {

    /** Returns the text of the asset of that name, or null when it can't be read. */
    public static String readText(String name, Context context) {
        try (InputStream in = context.getAssets().open(name)) {
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }
}
