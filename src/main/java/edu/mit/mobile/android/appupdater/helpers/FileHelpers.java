/*
 * Static file utilities for the updater: closing streams without throwing, choosing a writable
 * cache directory, and building a Uri for a downloaded file that Helpers.installApk hands to the
 * package installer.
 */
package edu.mit.mobile.android.appupdater.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileHelpers {
    /**
     * Accepts null and does nothing; an IOException from close is printed rather than rethrown, so
     * callers can use this in finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File getWritableCacheDir(final Context context){
        File f;
        // From API 24 the internal cache is used; earlier versions try the external cache first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            f = context.getCacheDir();
        } else {
            f = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null when external storage is unavailable, so both null
        // and read-only results fall back to the internal cache.
        if (f == null || !f.canWrite()) {
            return context.getCacheDir();
        }
        return f;
    }

    public static Uri getFileUri(Context context, String filePath) {
        Uri fileUri;
        // Below API 24 a plain file Uri is returned; from API 24 a FileProvider content Uri is
        // needed, and its authority is the package name plus ".update_provider", which must match
        // a provider declared for the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(new File(filePath));
        } else {
            fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".update_provider", new File(filePath));
        }
        return fileUri;
    }
}
