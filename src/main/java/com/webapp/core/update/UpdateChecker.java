/*
 * Turns the text of an update file into an offer to update. check parses versionCode and url and
 * compares the versionCode with the installed package's. Only when the file's code is strictly
 * higher does it show a dialog, whose Update button opens the url with ACTION_VIEW. Because check
 * shows a dialog, it runs on the main thread: UpdateCheckTask calls it from onPostExecute with the
 * fetched text.
 */
package com.webapp.core.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the update file, {"versionCode": int, "url": "..."}, and offers the update when its
 * versionCode is higher than the installed app's.
 */
public class UpdateChecker {
    public final Context context;
    public final String url;

    public UpdateChecker(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void check(String updateFile) {
        try {
            JSONObject update = new JSONObject(updateFile);
            int versionCode = update.getInt("versionCode");
            // The url is parsed before the comparison, so a file lacking "url" is logged even when
            // no update is due.
            Uri updateUrl = Uri.parse(update.getString("url"));
            int installedVersionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
            if (versionCode > installedVersionCode) {
                new AlertDialog.Builder(context)
                        .setMessage("An update is available.")
                        .setPositiveButton("Update", (dialog, which) ->
                                context.startActivity(new Intent(Intent.ACTION_VIEW, updateUrl)))
                        .setNegativeButton("Later", null)
                        .show();
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            // Text that is not JSON, a versionCode that is missing or not a number, and an unknown
            // package all end here, and no dialog is shown.
            Log.w("UpdateChecker", "No usable update file at " + url, e);
        }
    }
}
