/*
 * Runs the app's startup flow: it stores startup settings in AppStorage, authenticates, optionally
 * checks for an APK update, asks for an age rating, may show a splash page, and then routes to the
 * main screen. onCreate writes the stored language, B2C mode, domain list and analytics IDs, then
 * startAuth subscribes to the view model's authenticate Completable. On success it schedules
 * recommended-program updates and either runs checkUpdate or goes straight to showAgeRatingDialog.
 * On an OutdatedAppException it may try an update before waiting on a critical-update dialog, and
 * any other error calls restartApp. The auth subscription, result-wait flag, install observer and
 * update-checked flag carry state between lifecycle callbacks, and cleanupAuth releases the
 * updater, the subscription and the view-model attachment.
 */
package com.lorranix.ngtv.ui.auth

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.models.SplashInfo
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.core.AuthConfig
import com.lorranix.core.exception.OutdatedAppException
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.debuglogger.data.Event
import com.lorranix.debuglogger.LoggerSettings
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.MigrationContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.models.channel.RecommendedProgram
import com.lorranix.ngtv.databinding.ActivityAuthBinding
import com.lorranix.ngtv.deeplink.DeeplinkHandler
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.initializereciever.RecommendedProgramsUpdater
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater
import com.lorranix.ngtv.ui.activity.BaseRouterActivity
import com.lorranix.ngtv.utils.AppUtil
import com.lorranix.ngtv.utils.IntentUtils
import com.lorranix.ngtv.utils.UpdateUtils
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.data.repository.AuthRepositoryImpl
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import dagger.android.AndroidInjection
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * activityRouter and dialogManager are not declared here and are used from the base class.
 * Dependencies are injected when injectComponent is called, not in onCreate.
 */
class AuthActivity : BaseRouterActivity() {

    companion object {
        /**
         * Runs once, when the companion object is first initialized. onCreate sets the same flag
         * again on each creation.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Lives in the companion, so it is shared by every instance. It starts true and is only
         * read in this class, by showProgressDelayed.
         */
        private var progressVisible = true
    }

    @Inject
    lateinit var guidePreferences: PreferencesContract.GuidePreferences


    @Inject
    lateinit var appDatabase: AppDatabase
    @Inject
    lateinit var deepLinkHandler: DeeplinkHandler

    @Inject
    lateinit var sessionManager: B2CSessionManager


    lateinit var pbAuth: ProgressBar

    lateinit var splashWV: WebView

    /**
     * True while the splash WebView page is up. onBackPressed acts only then, and both JavaScript
     * callbacks clear it before leaving.
     */
    var splashShown = false

    /**
     * Holds the running authenticate subscription so that startAuth, disposeAuth and cleanupAuth
     * can cancel it before a new run or on teardown.
     */
    private var authDisposable: Disposable? = null
    /**
     * Set by startActivityForResult for request code 375 and cleared by openMainScreen. While it
     * is set, onStop cancels auth and detaches the view model.
     */
    private var awaitingResult: Boolean = false
    /**
     * Becomes non-null once registerInstallObserver has run. onResume checks it so the observer is
     * registered only once, and onDestroy unregisters it.
     */
    private var installObserver: ContentObserver? = null
    /**
     * Set on the first checkUpdate call. From then on, onResume on API 26+ repeats the update
     * check when package installs are allowed.
     */
    private var updateChecked: Boolean = false

    lateinit var viewModel: AuthViewModel
    /**
     * Assigned in routeAfterSplash before showSplashPage runs. splashShown is true only after
     * that, so onBackPressed can read it safely.
     */
    lateinit var splashInfo: SplashInfo

    lateinit var binding: ActivityAuthBinding

    @Inject
    lateinit var authConfig: AuthConfig
    @Inject
    lateinit var loggerManager: LoggerManager
    @Inject
    lateinit var authRepositoryImpl: AuthRepositoryImpl
    @Inject
    lateinit var migrationManager: MigrationContract.MigrationManager
    @Inject
    lateinit var sharedPrefManager: PreferencesContract.PlaybackPreferences
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var mainApkUpdater: MainApkUpdater
    @Inject
    lateinit var appStorage: AppStorage
    @Inject
    lateinit var gsonUtils: GsonUtils


    override fun injectComponent(component: AppComponent) {
        injectDependencies()
    }

    /**
     * Replaces the stored intent so later reads, such as getIntentFilePath and
     * loadRecommendedChannel, see the new one. It then cancels the running auth, lets the
     * deep-link handler see the intent and authenticates again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        cleanupAuth()
        deepLinkHandler.handleIntent(intent, this)
        startAuth()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is set. The app instance ID may be stored later, when its async
        // task completes.
        initFirebase()

        binding = ActivityAuthBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        pbAuth = binding.progressBar
        splashWV = binding.webView
        // Writes the chosen language into the resource configuration before getString is called
        // further down in this method.
        applyLocale()
        clearAuthConfigFlag()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        if (authConfig.isLandscapeOnly) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // Copies the listDomains feature value into AppStorage on every creation.
        val listDomains = Features.instance.listDomains.getStringValue(this)
        appStorage.putString(AppStorage.listDomains, listDomains)

        val configuration = resources.configuration
        val screenWidth = configuration.screenWidthDp

        // correctServerTime defaults to true, and that default is written only once. The
        // DefaultSet flag stops later launches from overwriting a value changed elsewhere.
        if(!appStorage.getBoolean(AppStorage.correctServerTimeDefaultSet)) {
            appStorage.putBoolean(AppStorage.correctServerTime, true)
            appStorage.putBoolean(AppStorage.correctServerTimeDefaultSet, true)
        }

        // Until b2cModeSet is stored, B2C mode defaults to on. After that the stored b2cMode value
        // is used. The mode in force is stored for the screens that read b2cMode.
        if(!appStorage.getBoolean(AppStorage.b2cModeSet)) {
            authConfig.isOmegaB2c = true
        } else {
        val b2cMode = appStorage.getBoolean(AppStorage.b2cMode)
            authConfig.isOmegaB2c = b2cMode
        }
        appStorage.putBoolean(AppStorage.b2cMode, authConfig.isOmegaB2c)
        appStorage.putString(AppStorage.privacyUrl, getString(R.string.privacy_policy_url))

        logDisplayMetrics()
        pbAuth.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The view model must exist before handleIntent and startAuth, which both run below and
        // pass this activity into flows that use it.
        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        deepLinkHandler.handleIntent(intent, this)
        // A fresh start authenticates. A restore from saved state resumes at the age-rating step
        // without authenticating again.
        if (savedInstanceState == null) {
            startAuth()
        } else {
            showAgeRatingDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        if (installObserver == null) {
            registerInstallObserver()
        }

        // Runs on every resume, so the progress bar reappears one second later even after onStop
        // has hidden it.
        showProgressDelayed()

        // From API 26 the permission to install packages is granted per app. Once a check has run
        // and the user has granted it, the update check is retried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && updateChecked && packageManager.canRequestPackageInstalls()) {
            retryUpdateCheck()
        }
    }

    override fun onStart() {
        // Both intent readers run before super.onStart, on every start, against the current
        // intent.
        loadRecommendedChannel()
        handleRecommendedIntent()

        // Stores default support contact info only when none is stored yet. The values come from
        // the auth UI library's string resources.
        if(appStorage.getString(AppStorage.supportInfo) == null) {
            val phone = getString(com.lorranix.omegatv.auth.ui.R.string.support_phone)
            val phoneMaks = getString(com.lorranix.omegatv.auth.ui.R.string.support_phone_mask)
            gsonUtils.setSupportInfo(SupportInfo(phone, phoneMaks))
        }

        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    override fun onStop() {
        // Cancels auth only while a child started with request code 375 is open.
        if (awaitingResult) {
            cleanupAuth()
        }

        pbAuth.visibility = View.GONE

        super.onStop()
    }

    override fun onDestroy() {
        cleanupAuth()
        if (installObserver != null) {
            contentResolver.unregisterContentObserver(installObserver as ContentObserver)
        }
        super.onDestroy()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // Only request code 375 marks the activity as waiting; any other code leaves
        // awaitingResult unchanged.
        if (requestCode == 375) {
            awaitingResult = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Special result codes returned by child screens
        when (resultCode) {
            // Result code 7777777 closes this task's whole activity stack through finishAffinity.
            7777777 -> {
                Timber.d("ExitAppCode")
                finishAllActivities()
            }
            // Result code 5555555 drops the current auth subscription and authenticates again from
            // the start.
            5555555 -> {
                Timber.d("ReauthCode")
                disposeAuth()
                startAuth()
            }
            // Result code 48965 turns the guide on and hands the result to the view model as
            // RESULT_OK.
            48965 -> {
                guidePreferences.isGuideEnabled = true
                viewModel.handleAuthResult(requestCode, Activity.RESULT_OK, data)
            }
            else -> viewModel.handleAuthResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back does nothing unless the splash is visible. Then it stores splashInfo.id as the last
     * seen splash, so routeAfterSplash skips that id next time, and opens the main screen.
     */
    override fun onBackPressed() {
        if (splashShown) {
            appStorage.putInt(AppStorage.splashScreen, splashInfo.id)
            logSplashChoice("splash1", "backspace", "")
            openMainScreen()
        }
    }

    private fun finishAllActivities() {
        finishAffinity()
    }

    /**
     * b is the splash id that both callbacks store, and splashInfoUrl is the page loaded into the
     * WebView. The history is cleared first so earlier pages are dropped.
     */
    private fun showSplashPage(b: Int, splashInfoUrl: String) {
        splashWV.clearHistory()

        val webSettings = splashWV.settings
        if (webSettings != null) {
            webSettings.javaScriptEnabled = true
        }

        // Exposed to the page's JavaScript as splashCancel. The page leaves the splash by calling
        // performClickCancel, which records the splash as seen without accepting it.
        val splashCancel = object : Any() {
            // Only methods with this annotation can be called from page JavaScript on current API
            // levels.
            @JavascriptInterface
            fun performClickCancel() {
                splashShown = false
                appStorage.putInt(AppStorage.splashScreen, b)
                logSplashChoice("splash1", "not_interested", "")
                openMainScreen()
            }
        }
        splashWV.addJavascriptInterface(splashCancel, "splashCancel")

        val splashSubmit = object : Any() {
            @JavascriptInterface
            fun performClickSubmit() {
                splashShown = false
                // The accept request is not awaited. Its errors are only logged, and the main
                // screen opens at once.
                authRepositoryImpl.acceptSplash().subscribe({ }, { Timber.e(it) })
                appStorage.putInt(AppStorage.splashScreen, b)
                logSplashChoice("splash1", "interested", "")
                openMainScreen()
            }
        }
        splashWV.addJavascriptInterface(splashSubmit, "splashSubmit")

        splashWV.loadUrl(splashInfoUrl)
        // Set right after loading starts, so Back works even before the page has finished
        // rendering.
        splashShown = true
    }

    private fun injectDependencies() {
        AndroidInjection.inject(this)
    }

    private fun initFirebase() {
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val gmaId = task.result
                appStorage.putString(AppStorage.appInstanceId, gmaId)
            }
        }
        // Read synchronously from the default app's options, unlike the instance ID above.
        val firebaseAppId: String = Firebase.app.options.applicationId
        appStorage.putString(AppStorage.firebaseAppId, firebaseAppId)
    }

    private fun showAgeRatingDialog() {
        // -1 means no rating is stored yet. In that case the dialog's OK button stores 1 and
        // continues, otherwise routing goes on at once.
        if (appStorage.getIntOrMinusOne(AppStorage.ageRating) == -1) {
            dialogManager.showBundleDialog(                DialogBundle(getString(R.string.age_rating_message), positiveButton = Pair(getString(com.lorranix.omegatv.auth.ui.R.string.dialog_ok), { saveAgeRating(1) }), type = DialogType.INFORMATION)
            )
        } else {
            routeAfterSplash()
        }
    }

    private fun saveAgeRating(age: Int) {
        appStorage.putInt(AppStorage.ageRating, age)
        routeAfterSplash()
    }

    /**
     * Clears awaitingResult, then routes with a bundle holding path_to_file when the launch intent
     * points to a local file, or with no extras otherwise.
     */
    private fun openMainScreen() {
        awaitingResult = false
        val filePath = getIntentFilePath()
        if (filePath != null) {
            val bundle = Bundle()
            bundle.putString("path_to_file", filePath)
            activityRouter.route(this, bundle)
        } else {
            activityRouter.route(this)
        }
    }

    /**
     * Shows the splash only when all of these hold: B2C mode is on, the splashUrl feature is not
     * the literal string "null", mediaboxAvailable is set, the parsed id differs from the stored
     * one, and the parsed url is not "null". For example, stored id 3 with parsed id 4 shows the
     * splash, while parsed id 3 skips it.
     */
    private fun routeAfterSplash() {
        if (authConfig.isOmegaB2c) {
            val splashUrl = Features.instance.splashUrl.getStringValue(this)
            if(splashUrl != "null") {
                val curSplash = appStorage.getInt(AppStorage.splashScreen)
                this.splashInfo = gsonUtils.parseSplashInfo(splashUrl)
                val mediaboxAvailable = appStorage.getBoolean(AppStorage.mediaboxAvailable)
                if (mediaboxAvailable && curSplash != splashInfo.id && splashInfo.url != "null") {
                    showSplashPage(splashInfo.id, splashInfo.url)
                } else {
                    openMainScreen()
                }
            } else {
                openMainScreen()
            }
        } else {
            openMainScreen()
        }
    }

    private fun handleAuthError(throwable: Throwable) {
        // If updates are enabled, the updater runs with the second flag. An Error event is logged
        // and calls restartApp, and any other event waits on the critical-update dialog. With
        // updates disabled it waits on the dialog directly.
        if (throwable is OutdatedAppException) {
            val updateFlags = getUpdateFlags()
            if (updateFlags[0]) {
                mainApkUpdater.checkForUpdates(this, updateFlags[1], 0L) { event ->
                    if (event is MainApkUpdater.Event.Error) {
                        LoggerHelper.exceptionLogger.logException(event.throwable)
                        restartApp()
                    } else {
                        showCriticalUpdateDialog()
                    }
                }
            } else {
                showCriticalUpdateDialog()
            }
        } else {
            // Any error other than OutdatedAppException calls restartApp.
            restartApp()
        }
    }

    private fun startAuth() {
        if (migrationManager.isMigrationNeeded()) {
            // The migration is subscribed without handlers and is not awaited, so authentication
            // starts at once.
            migrationManager.migrate().subscribe()
        }
        // Cancels any earlier run so that only one authenticate subscription is live.
        authDisposable.disposeSafely()
        // The graph's SchedulerProvider (AppModule.provideScheduler) gives the main thread as
        // ioScheduler, as PlaybackActivity reads it: the result is observed on the main thread.
        val completable = viewModel.authenticate(this)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribeOn(schedulerProvider.mainScheduler)
            .doOnComplete { LoggerHelper.eventLogger.logAuthSuccess() }
            .doOnError { error ->
                LoggerHelper.eventLogger.logAuthFailure(error)
                LoggerHelper.exceptionLogger.logAuthException(error)
            }

        // On completion the order is fixed: schedule recommended updates, read the update flags,
        // then either checkUpdate or the age-rating step. Both paths end in showAgeRatingDialog.
        authDisposable = completable.subscribeBy(
            onError = { throwable -> handleAuthError(throwable) },
            onComplete = {
                scheduleRecommendedUpdates()
                val updateFlags = getUpdateFlags()
                val isEnabled = updateFlags[0]
                val useCache = updateFlags[1]
                Timber.d("$isEnabled -- $useCache")
                if (updateFlags[0]) {
                    Timber.d("ENABLE UPDATE - 4210001")
                    // Before API 26 the install permission is a global system setting, which the
                    // observer watches. On 26+ onResume handles this instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && installObserver == null) {
                        registerInstallObserver()
                    }
                    checkUpdate(updateFlags[1])
                } else {
                    Timber.d("DISABLE UPDATE - 4210001")
                    showAgeRatingDialog()
                }
            }
        )
    }

    private fun disposeAuth() {
        // Nulling the field after disposal lets later disposeSafely calls see no subscription.
        authDisposable.disposeSafely()
        authDisposable = null
    }

    private fun showProgressDelayed() {
        // Emits one item after one second. The subscriber then shows pbAuth if progressVisible is
        // true.
        val delayedShow = Flowable.just(Any())
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
        delayedShow.subscribe {
            if (pbAuth != null && progressVisible) {
                pbAuth.visibility = View.VISIBLE
            }
        }
    }

    private fun scheduleRecommendedUpdates() {
        // Passes this activity both as context and as the second argument.
        RecommendedProgramsUpdater.start(this, this)
    }

    private fun clearAuthConfigFlag() {
        // Reset on every creation, before authentication starts.
        authConfig.isCheckTrustedNetwork = false
    }

    private fun registerInstallObserver() {
        // Watches the install_non_market_apps system setting. When it reads 1 and updates are
        // enabled, the update check is repeated. deliverSelfNotifications returning true means
        // changes caused by this observer are reported too.
        installObserver = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                if (Settings.System.getInt(contentResolver, "install_non_market_apps", 0) == 1) {
                    val updateFlags = getUpdateFlags()
                    if (updateFlags[0]) {
                        checkUpdate(updateFlags[1])
                    }
                }
            }

            override fun deliverSelfNotifications() = true
        }
        val uriFor = Settings.System.getUriFor("install_non_market_apps")
        val observer = installObserver as ContentObserver
        contentResolver.registerContentObserver(uriFor, true, observer)
    }

    private fun loadRecommendedChannel() {
        if (intent.extras != null) {
            // Reads the program id extra, with -11 when it is absent, and looks it up on the io
            // scheduler. The first match's mediatekaProgramStr is stored. No match leaves storage
            // unchanged, and errors are only printed.
            intent.extras?.getLong(RecommendedProgram.RECOMMENDED_PROGRAM_KEY, -11).let {
                appDatabase.recommendChannelDao.getProgramsById(it ?: -11L)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { list ->
                        list.firstOrNull()?.let { program ->
                            appStorage.putString(AppStorage.mediatekaProgramToPayment, program.mediatekaProgramStr)
                        }
                    }
                    .subscribe({ }, { throwable -> throwable.printStackTrace() })
            }
        }
    }

    private fun handleRecommendedIntent() {
        if (intent.extras != null) {
            // -1 means the extra is absent. Any other value becomes the last watched channel id.
            val recommendedId = intent.getIntExtra("recommended", -1)
            if (recommendedId != -1) {
                sharedPrefManager.lastWatchedChannelId = recommendedId
            }
        }
    }

    /**
     * Returns a path only for VIEW intents that carry data with a non-web scheme. Otherwise, or
     * when the URI yields no path, it returns null.
     */
    fun getIntentFilePath(): String? {
        val intent = intent ?: return null
        var result: String? = null
        // A web link (a QR link) is the deep-link handler's, not a playlist file.
        if (TextUtils.equals(intent.action, "android.intent.action.VIEW") && intent.data != null &&
            intent.data?.scheme != "http" && intent.data?.scheme != "https") {
            result = IntentUtils.getFilePathFromUri(intent, this)?.toString()
        }
        return result
    }

    private fun getUpdateFlags(): Array<Boolean> {
        // Entry 0 is used as "updates enabled" and entry 1 as the flag passed to checkUpdate. Null
        // entries become false.
        return UpdateUtils(this).updateStatus.map { it == true }.toTypedArray()
    }

    private fun logDisplayMetrics() {
        val resources = resources
        val configuration = resources.configuration
        val metrics = resources.displayMetrics
        // Converts pixels to dp by dividing by density. For example, 1920 px at density 2.0 gives
        // 960.0.
        val widthDp = metrics.widthPixels / metrics.density
        val heightDp = metrics.heightPixels / metrics.density
        val widthText = widthDp.toString()
        Timber.d(widthText)
        val heightText = heightDp.toString()
        Timber.d(heightText)
    }

    private fun retryUpdateCheck() {
        val updateFlags = getUpdateFlags()
        // Repeats the check only while updates are enabled, using the same cache flag as
        // startAuth.
        if (updateFlags[0]) {
            checkUpdate(updateFlags[1])
        }
    }

    private fun checkUpdate(customFirm: Boolean) {
        // Set before the updater runs, so onResume can retry even if this check fails.
        updateChecked = true
        mainApkUpdater.checkForUpdates(this, customFirm, 0L) { event ->
            when (event) {
                is MainApkUpdater.Event.Exit -> AndroidUtil.finishActivity(this)
                is MainApkUpdater.Event.Error -> {
                    LoggerHelper.exceptionLogger.logException(event.throwable)
                    showAgeRatingDialog()
                }
                else -> showAgeRatingDialog()
            }
        }
    }

    private fun showCriticalUpdateDialog() {
        // Waits for the dialog manager's close stream. Completion opens the store page for this
        // package, and an error calls restartApp.
        dialogManager.observeDialogClosed()
            .subscribeBy(
                onError = {
                    restartApp()
                },
                onComplete = {
                    AppUtil.openInPlayStore(applicationContext, packageName)
                }
            )
    }

    private fun restartApp() {
        AndroidUtil.finishActivity(this)
    }

    private fun cleanupAuth() {
        // Releases the updater first, then cancels auth, then detaches the view model. onNewIntent
        // then starts auth again with this cleared state.
        mainApkUpdater.release()
        disposeAuth()
        viewModel.detach(this)
    }

    private fun logSplashChoice(job: String, userChoice: String, message: String) {
        // Sends one Info event at once, labelled with the job and the user's choice.
        LoggerManager.logEvent(
            message,
            Event.Type("Info"),
            customLabels = mapOf("job" to job, "event" to userChoice),
            sendingStrategy = LoggerSettings.SendingStrategy.IMMEDIATELY
        )
    }

    private fun applyLocale() {
        val resources = resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration

        // Reads the system language only to pick the stored language when none is stored yet.
        val rawLocal = configuration.locale.language

        if (appStorage.getString(AppStorage.appLanguage) == null) {
            // Stored uk and en are kept as they are, ru maps to uk, and any other language maps to
            // en. For example, a system language of de with nothing stored gives en.
            when (rawLocal) {
                "uk" -> {
                    appStorage.putString(AppStorage.appLanguage, rawLocal)
                }
                "en" -> {
                    appStorage.putString(AppStorage.appLanguage, rawLocal)
                }
                "ru" -> {
                    appStorage.putString(AppStorage.appLanguage, "uk")
                }
                else -> {
                    appStorage.putString(AppStorage.appLanguage, "en")
                }
            }
        } else {
            // A previously stored ru is rewritten to uk on later launches.
            if(appStorage.getString(AppStorage.appLanguage) == "ru") {
                appStorage.putString(AppStorage.appLanguage, "uk")
            }
        }

        if(appStorage.getString(AppStorage.appLanguage) != null) {
            val appLanguage = appStorage.getString(AppStorage.appLanguage)
            val locale = Locale(appLanguage)
            configuration.setLocale(locale)
        }

        // Applies the locale to this activity's resources, so strings read after this call use it.
        resources.updateConfiguration(configuration, displayMetrics)
    }

}
