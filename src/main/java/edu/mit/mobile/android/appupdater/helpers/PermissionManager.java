/*
 * Holds the external storage write and read permission names as a static array.
 */
package edu.mit.mobile.android.appupdater.helpers;

import android.Manifest;
import android.annotation.TargetApi;

@TargetApi(16)
public class PermissionManager
{
    private static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
