/*
 * Handles READ_EXTERNAL_STORAGE requests for the activity registered through setCurrentActivity,
 * always showing a dialog first. While storageGranted is false, a confirm dialog leads to the
 * system permission prompt. Once it is true, a retry dialog leads to the app's settings screen
 * instead. Results arrive through onRequestPermissionsResult or onActivityResult, which report to
 * the stored callback. Methods that use `activity!!` need setCurrentActivity to have been called
 * first.
 */
package com.lorranix.ngtv.domain.helpers

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.lorranix.common.extensions.isNotNull
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.PermissionContract
import com.lorranix.ngtv.contracts.PreferencesContract

class PermissionManager(private val dialogManager: DialogsContract.DialogManager, private val sharedPrefManager: PreferencesContract.PermissionPreferences) : PermissionContract.PermissionManager {

    companion object{
        const val READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE
        private const val REQUEST_CODE_READ_STORAGE_PERMISSION = 99
        private const val REQUEST_CODE_APP_SETTINGS = 333
        /**
         * Callers pass one of these codes to requestPermission to choose the dialog message. Any
         * other code gives an empty message.
         */
        private const val PERMISSION_ACCESS_STORAGE_CODE1 = 735
        private const val PERMISSION_ACCESS_STORAGE_CODE2 = 736
    }

    /**
     * Starts from the saved preference and decides which dialog requestPermission shows. It is set
     * both after a grant in app settings and after a denial with no rationale left.
     */
    private var storageGranted: Boolean = sharedPrefManager.isPermissionGranted

    private var activity: Activity? = null
    private var callback: PermissionContract.OnRequestPermissionCallback? = null
    private var requestCode = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the return from app settings is handled here. The grant is read with a live check,
        // not from resultCode.
        if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            var isPermissionGranted = false
            // after closing app settings
            if (isStoragePermissionGranted()) {
                isPermissionGranted = true
                storageGranted = true
                sharedPrefManager.isPermissionGranted = true
            }
            callback?.onResult(
                READ_EXTERNAL_STORAGE,
                isPermissionGranted
            )
        }
    }

    private fun openAppSettings(requestCode: Int, callback: PermissionContract.OnRequestPermissionCallback) {
        this.callback = callback
        // Stored so that a later result can be matched to this request and reported to this
        // callback.
        this.requestCode = requestCode

        val uri = Uri.parse("package:${activity!!.packageName}")
        val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        activity!!.startActivityForResult(appSettingsIntent, requestCode)
    }

    private fun shouldShowPermissionRationale(permission: String): Boolean {
        // Always false below Marshmallow.
        if (AndroidUtil.isAtLeastMarshmallow() && activity!!.shouldShowRequestPermissionRationale(permission))
            return true
        return false
    }

    private fun requestPermission(
        permission: String,
        requestCode: Int,
        callback: PermissionContract.OnRequestPermissionCallback
    ) {
        // On earlier versions nothing is requested, and the callback is neither stored nor called.
        if (AndroidUtil.isAtLeastMarshmallow()) {
            activity!!.requestPermissions(arrayOf(permission), requestCode)
            this.callback = callback
            this.requestCode = requestCode
        }
    }


    /**
     * Stays true from the moment a callback is stored until onRequestPermissionsResult delivers a
     * result and clears it.
     */
    override fun isRequestPending(): Boolean =
        callback.isNotNull()


    override fun isStoragePermissionGranted(): Boolean {
        // Returns false when no activity is registered.
        return activity?.let {
            ContextCompat.checkSelfPermission(
                it,
                READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    override fun releaseActivity(activity: Activity) {
        // A late release from an old activity leaves a newer registered activity in place.
        if (this.activity == activity) this.activity = null
    }

    override fun setCurrentActivity(activity: Activity) {
        this.activity = activity
    }

    override fun requestPermission(requestCode: Int, callback: PermissionContract.OnRequestPermissionCallback) {

        val message = when (requestCode) {
            PERMISSION_ACCESS_STORAGE_CODE1 -> {
                activity!!.resources.getString(R.string.f)
            }
            PERMISSION_ACCESS_STORAGE_CODE2 -> {
                activity!!.resources.getString(R.string.K1, activity!!.resources.getString(R.string.e))
            }
            else -> {
                ""
            }
        }

        // The message is used only by the confirm dialog. In both branches, declining reports
        // false to the callback at once.
        if (!storageGranted) {
            dialogManager.showConfirmDialog(
                message,
                {
                    requestPermission(
                        READ_EXTERNAL_STORAGE,
                        REQUEST_CODE_READ_STORAGE_PERMISSION,
                        callback
                    )
                },
                { callback.onResult(READ_EXTERNAL_STORAGE, false) }
            ).subscribe()
        } else {
            dialogManager.showRetryDialog(
                {
                    openAppSettings(REQUEST_CODE_APP_SETTINGS, callback)
                },
                { callback.onResult(READ_EXTERNAL_STORAGE, false) }
            ).subscribe()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the most recently stored request code is accepted.
        if (requestCode == this.requestCode) {
            // An empty grant array, as from a cancelled request, counts as denied.
            val isPermissionGranted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            callback?.let {
                it.onResult(permissions.firstOrNull() ?: READ_EXTERNAL_STORAGE, isPermissionGranted)
                callback = null
            }
            // A denial where the system no longer offers a rationale switches later requests to
            // the app-settings route.
            if (grantResults.isNotEmpty() && !shouldShowPermissionRationale(READ_EXTERNAL_STORAGE) && !isPermissionGranted) {
                storageGranted = true
                sharedPrefManager.isPermissionGranted = true
            }
        }
    }
}
