/*
 * Runs the sign-in and subscription screens, hosting a navigation graph whose current child
 * fragment receives Google tokens and error codes from this activity. googleAuth asks
 * CredentialManager for a Google ID token on an IO coroutine; handleGoogleCredential then extracts
 * the token and hands it to the current AuthB2CFragment, and failures become error codes shown in
 * that fragment via runOnUiThread. Results from the auth view model and the payment screen come
 * back through the dispatcher callbacks and onActivityResult, which finish the activity or report
 * to AppAuthenticator. dialogBundle and tvSession are shared state that survive recreation: the
 * bundle goes into the saved state and the session is written through gsonUtils. The network
 * receiver and the back listener are set up in onResume, and the receiver is unregistered in
 * onPause.
 */
package com.lorranix.omegatv.auth.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.navigation.fragment.NavHostFragment
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.core.AppAuthenticator
import com.lorranix.core.AuthConfig
import com.lorranix.core.AuthResultDispatcher
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragment
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.DeviceManagerFragment
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import com.lorranix.omegatv.auth.ui.b2c.payment.models.PaymentTariffModel
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.SelectTariffFragment
import com.lorranix.omegatv.auth.ui.networkchangereceiver.NetworkChangeReceiver
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.Tariff
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

internal class AuthOmegaTvActivity : DaggerAppCompatActivity(), ResultDispatcher, AuthResultDispatcher {
    @Inject
    lateinit var authViewModel: AuthOmegaTvViewModel

    @Inject
    lateinit var stbUniqProvider: STBUniqProvider

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var gsonUtils: GsonUtils

    /**
     * Set through updateTvSession or restored in onRestoreInstanceState; if it is null,
     * openPayment skips notifying the view model and nothing is persisted on save.
     */
    var tvSession: TVSession? = null
        private set
    /**
     * True only when the launching intent's "caller" extra equals "tariff"; a missing extra yields
     * false. It decides whether a payment result finishes this activity.
     */
    var fromTariff = false
        private set
    lateinit var networkChangeReceiver: NetworkChangeReceiver
    lateinit var backListener: DialogListener
    /**
     * The bundle of the message dialog currently on screen, kept so onSaveInstanceState can store
     * it; listeners that dismiss the dialog set it back to null so a closed dialog is not
     * restored.
     */
    private var dialogBundle: DialogBundle? = null
    /**
     * A null stored language leaves the system locale untouched. Otherwise it replaces the JVM
     * default and the base resources configuration, so strings loaded afterwards use the stored
     * language.
     */
    private fun applyAppLocale() {
        val lang = appStorage.getString(AppStorage.appLanguage)
        if (lang != null) {
            val locale = java.util.Locale(lang)
            Locale.setDefault(locale)
            val config = android.content.res.Configuration()
            config.locale = locale
            @Suppress("DEPRECATION")
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        }
    }

    lateinit var progressBar: ProgressBar
    /**
     * One tag is used for every message dialog, so showMessageDialog can find an existing one and
     * update it instead of stacking a second.
     */
    private val messageFragmentTag = "MESSAGE"
    private var phoneInputTag = "PHONE_INPUT"

    /**
     * Does nothing when no fragment carries the tag. It leaves dialogBundle as it is, so a dialog
     * removed in onPause can still be saved and shown again later.
     */
    fun removeMessageFragment() {
        val messageFragment = supportFragmentManager.findFragmentByTag(messageFragmentTag)
        messageFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun showError(errorCode: Int, errorMessage: String? = null) {
        showErrorOnUi(errorCode, errorMessage)
    }

    /**
     * Posts two separate UI tasks because it is called from the IO coroutine in googleAuth: first
     * the activity's progress bar is hidden, then the loader inside the current AuthB2CFragment.
     */
    private fun hideProgressAndReset() {
        runOnUiThread { hideProgressBar() }
        runOnUiThread {
            // Assumes the first fragment is the NavHostFragment and that its first child is the
            // AuthB2CFragment.
            val navHost = supportFragmentManager.fragments.first() as? NavHostFragment
            val currentFragment = navHost?.childFragmentManager?.fragments?.first() as AuthB2CFragment
            currentFragment.hideLoader()
        }
    }

    /**
     * A new receiver is created on every onResume and registered for connectivity broadcasts;
     * onPause unregisters it, so each resume and pause pair handles exactly one instance.
     */
    private fun registerNetworkReceiver() {
        networkChangeReceiver = NetworkChangeReceiver()
        networkChangeReceiver.networkSubject.subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
                Timber.d("Network receiver subscribed")
            }

            override fun onNext(connected: Boolean) {
                showInternetConnectionLost()
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
            }

            override fun onComplete() {
            }
        })
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        networkChangeReceiver.setActivity(this)
    }

    /**
     * Assumes the sign-in screen is the nav host's current child; the fragment carries the token
     * on from there.
     */
    private fun passIdTokenToFragment(idToken: String) {
        val navHost = supportFragmentManager.fragments.first() as? NavHostFragment
        val currentFragment =
            navHost?.childFragmentManager?.fragments?.first() as AuthB2CFragment
        currentFragment.onGoogleTokenReceived(idToken)
    }

    /**
     * Error reporting can start on a background thread, so the fragment call is posted to the main
     * thread.
     */
    private fun showErrorOnUi(errorCode: Int, errorMessage: String? = null) {
        runOnUiThread { showErrorInFragment(errorCode, errorMessage) }
    }

    private fun showErrorInFragment(errorCode: Int, errorMessage: String?) {
        val navHost =
            supportFragmentManager.fragments.first() as? NavHostFragment

        val currentFragment =
            navHost?.childFragmentManager?.fragments?.first() as AuthB2CFragment

        currentFragment.onAuthError(
            errorCode,
            errorMessage
        )
    }

    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    fun updateTvSession(tvSession: TVSession) {
        this.tvSession = tvSession
    }

    /**
     * If a MessageFragment with the shared tag is already shown, only its content is replaced;
     * otherwise a new one is created with the current backListener, which therefore must already
     * be set.
     */
    fun showMessageDialog(dialogBundle: DialogBundle) {

        supportFragmentManager
            .findFragmentByTag(messageFragmentTag)
            ?.run { (this as MessageFragment).updateDialogBundle(dialogBundle) }
            ?: MessageFragment.newInstance(dialogBundle, backListener)
                .show(supportFragmentManager, messageFragmentTag)
    }

    /**
     * The pair named no closes the whole authenticator, while the pair named yes forgets the saved
     * bundle and only dismisses the dialog, so the user stays on the current screen.
     */
    fun showExitDialog() {
        val errorTitle = getString(R.string.C)
        val dialogInfo = DialogType.INFORMATION
        val yes = getString(R.string.M)
        val no = getString(R.string.T)
        val noListener = { closeAuthenticator() }
        val yesListener = { this.dialogBundle = null; removeMessageFragment() }
        val dialogBundle =
            DialogBundle(errorTitle, true, no to noListener, yes to yesListener, false, null, null, null, dialogInfo)
        this.dialogBundle = dialogBundle
        showMessageDialog(dialogBundle)
    }

    /**
     * Both actions share one listener that calls onSuccess, so either button finishes the activity
     * with the same result code.
     */
    fun showInternetConnectionLost() {
        val dialogType = DialogType.INFORMATION
        val title = getString(com.lorranix.common.ui.R.string.e)
        val retry = resources.getString(R.string.A1)
        val listener = { onSuccess() }
        val cancel = resources.getString(com.lorranix.common.ui.R.string.f)
        // The bundle is stored before showing so that a recreation while the dialog is open brings
        // it back.
        val bundle = DialogBundle(title, false, retry to listener, cancel to listener, false, null, null, null, dialogType)
        dialogBundle = bundle
        showMessageDialog(bundle)
    }

    fun closeAuthenticator() {
        AppAuthenticator.Companion.close(this)
    }

    /**
     * Uses the Google client id from authConfig; googleAuth adds this option to its credential
     * request.
     */
    fun createGoogleSignInOption(): GetSignInWithGoogleOption =
        GetSignInWithGoogleOption.Builder(authConfig.googleClientId).build()

    /**
     * Connection and request errors go to the view model, while expiry, failure, error and cancel
     * are reported straight to AppAuthenticator with this activity.
     */
    override fun onConnectionError(throwable: Throwable) {
        authViewModel.onConnectionError(throwable)
    }

    override fun onExpired() {
        AppAuthenticator.Companion.reportExpired(this)
    }

    override fun onRequestError(throwable: Throwable) {
        authViewModel.onRequestError(throwable)
    }

    override fun onFailure(throwable: Throwable) {
        AppAuthenticator.Companion.reportFailure(this, throwable)
    }

    override fun onSuccess() {
        setResult(5555555)
        finish()
    }

    /**
     * The session goes to the view model before finish, so the view model gets it while the
     * activity is still alive.
     */
    override fun onSessionLoaded(tvSession: TVSession) {
        authViewModel.onSessionLoaded(tvSession)
        finish()
    }

    override fun onError(throwable: Throwable) {
        AppAuthenticator.Companion.reportError(this, throwable)
    }

    override fun onCancel() {
        AppAuthenticator.Companion.reportCancel(this)
    }

    /**
     * The selected session is reported first; then the tariff's name, monthly price and id are
     * serialized to JSON for PaymentActivity, and request code 34 marks the result for
     * onActivityResult.
     */
    fun openPayment(tariff: Tariff) {
        tvSession?.run {
            authViewModel.onTariffSelected(this)
        }
        val intent = Intent(this, PaymentActivity::class.java).apply {
            putExtra(
                "tariff_model",
                gsonUtils.gson.toJson(PaymentTariffModel(tariff.name, tariff.pricePerMonth, tariff.id))
            )
            putExtra("undefined", 1)
        }
        startActivityForResult(intent, 34)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 712543) {
            //If the Google Sign In process was cancelled, don't proceed further.
            if (resultCode != Activity.RESULT_CANCELED) {
                //Start the Google Authentication Process
                progressBar.visibility = View.VISIBLE
                googleAuth()
            }
        } else {
            // A result from the payment screen, whatever its resultCode, finishes this activity
            // with RESULT_OK when it was opened from the Tariff menu (the device is signed in);
            // in the sign-in flow the tariffs page stays, reloading the balance on resume.
            // Every non-sign-in result is also forwarded to stbUniqProvider.
            if (requestCode == 34 && fromTariff) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            stbUniqProvider.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * getCredential is a suspending call that may show the system account picker; it runs on
     * Dispatchers.IO, so every UI change made from here is posted with runOnUiThread.
     */
    fun googleAuth() {
        val credentialManager = CredentialManager.create(this)
        val googleSignRequest = GetCredentialRequest.Builder()
            .addCredentialOption(createGoogleSignInOption())
            .build()
        CoroutineScope(Dispatchers.IO).launch {
            try {

                val authenticateResponse =
                    credentialManager.getCredential(this@AuthOmegaTvActivity, googleSignRequest)
                handleGoogleCredential(authenticateResponse)

            } catch (e: NoCredentialException) {
                hideProgressAndReset()
                e.printStackTrace()
                // The exception message, when present, is passed along so the fragment can show
                // the reason next to the error code.
                if (e.message != null) {
                    showError(GoogleAuthErrorConst.noCredentialError(), e.message)
                } else {
                    showError(GoogleAuthErrorConst.noCredentialError())
                }
            } catch (e: GetCredentialCancellationException) {
                // A cancellation by the user only resets the loaders and shows no error.
                hideProgressAndReset()
            } catch (e: GetCredentialProviderConfigurationException) {
                hideProgressAndReset()
                e.printStackTrace()
                showError(GoogleAuthErrorConst.providerConfigurationError())
            } catch (e: GetCredentialException) {
                hideProgressAndReset()
                e.printStackTrace()
                showError(GoogleAuthErrorConst.getCredentialError())
            }
        }
    }

    /**
     * Only a CustomCredential whose type is the Google ID token type is accepted. Any other custom
     * type and any non-custom credential each map to their own error code, so the fragment can
     * tell them apart.
     */
    fun handleGoogleCredential(
        result: GetCredentialResponse
    ) {
        when (val credential = result.credential) {
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        //Extract GoogleIdToken credential from CustomCredential
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                        // Called from the IO coroutine, so hiding the bar must be posted to the
                        // main thread.
                        runOnUiThread { hideProgressBarForCredential() }
                        passIdTokenToFragment(googleIdTokenCredential.idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        showErrorOnUi(GoogleAuthErrorConst.tokenParsingError())
                    }
                } else {
                    showErrorOnUi(GoogleAuthErrorConst.unexpectedCredentialTypeError())
                }
            }

            else -> {
                showErrorOnUi(GoogleAuthErrorConst.unsupportedCredentialError())
            }
        }
    }

    private fun hideProgressBarForCredential() {
        progressBar.visibility = View.GONE
    }

    /**
     * The base class handler is never called, so back never closes the activity directly. In B2C
     * or combined mode the nav host's current child decides: the device manager handles back
     * itself through its listener, and any other screen gets the exit dialog. If there is no nav
     * host, nothing happens.
     */
    override fun onBackPressed() {
        if (authConfig.isOmegaB2c || authConfig.isOmegaBoth) {
            val rootNavFragment = supportFragmentManager.fragments.first() as? NavHostFragment
            rootNavFragment?.run {
                when (val currentFragment = childFragmentManager.fragments[0]) {
                    is SelectTariffFragment -> showExitDialog()
                    is DeviceManagerFragment -> {
                        // A null backPressedListener makes back do nothing on this screen.
                        currentFragment.backPressedListener?.onBackRequested()
                    }

                    else -> {
                        showExitDialog()
                    }
                }
            }
        } else {
            showExitDialog()
        }
    }

    override fun onComplete() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSessionUpdated(tvSession: TVSession) {
        authViewModel.onSessionUpdated(tvSession)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the layout is inflated with the stored language.
        applyAppLocale()
        this.apply {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setContentView(R.layout.activity_auth_omegatv)
            progressBar = findViewById(R.id.X2)
            // The portrait check below runs later and wins: on a phone with isLandscapeOnly set,
            // landscape is requested first and then replaced by portrait.
            if (authConfig.isLandscapeOnly) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            if (!AndroidUtil.isAndroidTv(this@AuthOmegaTvActivity) &&
                !AndroidUtil.isRemoteControlDevice(this@AuthOmegaTvActivity)
            ) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            fromTariff = if (intent.getStringExtra("caller") == "tariff") true else false

            // Makes this activity the view model's receiver for auth results; the view model then
            // calls back into the dispatcher methods above.
            authViewModel.appAuthDispatcher = this@AuthOmegaTvActivity
            // Attached here and released in onDestroy, so the provider's lifetime matches the
            // activity's.
            stbUniqProvider.attach(this)
            savedInstanceState?.run {
                (this.getSerializable("dialog_bundle"))?.run {
                    val restoredBundle = this as DialogBundle
                    // showMessageDialog needs a backListener before onResume has set one; onResume
                    // replaces this one with a listener that also clears dialogBundle.
                    backListener = object : DialogListener {
                        override fun onBackPressed() {
                            removeMessageFragment()
                        }
                    }

                    showMessageDialog(restoredBundle)
                }
            }
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the activity is still fully usable.
        stbUniqProvider.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The message dialog is dropped on every pause; dialogBundle is kept, so the dialog can be
        // saved and shown again after recreation.
        removeMessageFragment()
        unregisterReceiver(networkChangeReceiver)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads the session stored by onSaveInstanceState and overwrites tvSession only when one
        // was stored.
        gsonUtils.getTvSession()?.run {
            tvSession = gsonUtils.getTvSession()
        }
    }

    override fun onResume() {
        super.onResume()
        registerNetworkReceiver()
        // Dismissing the dialog with back clears dialogBundle, so a dialog the user closed is not
        // saved again.
        backListener = object : DialogListener {
            override fun onBackPressed() {
                dialogBundle = null
                removeMessageFragment()
            }
        }

        val messageFragment = supportFragmentManager.findFragmentByTag(messageFragmentTag)
        (messageFragment as? MessageFragment)?.updateBackListener(backListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the last dialog built by showExitDialog or showInternetConnectionLost is saved,
        // unless the user dismissed it.
        dialogBundle?.run { outState.putSerializable("dialog_bundle", this) }
        // The session is stored through gsonUtils rather than in outState, and
        // onRestoreInstanceState reads it back from there.
        tvSession?.run { gsonUtils.setTvSession(this) }
    }

    companion object
}
