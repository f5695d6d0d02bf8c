package com.webapp.core.update;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches the checker's update file off the main thread and hands its text to the checker on the
 * main thread. A failed fetch hands on nothing.
 */
public class UpdateCheckTask extends AsyncTask<Void, Void, String> {
    public final UpdateChecker checker;

    public UpdateCheckTask(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(checker.url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                return scanner.hasNext() ? scanner.next() : "";
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String updateFile) {
        if (updateFile != null) {
            checker.check(updateFile);
        }
    }
}
