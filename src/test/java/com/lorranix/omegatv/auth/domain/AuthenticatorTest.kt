/*
 * Drives the real Authenticator against a StubServer on a free port, with AuthRequestCreator and
 * its providers wired by hand in signIn. Both schedulers are trampoline, so the Rx chain runs on
 * the subscribing thread. The test still idles the main looper and polls, because some steps post
 * to it. Each test swaps in an OkHttpClient whose interceptor fails, records or rewrites traffic.
 * Two hooks reach into signIn: made runs after construction but before authenticate, and
 * beforeAnswer runs after subscribing but before the wait.
 */
package com.lorranix.omegatv.auth.domain

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.persistence.PreferenceStoreStrategy
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.EndpointConfig
import com.lorranix.core.SuccessAuthListener
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.omegatv.auth.data.storage.ApiAnswerCache
import com.lorranix.omegatv.auth.data.storage.AuthPreferences
import com.lorranix.omegatv.auth.di.AuthDatabase
import com.lorranix.omegatv.auth.di.RetrofitClientChanger
import com.lorranix.omegatv.auth.domain.internal.AccessToken
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider
import com.lorranix.omegatv.auth.misc.DeviceIdentifierProvider
import com.lorranix.omegatv.auth.misc.MACProvider
import com.lorranix.omegatv.auth.misc.UserAgentProvider
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Device sign-in against the stand-in server gives a playback session and keeps the token; the STB id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticatorTest {
    private val server = StubServer.start(0)
    private val context: Application = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    /**
     * A single instance per test is shared by the Authenticator, the request creator and the
     * assertions. That lets tests compare the session token with tokens.currentToken.
     */
    private val tokens by lazy {
        AccessTokenManager(PreferenceStoreStrategy(PreferenceStoreImpl(context, "auth"), AccessToken.Serializer(), "token"), AuthDatabase.getDatabase(context))
    }

    /**
     * The default activity is only built, not set up. The companion-service test passes a set-up
     * one so its started activity is recorded.
     */
    private fun signIn(activity: Activity = Robolectric.buildActivity(Activity::class.java).get(), client: OkHttpClient = OkHttpClient(), made: (Authenticator) -> Unit = {}, beforeAnswer: () -> Unit = {}): TVSession {
        // ANDROID_ID is set before DeviceIdentifierProvider is created, so every run sends the
        // same device identifier.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val base = server.baseUrl() + "/"
        val config = AuthConfig()
        // Every endpoint points at the same base URL. The trailing slash is added because Retrofit
        // base URLs must end with one.
        val endpoints = EndpointConfig(false, base, base, base, base, base, base, cmsUrl = base)
        val schedulers = object : SchedulerProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        // STBUniqProvider is a process-wide instance. The companion-service test reaches this same
        // instance through getInstance to deliver the activity result.
        val stb = STBUniqProvider.getOrCreateInstance().apply { attach(activity) }
        val mac = MACProvider(context)
        val creator = AuthRequestCreator(
            config, RetrofitClientChanger(client, endpoints),
            DeviceIdentifierProvider(context, config, mac, AuthPreferences(context)),
            UserAgentProvider(context, AppStorage.getInstance(context)), tokens, stb, mac,
            AuthPreferences(context), endpoints, schedulers
        )
        val authenticator = Authenticator(
            schedulers, tokens, ApiAnswerCache(PreferenceStoreImpl(context, "answers")), creator, config,
            AuthDatabase.getDatabase(context), LoggerManager.getOrCreateInstance(context),
            object : SuccessAuthListener { override fun onAuthSuccess(kinozal: Boolean) {} }
        )
        // This runs before authenticate, so anything subscribed here sees the events of the first
        // sign-in.
        made(authenticator)

        var session: TVSession? = null
        // Errors are rethrown instead of swallowed, so a failed sign-in does not just leave
        // session null.
        authenticator.authenticate().subscribe({ session = it }, { throw it })
        beforeAnswer()
        // Polls at most 100 rounds of 50 ms, about 5 s, idling the main looper each round. If
        // nothing arrived, session!! then fails.
        for (i in 0 until 100) {
            if (session != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        return session!!
    }

    @Test
    fun deviceSignInGivesASessionWithContentUrlsAndStoresTheToken() {
        val s = signIn()
        assertTrue(s.dataSource.toString().contains(server.baseUrl()))
        assertNotNull(s.companyInfo)
        assertEquals(s.token, tokens.currentToken?.token)
        // the device's record keeps the parameters its sign-in was sent with
        val stored = { AuthDatabase.getDatabase(context).authDao().fetchAuthInfo().blockingGet().firstOrNull() }
        // The auth record is written asynchronously, so it is polled for up to about 5 s before
        // being read.
        for (i in 0 until 100) if (stored() == null) Thread.sleep(50)
        assertEquals(s.uniqDevice, stored()!!.uniq)
        assertTrue(stored()!!.hash.isNotEmpty() && stored()!!.hashMode.isNotEmpty() && stored()!!.version.isNotEmpty())
    }

    /** Failed sign-in requests are retried, five in a row at most: a successful sign-in starts the count again, so three failures before it and three after are all retried. */
    @Test
    fun aSuccessfulSignInStartsTheRetryCountAgain() {
        // Post-decrement makes exactly three requests throw: 3, 2 and 1 are above 0. The fourth
        // sees 0 and proceeds.
        var failures = 3
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (failures-- > 0) throw ConnectException("unreachable") else chain.proceed(chain.request())
        }.build()
        val attempts = mutableListOf<String>()
        lateinit var authenticator: Authenticator
        // Each retry event is recorded and answered with scheduleReauth(true), which keeps the
        // sign-in going after a failure.
        signIn(client = client, made = { a ->
            authenticator = a
            a.getRetryInfoSubject().subscribe { attempts += it.messageAttempts; a.scheduleReauth(true) }
        })
        // The counter is reset for a second sign-in on the same Authenticator and subscriber.
        failures = 3
        var result: Any? = null
        // Errors land in result too, so if the retries run out the assertion message shows the
        // Throwable.
        authenticator.authenticate().subscribe({ result = it }, { result = it })
        for (i in 0 until 100) {
            if (result != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertTrue("$result", result is TVSession)
        // Traced: three failures give 1/5, 2/5 and 3/5, and the fourth request succeeds. The
        // second round logs 1/5 to 3/5 again rather than 4/5 to 6/5.
        assertEquals(listOf("1/5", "2/5", "3/5", "1/5", "2/5", "3/5"), attempts)
    }

    /** With the companion service installed, its STB id is asked for (request 375) and sent with the sign-in as stb_uniq. */
    @Test
    fun theCompanionServicesStbIdGoesWithTheSignIn() {
        val service = "com.lorranix.service"
        // The package is installed and its launcher activity is made resolvable, so the package
        // manager finds the companion service.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = service; applicationInfo = ApplicationInfo().apply { packageName = service } })
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(service),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = service; name = "$service.Main" } })
        // The activity is fully set up here, so its shadow records startActivityForResult.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sent = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val body = okio.Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            sent += chain.request().url.toString() + " " + body
            chain.proceed(chain.request())
        }.build()
        // The trailing lambda is beforeAnswer. It runs once the sign-in is subscribed and the
        // provider has already asked for the id. It then answers with the "UN" extra.
        signIn(activity, client) {
            assertEquals(375, shadowOf(activity).nextStartedActivityForResult.requestCode)
            STBUniqProvider.getInstance()!!.onActivityResult(375, Activity.RESULT_OK, Intent().putExtra("UN", "STB-0001"))
        }
        assertTrue(sent.toString(), sent.any { "stb_uniq=STB-0001" in it })
    }

    /** A successful sign-in answer without a company object ("message") gives the session of its playlist URL. */
    @Test
    fun aSignInAnswerWithoutACompanyStillGivesTheSession() {
        fun strip(o: Any?) {
            if (o is JSONObject) { if (o.opt("message") is JSONObject) o.remove("message"); o.keys().forEach { strip(o.opt(it)) } }
        }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // The original content type is kept for the rewritten body. The body is rebuilt
            // because string() consumes the original.
            val type = response.body!!.contentType()
            val json = JSONObject(response.body!!.string()).also(::strip)
            response.newBuilder().body(json.toString().toResponseBody(type)).build()
        }.build()
        val s = signIn(client = client)
        assertTrue(s.dataSource.toString().contains(server.baseUrl()))
    }
}
