/*
 * model() wires an AuthViewModel with a real authenticator, request creator and B2C services, all
 * aimed at the stub server's base URL. A ResultDispatcher copies loaded sessions and request
 * errors into lists, which the tests poll through b2c.until and b2c.await because answers come on
 * background threads. Each model() call also stores the phone auth method and error converter it
 * built. phoneModel() reuses them, so it must follow a model() call. Tests steer outcomes by
 * editing the server's mutable state between calls.
 */
package com.lorranix.omegatv.auth.ui.b2c

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorranix.omegatv.auth.ui.activation.ActivationFragment
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentTestApp
import com.lorranix.omegatv.auth.ui.b2c.tutorial.TutorialHost
import org.robolectric.shadows.ShadowDialog
import com.lorranix.omegatv.auth.ui.b2c.welcome.WelcomePageFragment
import android.app.Application
import android.provider.Settings
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.persistence.PreferenceStoreStrategy
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.EndpointConfig
import com.lorranix.core.QrAuthEndpointConfig
import com.lorranix.core.SuccessAuthListener
import com.lorranix.core.exception.OutdatedAppException
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatv.auth.data.storage.ApiAnswerCache
import com.lorranix.omegatv.auth.data.storage.AuthPreferences
import com.lorranix.omegatv.auth.di.AuthDatabase
import com.lorranix.omegatv.auth.di.RetrofitClientChanger
import com.lorranix.omegatv.auth.domain.AuthRequestCreator
import com.lorranix.omegatv.auth.domain.Authenticator
import com.lorranix.omegatv.auth.domain.internal.AccessToken
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider
import com.lorranix.omegatv.auth.misc.DeviceIdentifierProvider
import com.lorranix.omegatv.auth.misc.MACProvider
import com.lorranix.omegatv.auth.misc.UserAgentProvider
import com.lorranix.omegatv.auth.ui.AuthErrorConverter
import com.lorranix.omegatv.auth.ui.QrAuthMethod
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.auth.RemoteConfigProvider
import com.lorranix.omegatv.auth.ui.base.NavigationCommand
import com.lorranix.omegatv.auth.ui.data.PreferencesHelperImpl
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.tools.analytics.AnalyticsManager
import com.lorranix.omegatv.auth.ui.b2c.phoneinput.PhoneInputViewModel
import com.lorranix.omegatvb2c.PhoneAuthMethod
import com.lorranix.omegatvb2c.di.AuthB2CModule
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import okhttp3.OkHttpClient
import android.os.Looper
import com.lorranix.omegatvb2c.di.B2CCoreModule
import org.robolectric.Shadows.shadowOf
import stubserver.State
import stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

/**
 * The sign-in view model with its real authenticator and B2C layer against the stand-in server:
 * device sign-in, its retry on the next domain and its error codes, partner code, partner customer token, phone + SMS, QR on the TV.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentTestApp::class)
class AuthViewModelTest {
    private val b2c = B2cStub()
    private val context = b2c.context
    private val state = b2c.server.state()
    /**
     * Filled only by the dispatcher set in model(); tests wait on these lists rather than on the
     * model's live data.
     */
    private val sessions = mutableListOf<TVSession>()
    private val requestErrors = mutableListOf<Throwable>()
    /**
     * Reassigned on every model() call, so phoneModel() always gets the pieces of the most recent
     * model.
     */
    private lateinit var phoneAuth: PhoneAuthMethod
    private lateinit var errors: AuthErrorConverter

    @After
    fun stop() = b2c.stop()

    /** A fresh device signed in at the stand-in (device auth), as each phone, PIN and Google sign-in starts from. */
    private fun signedInDevice(): AuthViewModel {
        // Clears any B2C session so the device sign-in starts without an account.
        b2c.sessions.clearSession()
        val model = model(AuthConfig())
        model.authorize()
        // Returns once the dispatcher has recorded the device session.
        b2c.until { sessions.isNotEmpty() }
        return model
    }

    /**
     * Every endpoint, the CMS one included, points at base, which defaults to the server's root
     * with a trailing slash; another base lets a test aim the model at a different address.
     */
    private fun model(config: AuthConfig, server: StubServer = b2c.server, base: String = server.baseUrl() + "/"): AuthViewModel {
        // Fixes the secure ANDROID_ID setting before any provider built below can read it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val endpoints = EndpointConfig(false, base, base, base, base, base, base, cmsUrl = base)
        val tokens = AccessTokenManager(
            PreferenceStoreStrategy(PreferenceStoreImpl(context, "auth"), AccessToken.Serializer(), "token"),
            AuthDatabase.getDatabase(context)
        )
        // Attaches a bare Robolectric activity to the shared STB provider before the request
        // creator receives it.
        val stb = STBUniqProvider.getOrCreateInstance().apply { attach(Robolectric.buildActivity(Activity::class.java).get()) }
        val mac = MACProvider(context)
        val storage = AppStorage.getInstance(context)
        // The creator, authenticator and error converter share one token manager, so a token
        // stored by the sign-in is the one the converter sees.
        val creator = AuthRequestCreator(
            config, RetrofitClientChanger(OkHttpClient(), endpoints),
            DeviceIdentifierProvider(context, config, mac, AuthPreferences(context)),
            UserAgentProvider(context, storage), tokens, stb, mac, AuthPreferences(context), endpoints, b2c.schedulers
        )
        val authenticator = Authenticator(
            b2c.schedulers, tokens, ApiAnswerCache(PreferenceStoreImpl(context, "answers")), creator, config,
            AuthDatabase.getDatabase(context), LoggerManager.getOrCreateInstance(context),
            object : SuccessAuthListener { override fun onAuthSuccess(kinozal: Boolean) {} }
        )
        val authModule = AuthB2CModule()
        val gson = GsonUtils(context, storage)
        // Phone auth and QR auth get separate OkHttp builders; only the phone service's client
        // carries the B2C token interceptor reading b2c.sessions.
        return AuthViewModel(
            authModule.providePhoneAuthMethod(
                authModule.provideMysteryRepository(authModule.provideMysteryService(OkHttpClient.Builder(), endpoints), b2c.schedulers),
                authModule.provideAuthRepository(authModule.provideAuthB2CService(
                    OkHttpClient.Builder().addInterceptor(B2CCoreModule().provideAuthTokenInterceptor(b2c.sessions, context)), endpoints
                ), b2c.schedulers), b2c.sessions
            ).also { phoneAuth = it },
            AuthErrorConverter(ConnectionChecker(context), tokens, b2c.resources).also { errors = it },
            GetDeviceActivationCode(b2c.devices), GetUserInfoUseCase(b2c.users, storage, b2c.schedulers),
            authenticator, b2c.schedulers, b2c.resources, PreferencesHelperImpl(context),
            EventTracker(object : AnalyticsManager() {}), config, b2c.sessions, gson, GoogleServiceUtils(context), storage,
            Locale.ENGLISH, tokens, LoggerManager.getOrCreateInstance(context),
            QrAuthMethod(authModule.provideAuthB2CService(OkHttpClient.Builder(), endpoints), b2c.sessions, storage,
                QrAuthEndpointConfig("http", "127.0.0.1", "qr", "ref", "dl", "pkg", null), gson),
            GetAvailableTariffsUseCase(b2c.tariffs, b2c.schedulers, storage), RemoteConfigProvider
        ).apply {
            // Connection errors, completion and session updates are dropped, so no test here can
            // wait on them.
            setResultDispatcher(object : ResultDispatcher {
                override fun onSessionLoaded(tvSession: TVSession) { sessions += tvSession }
                override fun onConnectionError(throwable: Throwable) {}
                override fun onRequestError(throwable: Throwable) { requestErrors += throwable }
                override fun onComplete() {}
                override fun onSessionUpdated(tvSession: TVSession) {}
            })
        }
    }

    private fun phoneModel(device: AuthViewModel) = AppStorage.getInstance(context).let { storage ->
        PhoneInputViewModel(phoneAuth, device.authenticator, GetUserInfoUseCase(b2c.users, storage, b2c.schedulers),
            GetDeviceActivationCode(b2c.devices), UnbindDeviceUseCase(b2c.devices), errors, b2c.schedulers, b2c.resources,
            AuthConfig(), storage, GsonUtils(context, storage))
    }

    /**
     * Null unless the latest navigation event is a NavigationCommand.To, which lets tests reset
     * navigationEvents to null and wait for a fresh action.
     */
    private fun AuthViewModel.lastAction() = (navigationEvents.value as? NavigationCommand.To)?.directions?.actionId

    @Test
    fun deviceSignInErrorsMapToSuspendOutdatedOrRetry() {
        val model = model(AuthConfig())
        model.authorize()
        b2c.until { sessions.isNotEmpty() }
        // The device record with no customer and no playlist, which the first authorize created.
        val device = state.devices.values.first { !it.playlist && it.customerId == null }
        // Each pass clears all three flags and then sets one, so every flag is checked alone; all
        // three must lead to the same action id.
        for (mark in listOf<(State.Device) -> Unit>({ it.blocked = true }, { it.paused = true }, { it.regionLimited = true })) {
            device.blocked = false; device.paused = false; device.regionLimited = false
            mark(device)
            // Without this reset lastAction() would still hold the previous pass's action and the
            // wait would end at once.
            model.navigationEvents.value = null
            model.authorize()
            b2c.until { model.lastAction() != null }
            assertEquals(R.id.i, model.lastAction())
        }
        device.regionLimited = false
        // With every flag cleared, activateDevice with "0000" must end in an error dialog rather
        // than a navigation.
        model.activateDevice("0000")
        b2c.until { model.dialogData.value != null }
        assertEquals(com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType.ERROR, model.dialogData.value!!.type)
        // A minimum version no build can reach makes the next authorize fail; single() also proves
        // no earlier step reported a request error.
        state.hls.minVersion = Int.MAX_VALUE
        model.authorize()
        b2c.until { requestErrors.isNotEmpty() }
        assertTrue(requestErrors.single() is OutdatedAppException)
    }

    @Test
    fun aFailedSignInIsRetriedOnTheNextDomainOfTheList() {
        // The listed domain is the working server, while the model's own base is port 1 on
        // localhost, where connecting fails, so a session can only come from the retry on the
        // list.
        AppStorage.getInstance(context).putString(AppStorage.listDomains, """{"domains":["${b2c.server.baseUrl()}/"]}""")
        val model = model(AuthConfig(), base = "http://127.0.0.1:1/")
        model.authorize()
        // Up to 60 rounds, each advancing main-looper time by 500 ms, cover about 30 s of looper
        // time, so delays before the retry elapse without real waiting.
        repeat(60) { if (sessions.isEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(20) } }
        // Cleared before the assertion so the domain list is removed even when the assertion
        // fails.
        AppStorage.getInstance(context).putString(AppStorage.listDomains, null)
        assertEquals(1, sessions.size)
    }

    /** A promo session with B2C on opens the first-run offer with the promo's days left. */
    @Test
    fun aPromoSessionOpensTheStartTariffOfferWithItsDaysLeft() {
        // expired is 5, the number the offer's navigation must carry as countDays.
        state.hls.promo = mapOf("expired" to 5, "promo_add_interval" to 60)
        val model = model(AuthConfig(isEnableB2C = true))
        model.authorize()
        b2c.until { model.lastAction() != null }
        assertEquals(R.id.action_global_startTariffFragmentDialog, model.lastAction())
        assertEquals(5, (model.navigationEvents.value as NavigationCommand.To).directions.arguments.getInt("countDays"))
    }

    /**
     * Walks the tree depth first and keeps the text of each TextView leaf in order; other leaves
     * add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aPartnerCustomerTokenIsTradedForTheAccountSession() {
        b2c.sessions.clearSession()
        val model = model(AuthConfig(isEnableB2C = true))
        model.authorize()
        // The session's uniqDevice is the key of this device's record on the server.
        val uniq = b2c.await(model.sessionData)!!.uniqDevice
        // Binding the device to the customer and giving the customer a token on the server is what
        // lets the second authorize obtain the account session.
        state.devices[uniq]!!.customerId = b2c.customer.id
        b2c.customer.customerToken = "partner-token"
        model.authorize()
        b2c.until { sessions.isNotEmpty() }
        assertTrue(b2c.sessions.hasSession())
    }

    /** The phone screen's model opens the pin step once the SMS is sent and the code binds this device; 3 wrong codes lock the pin step. */
    @Test
    fun phoneScreenPinStepSignsTheDeviceInAndLocksAfterWrongCodes() {
        // Besides signing in, this call sets phoneAuth and errors, which phoneModel() needs.
        val device = signedInDevice()
        val model = phoneModel(device)
        model.sendLoginPhone(b2c.customer.phone.toString(), true)
        assertEquals(true, b2c.await(model.pinStepRequested))
        // The last pending entry holds the code the server issued for this phone.
        model.submitLoginPin(state.pending.values.last().code.toString())
        val session = b2c.await(model.session)!!
        assertEquals(b2c.customer.id, state.devices[session.uniqDevice]!!.customerId)
        // pinMessage is cleared before each wrong code, so each await sees that attempt's message,
        // not the previous one.
        repeat(3) { model.pinMessage.value = null; model.submitLoginPin("1"); b2c.await(model.pinMessage) { !it.isNullOrEmpty() } }
        assertEquals(true, b2c.await(model.pinBlocked))
    }

    /** Activation screen: a suspended device gets the suspend dialog with its message and the partner's contacts. */
    @Test
    fun activationScreenShowsTheSuspendDialogForAPausedDevice() {
        val device = model(AuthConfig())
        device.authorize()
        b2c.until { sessions.isNotEmpty() }
        // The device is paused only after sign-in, so the activation screen, not the sign-in,
        // finds it suspended.
        state.devices[sessions.single().uniqDevice]!!.paused = true
        val model = phoneModel(device)
        // The test app's inject hook hands the fragment a factory that returns this prepared
        // model, so the fragment uses it instead of building its own.
        ApplicationProvider.getApplicationContext<PaymentTestApp>().inject = {
            (it as ActivationFragment).viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
            }
            it.authConfig = AuthConfig()
        }
        val activity = Robolectric.buildActivity(TutorialHost::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so it has started before the dialog wait
        // begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ActivationFragment()).commitNow()
        b2c.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Collects every TextView text in the dialog; the list doubles as the failure message of
        // both assertions.
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), context.getString(R.string.serviceSuspendedMessage) in shown)
        assertTrue(shown.toString(), state.company.name in shown)
    }

    @Test
    fun qrSignInWaitsUntilAPhoneBindsTheDevice() {
        // A second server on port 8089; model() points every endpoint at it, while the customer id
        // still comes from b2c.
        val hls = StubServer.start(8089)
        try {
            qrSignIn(model(AuthConfig(), hls), hls.state())
        } finally {
            hls.stop()
        }
    }

    private fun qrSignIn(model: AuthViewModel, state: State) {
        // The test waits for the QR input state after the first call and reads the link only after
        // the second.
        model.generateQR()
        b2c.await(model.viewStateUi) { it == AuthViewModel.ViewState.INPUT_QR }
        model.generateQR()
        val link = b2c.await(model.bitmapUi)!!
        // The link ends with the device's uniq, which keys its record on this server.
        val device = state.devices[link.substringAfterLast('/')]!!
        // Half a second with no customer bound must leave no session.
        Thread.sleep(500)
        assertTrue(sessions.isEmpty())
        device.customerId = b2c.customer.id
        // Up to 300 rounds of 20 ms, about 6 s, for the polling to see the binding and load a
        // session.
        repeat(300) { if (sessions.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(device.uniq, sessions.single().uniqDevice)
    }
}
