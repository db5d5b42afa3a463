package com.lorranix.ngtv.ui.homemenu.settings

import com.lorranix.ngtv.mvp.base.BasePresenter
import com.lorranix.ngtv.mvp.base.BaseView
import io.reactivex.Observable

/**
 * Groups the settings screen's view, presenter, repository and interactor types.
 */
interface SettingsContract {

    /**
     * Passive view: the presenter pushes every toggle state and network detail through these
     * setters.
     */
    interface SettingsView : BaseView {
        fun setAutoUpdateChecked(isChecked: Boolean)
        fun setNotificationsChecked(isChecked: Boolean)
        fun setParentalControlChecked(isChecked: Boolean)
        fun setSubtitlesChecked(isChecked: Boolean)
        fun setAdultContentChecked(isChecked: Boolean)
        fun setAutoPlayChecked(isChecked: Boolean)
        fun setHdChecked(isChecked: Boolean)
        /**
         * All three values are shown together, so a caller needs speed, address and host before
         * calling.
         */
        fun showNetworkInfo(speed: String?, ipAddress: String?, host: String)
        fun setSecureModeChecked(isChecked: Boolean)
        fun setDebugModeChecked(isChecked: Boolean)
        fun showError(error: String?)
    }

    /**
     * The view forwards each user toggle here. The presenter decides whether to persist it and
     * echo the state back.
     */
    abstract class SettingsPresenter : BasePresenter<SettingsView>() {
        abstract fun loadSettings()
        abstract fun onSpeedTestRequested()
        abstract fun onTvModeChanged(is21: Boolean)
        abstract fun onAutoUpdateChanged(isChecked: Boolean)
        abstract fun onSecureModeChanged(isChecked: Boolean)
        abstract fun onParentalControlChanged(isChecked: Boolean)
        abstract fun onNotificationsChanged(isChecked: Boolean)
        abstract fun onSubtitlesChanged(isChecked: Boolean)
        abstract fun onAdultContentChanged(isChecked: Boolean)
        abstract fun onAutoPlayChanged(isChecked: Boolean)
        abstract fun onHdChanged(isChecked: Boolean)
        abstract fun onRefreshRequested()
    }

    /**
     * Observable<*> leaves element types open, so subscribers must cast emitted values. The get
     * methods return the current value at once.
     */
    interface SettingsRepository {
        fun observeDeviceState(): Observable<*>
        fun observeSessionState(): Observable<*>
        fun setAutoUpdate(checked: Boolean)
        fun setNotificationsEnabled(enabled: Boolean)
        fun setSecureMode(enabled: Boolean)
        fun setParentalControl(enabled: Boolean)
        fun setAutoPlay(enabled: Boolean)
        fun setHdEnabled(enabled: Boolean)
        fun setSubtitlesEnabled(enabled: Boolean)
        fun setAdultContent(enabled: Boolean)
        fun setDebugMode(enabled: Boolean)
        fun observeMacAddress(): Observable<*>
        fun observeVersion(): Observable<*>
        fun observeTimeZone(): Observable<*>
        fun observeSpeed(): Observable<*>
        fun getSpeed(): String
        fun getIpAddress(): String
        fun getHost(): String
        fun observeSpeedTest(): Observable<*>
        fun observeIpAddress(): Observable<*>
        fun observeLanguage(): Observable<*>

    }

    /**
     * Mirrors SettingsRepository one for one and adds clearCache. A method added to the repository
     * needs a matching one here.
     */
    interface SettingsInteractor {
        fun clearCache()

        fun observeDeviceState(): Observable<*>
        fun observeSessionState(): Observable<*>
        fun setAutoUpdate(checked: Boolean)
        fun setNotificationsEnabled(enabled: Boolean)
        fun setSecureMode(enabled: Boolean)
        fun setParentalControl(enabled: Boolean)
        fun setAutoPlay(enabled: Boolean)
        fun setHdEnabled(enabled: Boolean)
        fun setSubtitlesEnabled(enabled: Boolean)
        fun setAdultContent(enabled: Boolean)
        fun setDebugMode(enabled: Boolean)
        fun observeMacAddress(): Observable<*>
        fun observeVersion(): Observable<*>
        fun observeTimeZone(): Observable<*>
        fun observeSpeed(): Observable<*>
        fun getSpeed(): String
        fun getIpAddress(): String
        fun getHost(): String
        fun observeSpeedTest(): Observable<*>
        fun observeIpAddress(): Observable<*>
        fun observeLanguage(): Observable<*>
    }

}
