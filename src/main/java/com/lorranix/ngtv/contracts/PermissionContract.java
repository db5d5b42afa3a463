/*
 * Permission contract. A manager tracks the current Activity, starts requests by request code, and
 * takes the platform's permission and activity results forwarded to it. Each outcome is reported
 * per permission through a callback.
 */
package com.lorranix.ngtv.contracts;

import android.app.Activity;
import android.content.Intent;

public interface PermissionContract {
    interface OnRequestPermissionCallback {
        void onResult(String permission, boolean granted);

    }

    interface PermissionManager {
        void releaseActivity(Activity activity);
        void requestPermission(int requestCode, OnRequestPermissionCallback callback);
        void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        boolean isStoragePermissionGranted();
        boolean isRequestPending();
        void setCurrentActivity(Activity activity);
    }
}
