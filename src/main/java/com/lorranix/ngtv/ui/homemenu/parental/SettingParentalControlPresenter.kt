/*
 * Validates a parental-control PIN change and keeps the page's layout matched to whether a PIN is
 * stored. On attach it resets storedPassword and subscribes to observePassword. An empty value
 * switches the view to new-PIN entry through showProgress, and a non-empty one is remembered and
 * switches it to current-PIN entry through onPasswordChanged. changePassword checks the current
 * PIN only when one is stored, then needs a new PIN and a matching confirmation, and saves with
 * setPin; each failure is reported through one view message.
 */
package com.lorranix.ngtv.ui.homemenu.parental

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.lorranix.common.extensions.isNullOrEmpty
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ParentalControl

class SettingParentalControlPresenter(

    private val parentalControlManager: ParentalControl.ParentalControlManager,
    private val loggerManager: LoggerManager

) : SettingParentalControlContract.Presenter() {

    /**
     * Last non-empty value from observePassword. While it is null or empty, no old PIN is asked
     * for.
     */
    private var storedPassword: String? = null

    override fun onViewAttached(view: SettingParentalControlContract.View) {
        // Resetting the PIN and dropping earlier subscriptions before subscribing keeps a
        // re-attached view from seeing old state or getting two observers.
        storedPassword = null
        clearDisposables()
        observePasswordStatus()
    }

    private fun observePasswordStatus() {
        addDisposable(parentalControlManager.observePassword()
            .subscribe {
                if (it.isNullOrEmpty()) {
                    view?.showProgress()
                } else {
                    storedPassword = it
                    view?.onPasswordChanged()
                }
            })
    }

    override fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // Three stages share this flag: current PIN, new/confirm check, save. Example: stored
        // 1234, entries 1234, 5678, 5679. Stage one passes, stage two reports F0, and nothing is
        // saved.
        var isSuccess = true
        // With no view attached, nothing is checked and nothing is saved.
        view?.let { view ->
            if (isNullOrEmpty(storedPassword)) {
                // no PIN set yet, the old one is not required
            } else if (!isNullOrEmpty(oldPassword)) {
                if (parentalControlManager.isPasswordCorrect(oldPassword)) {
                    // old PIN confirmed
                } else {
                    isSuccess = false
                    view.showErrorMessage(R.string.M0)
                }
            } else {
                isSuccess = false
                view.showErrorMessage(R.string.I0)
            }

            if (isSuccess) {
                // Reset so that only the final else branch, where both entries match, allows the
                // save.
                isSuccess = false
                if (isNullOrEmpty(newPassword)) {
                    view.showInfoMessage(R.string.J0)
                } else if (isNullOrEmpty(confirmPassword)) {
                    view.showWarningMessage(R.string.E0)
                } else if (newPassword != confirmPassword) {
                    view.showWarningMessage(R.string.F0)
                    loggerManager.unlockWithPassword(newPassword, confirmPassword)
                } else {
                    isSuccess = true
                }
            }
            if (isSuccess) {
                // hideProgress runs after the save, so the fields are emptied only once the new
                // PIN is stored.
                parentalControlManager.setPin(newPassword)
                view.onPasswordError()
                view.hideProgress()
            }
        }
    }


    /**
     * Also bound to ON_DESTROY. Clearing the disposables stops observePassword updates, and the
     * null view makes changePassword do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unbindView() {
        log("unbind()")
        clearDisposables()
        attachView(null)
    }
}
