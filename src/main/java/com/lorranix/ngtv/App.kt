/*
 * Sets up the application process: it builds the Dagger component on first request, installs
 * process-wide RxJava hooks when the class loads, and keeps the UI locale matched to a language
 * saved in AppStorage. onCreate records the starting locale before it applies the saved one.
 * onConfigurationChanged checks later configurations against that record and ends the process when
 * the locale moves away from it.
 */
package com.lorranix.ngtv

import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import androidx.multidex.MultiDex
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.common.utils.Profiler
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.ngtv.di.application.AppComponent
import com.lorranix.ngtv.di.application.DaggerAppComponent
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector
import edu.mit.mobile.android.appupdater.mylogger.Log
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

open class App : DaggerApplication() {

    lateinit var appComponent: AppComponent
        @JvmName("appComponent") get
        private set
    private var defaultLocale: Locale? = null

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var loggerManager: LoggerManager

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // DaggerApplication asks for the injector during onCreate; this guard builds the component
        // only once, so later calls return the same instance.
        if (!::appComponent.isInitialized) {
            appComponent = buildAppComponent()
        }
        return appComponent
    }

    companion object {
        init {
            // Runs once when the class is loaded, before any App exists; the main-thread scheduler
            // posts asynchronous Looper messages.
            RxAndroidPlugins.setInitMainThreadSchedulerHandler {
                AndroidSchedulers.from(Looper.getMainLooper(), true)
            }
            // Every error that reaches RxJava's global handler is logged; only the two listed
            // types are then passed on to the thread's handler, and the rest stop after logging.
            RxJavaPlugins.setErrorHandler { error ->
                LoggerHelper.getExceptionLogger()!!.logException(error)
                // Errors without a handler are passed on to the thread's uncaught exception handler
                if (error is OnErrorNotImplementedException || error is ProtocolViolationException) {
                    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), error)
                }
            }
        }
    }

    private fun buildAppComponent(): AppComponent {
        return DaggerAppComponent
            .builder()
            .application(this)
            .build()
    }

    fun runAsyncInitializers(asyncInitializers: Set<@JvmSuppressWildcards Function0<Unit>>) {
        Timber.d("asyncInits")

        // Invokes each function in iteration order on one IO coroutine that is not tied to any
        // lifecycle, so the caller returns before they finish.
        GlobalScope.launch(Dispatchers.IO) {
            for (it in asyncInitializers) {
                it.invoke()
            }
        }
    }

    fun getAppComponent(): AppComponent {
        return appComponent
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    fun runInitializers(initializers: Set<@JvmSuppressWildcards Function0<Unit>>) {
        // Runs the functions synchronously on the calling thread; the profiler reports one elapsed
        // time for the whole set.
        val profiler = Profiler("App")
        for (it in initializers) {
            it.invoke()
        }
        profiler.logElapsed("inits")
    }

    fun plantTimberTrees(trees: Set<@JvmSuppressWildcards Timber.Tree>) {
        Log.debug("App", "plantTimberTrees")
        Timber.plant(*trees.toTypedArray())
    }

    fun applyStoredLocale() {
        val language = appStorage.getString(AppStorage.appLanguage)
        // With no saved language nothing changes; otherwise both the JVM default and the base
        // context resources switch, so a saved "de" gives Locale("de").
        if (language != null) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration()
            configuration.locale = locale
            baseContext.resources.updateConfiguration(configuration, baseContext.resources.displayMetrics)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyStoredLocale()
        // Nougat and later expose a locale list, and only its first entry is compared.
        if (AndroidUtil.isAtLeastNougat()) {
            restartIfLocaleChanged(newConfig.locales.get(0))
        } else {
            restartIfLocaleChanged(newConfig.locale)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        // Captured before applyStoredLocale, so it holds the locale the process started with
        // rather than the saved one; restartIfLocaleChanged compares against it.
        defaultLocale = Locale.getDefault()
        applyStoredLocale()
    }

    override fun onLowMemory() {
        LoggerHelper.newBuilder()
            .setCategory("APPLICATION")
            .setAction("LOW_MEMORY")
            .setTarget("APPLICATION")
            .log()

        super.onLowMemory()
    }

    // Terminates the process when the locale differs from the one seen at startup
    private fun restartIfLocaleChanged(locale: Locale?) {
        // For example, a start locale of en_US and a new locale of fr_FR end the process; en_US
        // again, or either value null, leaves it running.
        if (defaultLocale == null || locale == null || defaultLocale == locale) {
            return
        }
        System.exit(0)
    }
}
