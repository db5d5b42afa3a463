/*
 * Runs the payment flow. onCreate applies the stored language, decodes a tariff model and an
 * action model from JSON intent extras, and shows them in a PaymentTariffOmegaFragment. That
 * fragment's listener either finishes the activity or opens PolicyFragment on top of it. Back
 * presses are forwarded to the fragment's backPressedListener instead of closing the screen.
 * Cancel and failure callbacks record a payment-canceled event tagged with the intent's source,
 * then finish with RESULT_CANCELED. Two AppStorage entries are read in onCreate and written back
 * in every onStart.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.payment.models.PaymentTariffModel
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.ActionModel
import dagger.android.support.DaggerAppCompatActivity
import java.util.Locale
import javax.inject.Inject

class PaymentActivity : DaggerAppCompatActivity(), ResultPaymentDispatcher {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var appStorage: AppStorage
    @Inject
    lateinit var gsonUtils: GsonUtils

    /**
     * Read from the intent extra keyed "undefined", defaulting to 0. When it is 1,
     * finishWithResult leaves the result unset.
     */
    private var launchMode: Int = 0

    /**
     * Snapshots of two AppStorage entries taken in onCreate. Each onStart writes them back, which
     * overwrites any change made to those keys since creation.
     */
    private var savedPaymentState: String? = null
    private var savedPaymentSource: String? = null

    /**
     * Landscape-only configs force landscape. Otherwise, unless isOmegaBoth is set, TV and
     * remote-control devices get landscape and all others get portrait. With isOmegaBoth set, the
     * requested orientation is left untouched.
     */
    private fun applyOrientation() {
        if (authConfig.isLandscapeOnly) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (!authConfig.isOmegaBoth) {
            requestedOrientation =
                if (AndroidUtil.isRemoteControlDevice(this) || AndroidUtil.isAndroidTv(this)) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
        }
    }

    /**
     * Falls back to "undefined" when the extra is absent, so tracked cancel events always carry a
     * non-null source.
     */
    private fun getSource(): String = intent.getStringExtra("source") ?: "undefined"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedPaymentState = appStorage.getString(AppStorage.mediatekaProgramToPayment)
        savedPaymentSource = appStorage.getString(AppStorage.kinozalProgramToPayment)
        // The locale is applied before setContentView so that the layout inflates with strings in
        // the stored language.
        applyLocale()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_payment)
        applyOrientation()
        val actonModelRaw = intent.getStringExtra("action_model")
        val paymentTariffRaw = intent.getStringExtra("tariff_model")
        launchMode = intent.getIntExtra("undefined", 0)
        // The anonymous listener routes onFinish to finishWithResult and onPolicyRequested to
        // showPolicyFragment.
        val fragment = PaymentTariffOmegaFragment.newInstance(object : PaymentListener {
            override fun onFinish() {
                finishWithResult()
            }

            override fun onPolicyRequested() {
                showPolicyFragment()
            }

        }, gsonUtils.gson.fromJson(paymentTariffRaw, PaymentTariffModel::class.java),
            gsonUtils.gson.fromJson(actonModelRaw, ActionModel::class.java))
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Using replace rather than add means a recreated activity swaps out any fragment restored
        // into A2 instead of stacking a second one. This transaction is not put on the back stack.
        fragmentTransaction.replace(R.id.A2, fragment, null)
        fragmentTransaction.commit()
    }

    override fun onStart() {
        super.onStart()
        appStorage.putString(AppStorage.mediatekaProgramToPayment, savedPaymentState)
        appStorage.putString(AppStorage.kinozalProgramToPayment, savedPaymentSource)
    }

    /**
     * Adds the policy page over the tariff fragment in the same container and records it on the
     * back stack as "POLICY", so a single popBackStack removes only the policy page.
     * commitAllowingStateLoss lets this run even after state is saved, although the change may
     * then be missing after a restore.
     */
    private fun showPolicyFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.A2, PolicyFragment().create(object : PolicyListener {
                override fun onPolicyClosed() {
                    supportFragmentManager.popBackStack()
                }
            }, getString(com.lorranix.common.ui.R.string.a)), "POLICY")
            .addToBackStack("POLICY")
            .commitAllowingStateLoss()
    }

    /**
     * Tracks the cancel with the given attribute and the intent source, then finishes with
     * RESULT_CANCELED.
     */
    override fun onPaymentCanceled(attribute: EventTracker.PaymentAttribute) {
        eventTracker.trackPaymentCanceled(EventTracker.PaymentCanceledEvent(getSource(), attribute))
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The throwable is not recorded. A failure is tracked as a cancel without an attribute and
     * ends exactly like onPaymentCanceled.
     */
    override fun onFailure(throwable: Throwable) {
        eventTracker.trackPaymentCanceled(EventTracker.PaymentCanceledEvent(getSource()))
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * super is not called, so back never closes the activity directly. It only reaches the tariff
     * fragment's backPressedListener, and nothing happens if that fragment or its listener is
     * absent.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.find { it is PaymentTariffOmegaFragment }
            ?.let { frag ->
                (frag as PaymentTariffOmegaFragment).backPressedListener?.onBackRequested()
            }
    }

    /**
     * Sets RESULT_OK unless launchMode is 1. In that case the caller gets whatever result was last
     * set, which is RESULT_CANCELED if none was.
     */
    fun finishWithResult() {
        if (launchMode != 1) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Does nothing when no language is stored. Otherwise it sets the JVM default locale and
     * updates the base context's resources with a configuration that carries only that locale.
     */
    private fun applyLocale() {
        val languageCode: String? = appStorage.getString(AppStorage.appLanguage)
        if (languageCode != null) {
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(
                config, baseContext.resources
                    .displayMetrics
            )
        }
    }

    companion object
}
