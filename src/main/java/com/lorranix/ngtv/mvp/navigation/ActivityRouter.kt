/*
 * Starts the app's activities from one place, using whatever activity was last registered with
 * setCurrentActivity. Plain launches go through launchIntent, which either replaces the registered
 * activity or, when there is none, starts from the injected context in a cleared new task. Payment
 * and auth screens start for a result and web pages start plainly, both only from the registered
 * activity. route picks the guide or playback as the screen that follows auth or the guide.
 */
package com.lorranix.ngtv.mvp.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.device.DeviceType
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.ui.activity.GuideActivity
import com.lorranix.ngtv.ui.activity.WebViewActivity
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.whatnew.WhatNewReleasePopupView
import com.lorranix.omegatv.auth.ui.AuthOmegaTvActivity
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import com.lorranix.omegatv.auth.ui.b2c.payment.models.PaymentTariffModel
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.ActionModel
import javax.inject.Singleton

@Singleton
class ActivityRouter(
    private val context: Context,
    private val guidePreferences: PreferencesContract.GuidePreferences,
    private val deviceConfigHolder: DeviceConfigHolder,
    private val authConfig: AuthConfig,
    private val appStorage: AppStorage,
    private val gsonUtils: GsonUtils
) {

    /**
     * Cleared by releaseActivity only when the same instance is passed, so a late release from an
     * older activity keeps a newer one registered. While null, launchIntent starts from context,
     * and openWebUrl and the for-result launches do nothing.
     */
    private var currentActivity: Activity? = null

    private fun startPlayback(extras: Bundle? = null) {
        LoggerHelper.uiEventLogger.logOpen("PLAYBACK_ACTIVITY")
        val playback = Intent(context, PlaybackActivity::class.java).apply {
            if (extras != null)
                putExtras(extras)
        }
        launchIntent(playback)
    }

    private fun launchIntent(intent: Intent) {
        currentActivity?.let { startAndFinish(intent) } ?: startFromContext(intent)
    }

    private fun startIntentForResult(intent: Intent, requestCode: Int) {
        currentActivity?.let { it.startActivityForResult(intent, requestCode) }
    }

    private fun startAndFinish(intent: Intent) {
        // Assigning flags replaces any flags already set on the intent, and the current activity
        // is finished right after the start, so it leaves the back stack.
        intent.flags =
            FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP

        currentActivity!!.startActivity(intent)
        currentActivity!!.finish()
    }

    private fun startFromContext(intent: Intent) {
        // NEW_TASK is required to start an activity from a non-activity context. Together with
        // CLEAR_TASK, any activities already in that task are removed first.
        intent.flags =
            FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_CLEAR_TASK

        context.startActivity(intent)
    }

    fun finishActivity() {
        currentActivity?.finish()
    }

    fun route(activity: Activity?, bundle: Bundle? = null) {
        val deviceType = deviceConfigHolder.deviceConfig.deviceType

        // AuthActivity leads to the guide only when the guide preference is on and the device is
        // AndroidTv or STB, and the bundle is not passed on that path. Any activity type other
        // than the three listed matches no branch, so nothing starts.
        when (activity) {
            is AuthActivity ->
                if (guidePreferences.isGuideEnabled()
                    && (deviceType === DeviceType.AndroidTv || deviceType === DeviceType.STB)
                ) openGuide()
                else startPlayback(bundle)
            is GuideActivity -> startPlayback(bundle)
            null -> startPlayback(bundle)
        }
    }

    fun openWebUrl(uri: Uri) {
        // Only URIs whose string form matches Patterns.WEB_URL are opened; others are ignored
        // without notice.
        if (Patterns.WEB_URL.matcher(uri.toString()).matches()) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", uri.toString())
            }
            currentActivity?.startActivity(intent)
        }
    }

    fun openAuth() {
        LoggerHelper.uiEventLogger.logOpen("AUTH_ACTIVITY")
        launchIntent(Intent(context, AuthActivity::class.java))
    }

    fun openGuide() {
        launchIntent(Intent(context, GuideActivity::class.java))
    }

    fun openPayment(source: String = "undefined", actionModel: ActionModel) {
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("source", source)
        intent.putExtra("action_model", gsonUtils.gson.toJson(actionModel))
        // The model travels as a Gson JSON string. openTariffPayment uses the same request code 34
        // with a tariff_model extra instead.
        startIntentForResult(intent, 34)
    }

    fun openTariffPayment(source: String, paymentTariffModel: PaymentTariffModel) {
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("source", source)
        intent.putExtra("tariff_model", gsonUtils.gson.toJson(paymentTariffModel))
        startIntentForResult(intent, 34)
    }

    fun openOmegaTvAuth() {
        val intent = Intent(context, AuthOmegaTvActivity::class.java)
        intent.putExtra("caller", "tariff")
        startIntentForResult(intent, 51)
    }

    fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    fun releaseActivity(activity: Activity) {
        if (activity == currentActivity)
            currentActivity = null
    }

    fun showWhatNewPopup() {
        currentActivity?.let {
            WhatNewReleasePopupView(it, appStorage).show()
        }
    }
}
