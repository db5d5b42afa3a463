/*
 * Small static helpers for describing the device, launching installation of a downloaded APK, and
 * formatting throwables for messages.
 */
package edu.mit.mobile.android.appupdater.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public final class Helpers  {
    private static HashMap<String, Object> cache = new HashMap<String, Object>();
    public static String getDeviceInfo() {
        // With MODEL "M1" and PRODUCT "p1" this returns "M1 (p1)".
        return String.format("%s (%s)", Build.MODEL, Build.PRODUCT);
    }

    public static void installApk(Context context, String path) {
        // A null path quietly skips the install.
        if(path == null){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileHelpers.getFileUri(context, path), "application/vnd.android.package-archive");
        // Read permission lets the installer open a content Uri from FileHelpers; NEW_TASK is
        // required when the context is not an Activity.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    public static String describeThrowable(Throwable t) {
        // Unwraps one level: an IllegalStateException caused by IOException("timeout") yields
        // "java.io.IOException: timeout".
        if(t instanceof IllegalStateException && t.getCause() != null) {
            t = t.getCause();
        }
        return String.format("%s: %s", t.getClass().getCanonicalName(), t.getMessage());
    }

    /**
     * Subclassing TypeToken captures the generic Map<String, Object> type, which Gson needs to
     * deserialize into a typed map.
     */
    static class StringObjectMapType extends TypeToken<Map<String, Object>> {
    }
}
