/*
 * Base activity that gets its dependencies from the app's Dagger component and sets up fullscreen
 * behaviour. It keeps shared managers pointed at whichever activity is in the foreground.
 * `onCreate` injects first, then reads the device type, then applies first-launch and fullscreen
 * preferences in a fixed order. The router, dialog manager and permission manager are re-bound on
 * every create, start and resume and released on stop and destroy. Activity and permission results
 * are forwarded to the permission manager.
 */
package com.lorranix.ngtv.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.device.DeviceType
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.common.utils.ScreenUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.PermissionContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import javax.inject.Inject

abstract class BaseRouterActivity : AppCompatActivity() {

    @Inject lateinit var settingsPreferences: PreferencesContract.SettingsPreferences
    @Inject lateinit var applicationPreferences: PreferencesContract.ApplicationPreferences
    @Inject lateinit var dialogManager: DialogsContract.DialogManager
    @Inject lateinit var permissionManager: PermissionContract.PermissionManager
    @Inject lateinit var activityRouter: ActivityRouter
    /**
     * Not injected: `onCreate` copies it from `deviceConfigHolder`, so `isAndroidTv` throws if
     * read before `onCreate`.
     */
    lateinit var deviceType: DeviceType
    @Inject lateinit var deviceConfigHolder: DeviceConfigHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.apply {
            // Inside `apply`, `this` is the `AppComponent`. Each subclass must inject itself here,
            // because every `lateinit` field is read right after.
            injectComponent(this)
        }
        deviceType = deviceConfigHolder.deviceConfig.deviceType
        // Must run before `setupSystemUiListener`, which reads the soft-nav-bar flag that this
        // call writes on first launch.
        applyInitialScreenSettings()
        setupSystemUiListener()
        activityRouter.setCurrentActivity(this)
    }

    override fun onStart() {
        super.onStart()
        // Re-binding on start and resume restores this activity as current after another activity
        // has taken over the shared managers.
        activityRouter.setCurrentActivity(this)
        dialogManager.attach(this)
        permissionManager.setCurrentActivity(this)
    }

    override fun onResume() {
        super.onResume()
        activityRouter.setCurrentActivity(this)
        dialogManager.attach(this)
        permissionManager.setCurrentActivity(this)
        applyImmersiveMode()
    }

    override fun onStop() {
        // Release runs in both `onStop` and `onDestroy`, so the managers see a release call twice
        // for a normal finish.
        dialogManager.detach(this)
        permissionManager.releaseActivity(this)
        activityRouter.releaseActivity(this)
        super.onStop()
    }

    override fun onDestroy() {
        dialogManager.detach(this)
        permissionManager.releaseActivity(this)
        activityRouter.releaseActivity(this)
        super.onDestroy()
    }

    override fun onLowMemory() {
        // The same category, action and target are logged for every subclass.
        LoggerHelper.newBuilder().setCategory("UI").setAction("LOW_MEMORY").setTarget("PLAYBACK_ACTIVITY").log()
        super.onLowMemory()
    }

    private fun applyInitialScreenSettings() {
        if (applicationPreferences.isFirstLaunch()) {
            // Decided once only, because the first-launch flag is cleared right after. It becomes
            // true only if the device has a navigation bar and `isModelAllowed` also returns true.
            applicationPreferences.setSoftNavBar(ScreenUtil.hasNavigationBar(this)
                    && AndroidUtil.isModelAllowed())
            applicationPreferences.setFirstLaunch(false)
        }
    }

    private fun setupSystemUiListener() {
        // Without a soft nav bar, no fullscreen default is set and no visibility listener is
        // installed.
        if (applicationPreferences.isSoftNavBar()) {
            if (!settingsPreferences.isFullScreenDefaultSet()) {
                // Example: `AndroidTv` or `STB` gives fullscreen disabled, while any other type
                // gives enabled. `isFullScreenDefaultSet` keeps this from overwriting the user's
                // later choice.
                settingsPreferences.setFullScreenEnabled(!(deviceType == DeviceType.AndroidTv || deviceType == DeviceType.STB))
                settingsPreferences.setFullScreenDefaultSet(true)
            }
            applyImmersiveMode()
            val decorView = window.decorView
            decorView.setOnSystemUiVisibilityChangeListener {
                onSystemUiVisibilityChanged(this, it)
            }
        }

    }

    private fun applyImmersiveMode() {
        // Reads the preference each time, so a changed setting takes effect on the next
        // `onResume`.
        ScreenUtil.setFullscreen(window, settingsPreferences.isFullScreenEnabled())
    }

    val isAndroidTv: Boolean
        get() = deviceType == DeviceType.AndroidTv

    abstract fun injectComponent(component: AppComponent)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        permissionManager.onActivityResult(requestCode, resultCode, data)
        logMessage("onActivityResult [ requestCode=$requestCode resultCode=$resultCode data=$data ]")
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun logMessage(msg: String) {
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                        permissions: Array<String>,
                                        grantResults: IntArray) {
        // Forwarded before `super`, so the permission manager sees the result first.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        // Re-enters fullscreen shortly after the system bars become visible.
        private fun onSystemUiVisibilityChanged(activity: BaseRouterActivity, visibility: Int) {
            // Fires only when no system UI flags remain set, i.e. the bars became fully visible.
            // Example: the user reveals the bars, the visibility becomes 0, and immersive mode
            // returns 2000 ms later.
            if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                // A `Handler` with no arguments uses the current thread's looper; this is the UI
                // thread, which delivers the listener callback.
                Handler().postDelayed({ reapplyImmersiveMode(activity) }, 2000)
            }
        }

        private fun reapplyImmersiveMode(activity: BaseRouterActivity) {
            activity.applyImmersiveMode()
        }
    }
}
