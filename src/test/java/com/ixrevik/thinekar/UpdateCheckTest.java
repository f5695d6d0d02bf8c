/*
 * Runs the update check against a local HTTP server. UpdateCheckTask is given a real UpdateChecker
 * on a launched MainActivity, and the test then reads the latest dialog. A higher versionCode
 * offers the update, and its button starts ACTION_VIEW on the file's url. An equal versionCode, a
 * 404 and text that is not JSON show no dialog.
 */
package com.ixrevik.thinekar;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.webapp.core.update.UpdateCheckTask;
import com.webapp.core.update.UpdateChecker;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update check against an update file served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private static final String UPDATE = "https://updates.example/thinekar.apk";

    private HttpServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // The delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /** Serves the body with the status and runs the check as MainActivity does; returns the dialog shown. */
    private Dialog check(int status, String body) throws Exception {
        // A path can be given a context only once per server, so each test calls check at most
        // once.
        server.createContext("/update.json", exchange -> {
            byte[] bytes = body.getBytes(UTF_8);
            // For the 404 case, HttpURLConnection's getInputStream throws, so the task hands
            // nothing to the checker.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/update.json";
        // get waits only for doInBackground's result. onPostExecute is posted to the main looper,
        // and the idle below runs it before the dialog is read.
        new UpdateCheckTask(new UpdateChecker(activity, url)).execute().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        AlertDialog dialog = (AlertDialog) check(200, "{\"versionCode\": 2, \"url\": \"" + UPDATE + "\"}");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking Update starts an ACTION_VIEW intent whose data is the url from the served file.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(UPDATE, view.getDataString());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        assertNull(check(200, "{\"versionCode\": 1, \"url\": \"" + UPDATE + "\"}"));
    }

    @Test
    public void missingFileShowsNothing() throws Exception {
        assertNull(check(404, "not found"));
    }

    @Test
    public void textThatIsNotJsonShowsNothing() throws Exception {
        assertNull(check(200, "<html>maintenance</html>"));
    }
}
