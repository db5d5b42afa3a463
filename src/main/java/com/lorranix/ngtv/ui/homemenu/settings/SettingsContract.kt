/*
 * Defines the MVP contract for the settings screen. A view shows toggle states, network details
 * and errors, and a presenter reacts to the user changing each toggle. Two data interfaces carry
 * the stored settings: each setting has a setter taking a Boolean and an observe method returning
 * Observable<*>. A few plain getters return strings directly.
 */
package com.lorranix.ngtv.ui.homemenu.settings

import com.lorranix.ngtv.mvp.base.BasePresenter
import com.lorranix.ngtv.mvp.base.BaseView
import io.reactivex.Observable

/**
 * The nested types are reached as SettingsContract.SettingsView and so on.
 */
interface SettingsContract {

    interface SettingsView : BaseView {
        fun setAgeChecked(isChecked: Boolean)
        fun setLitePlayerChecked(isChecked: Boolean)
        fun setDebugModeChecked(isChecked: Boolean)
        fun setAutoStartChecked(isChecked: Boolean)
        fun setSendReportsChecked(isChecked: Boolean)
        fun setSlowModeChecked(isChecked: Boolean)
        fun setCorrectTimeChecked(isChecked: Boolean)
        /**
         * speed and ipAddress may be null, while host is always a non-null String.
         */
        fun showNetworkInfo(speed: String?, ipAddress: String?, host: String)
        fun setFullScreenChecked(isChecked: Boolean)
        fun setCurrentProgramChecked(isChecked: Boolean)
        fun showError(error: String?)
    }

    /**
     * Typed to SettingsView through BasePresenter. Each on...Changed method takes the new toggle
     * state.
     */
    abstract class SettingsPresenter : BasePresenter<SettingsView>() {
        abstract fun loadSettings()
        abstract fun onLogoutConfirmed()
        /**
         * The age toggle's state arrives named is21. The view side sets the same toggle through
         * setAgeChecked.
         */
        abstract fun onAgeChanged(is21: Boolean)
        abstract fun onAutoStartChanged(isChecked: Boolean)
        abstract fun onCurrentProgramChanged(isChecked: Boolean)
        abstract fun onSendReportsChanged(isChecked: Boolean)
        abstract fun onCorrectTimeChanged(isChecked: Boolean)
        abstract fun onDebugModeChanged(isChecked: Boolean)
        abstract fun onFullScreenChanged(isChecked: Boolean)
        abstract fun onSlowModeChanged(isChecked: Boolean)
        abstract fun onLitePlayerChanged(isChecked: Boolean)
        abstract fun onResetRequested()
    }

    /**
     * Every set method has an observe method with the matching name. The star projection leaves
     * the item type open, so subscribers must cast what they receive.
     */
    interface SettingsRepository {
        fun observeStartAfterBootEnabled(): Observable<*>
        fun observeLitePlayerEnabled(): Observable<*>
        fun setAutoUpdate(checked: Boolean)
        fun setDebugLoggerPermitted(enabled: Boolean)
        fun setShowCurrentProgramEnabled(enabled: Boolean)
        fun setGrandmaMode(enabled: Boolean)
        fun setLitePlayerEnabled(enabled: Boolean)
        fun setDebugModeEnabled(enabled: Boolean)
        fun setCorrectServerTime(enabled: Boolean)
        fun setFullScreenEnabled(enabled: Boolean)
        fun setStartAfterBootEnabled(enabled: Boolean)
        fun observeGrandmaMode(): Observable<*>
        fun observeShowCurrentProgramEnabled(): Observable<*>
        fun observeAutoUpdate(): Observable<*>
        fun observeCorrectServerTime(): Observable<*>
        /**
         * These three return a String at call time rather than a stream, so later changes are not
         * pushed to the caller.
         */
        fun getLastSuccesfullUniq(): String
        fun getUserId(): String
        fun getClientIp(): String
        fun observeDebugLoggerPermitted(): Observable<*>
        fun observeFullScreenEnabled(): Observable<*>
        fun observeDebugModeEnabled(): Observable<*>

    }

    /**
     * Mirrors SettingsRepository one for one and adds resetSettings. A method added to the repository
     * needs a matching one here.
     */
    interface SettingsInteractor {
        fun resetSettings()

        /**
         * These signatures match SettingsRepository's exactly, so one class implementing both
         * interfaces can satisfy each pair with a single method.
         */
        fun observeStartAfterBootEnabled(): Observable<*>
        fun observeLitePlayerEnabled(): Observable<*>
        fun setAutoUpdate(checked: Boolean)
        fun setDebugLoggerPermitted(enabled: Boolean)
        fun setShowCurrentProgramEnabled(enabled: Boolean)
        fun setGrandmaMode(enabled: Boolean)
        fun setLitePlayerEnabled(enabled: Boolean)
        fun setDebugModeEnabled(enabled: Boolean)
        fun setCorrectServerTime(enabled: Boolean)
        fun setFullScreenEnabled(enabled: Boolean)
        fun setStartAfterBootEnabled(enabled: Boolean)
        fun observeGrandmaMode(): Observable<*>
        fun observeShowCurrentProgramEnabled(): Observable<*>
        fun observeAutoUpdate(): Observable<*>
        fun observeCorrectServerTime(): Observable<*>
        fun getLastSuccesfullUniq(): String
        fun getUserId(): String
        fun getClientIp(): String
        fun observeDebugLoggerPermitted(): Observable<*>
        fun observeFullScreenEnabled(): Observable<*>
        fun observeDebugModeEnabled(): Observable<*>
    }

}
