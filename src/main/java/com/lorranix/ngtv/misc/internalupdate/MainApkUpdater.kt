/*
 * Serves as the appupdater library's OnAppUpdateListener and as the app's entry point for update
 * checks. In this code showUpdate, onError and release have empty bodies. checkForUpdates reports
 * Event.NoUpdates to its listener straight away and does not use the activity, the flag or the
 * delay passed in. The injected collaborators are stored but not read by any of the methods here.
 */
package com.lorranix.ngtv.misc.internalupdate

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.lorranix.common.android.ResourceProvider
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.PermissionContract
import com.lorranix.ngtv.domain.interactors.SettingsInteractor
import edu.mit.mobile.android.appupdater.OnAppUpdateListener

//-------------------------------------------------------------------------------------------------
class MainApkUpdater
//-------------------------------------------------------------------------------------------------
constructor(
    private val context: Context,
    private val permissionManager: PermissionContract.PermissionManager,
    private val resourceProvider: ResourceProvider,
    private val settingsInteractor: SettingsInteractor,
    private val dialogManager: DialogsContract.DialogManager
) : OnAppUpdateListener
{
    //-------------------------------------------------------------------------------------------------
    override fun showUpdate(isLatestVersion: Boolean, latestVersionName: String?,
                   changelog: MutableList<Any?>?,
                   downloadUris: Array<out Uri>?, forceUpdate: Boolean)
    {
    }

    //-------------------------------------------------------------------------------------------------
    override fun onError(e: Exception?) {
    }

    //-------------------------------------------------------------------------------------------------
    fun checkForUpdates(activity: Activity, customFirm: Boolean,
                        delay: Long, onEventListener: ((Event?) -> Unit)?
    )
    {
        // The listener runs synchronously on the caller's thread before checkForUpdates returns.
        // With a null listener the call has no effect.
        onEventListener?.invoke(Event.NoUpdates())
    }

    //-------------------------------------------------------------------------------------------------
    fun release() {
    }

    //-------------------------------------------------------------------------------------------------
    companion object {
        //-------------------------------------------------------------------------------------------------
        private const val defaultDelayMillis: Long = 3000L
    }


    //-------------------------------------------------------------------------------------------------
    sealed class Event {
        //-------------------------------------------------------------------------------------------------
        class NoUpdates : Event()
        /**
         * This class and the four after it have protected constructors, so only code inside their
         * own classes can create them; NoUpdates is the one event other code can construct.
         */
        class Error protected constructor() : Event() { val throwable: Throwable? = null }
        class Canceled protected constructor() : Event()
        class Exit protected constructor() : Event()
        class Later protected constructor() : Event()
        class LatestVersion protected constructor() : Event()
    }
}
