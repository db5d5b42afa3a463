/*
 * Drives the parental password screen. Attaching a view subscribes to the stored password, caches
 * it and shows a prompt for the current request type and channel. checkPassword verifies input
 * against that cached value, then submits the request as granted and closes. detachView drops the
 * view and subscription and submits the request as not granted. changePassword validates both
 * inputs before storing a new pin.
 */
package com.lorranix.ngtv.ui.parentalcontrol

import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.contracts.ParentalControl.ParentalControlManager.RequestType
import io.reactivex.disposables.CompositeDisposable

class ParentalPasswordPresenter(
        private val parentalControlManager: ParentalControl.ParentalControlManager
) : ParentalPasswordContract.ParentalPasswordPresenter {

    private var view: ParentalPasswordContract.ParentalPasswordView? = null

    private var disposables: CompositeDisposable? = null

    private var storedPassword: String? = null
    private var requestType: ParentalControl.ParentalControlManager.RequestType? = null
    private var channelName : String? = null

    /**
     * A null request type also falls through to t0, the same id shown for an empty password in
     * checkPassword.
     */
    private val currentRequestTypeStringResId: Int
        get() = when(requestType) {
            RequestType.Unblock -> R.string.x0
            RequestType.Block -> R.string.u0
            RequestType.Play -> R.string.w0
            RequestType.ChangePlaylist -> R.string.v0
            else -> R.string.t0
        }

    /**
     * A new CompositeDisposable is made on each attach; a null or empty emission shows
     * showChannelNameMissing and leaves storedPassword unchanged.
     */
    private fun observeStoredPassword() {
            disposables = CompositeDisposable()
            disposables!!.add(parentalControlManager.observePassword().subscribe {
                if(it == null || it == "")
                {
                    view?.showChannelNameMissing()
                }
                else
                {
                    storedPassword = it
                    view?.showActionPrompt(currentRequestTypeStringResId, channelName)
                }
            })
    }

    override fun attachView(parentalPasswordView: ParentalPasswordContract.ParentalPasswordView) {
        view = parentalPasswordView
        observeStoredPassword()
    }

    /**
     * This submits with false on every detach, including after checkPassword has already submitted
     * the same request with true.
     */
    override fun detachView() {
        view = null
        disposables.disposeSafely()
        disposables = null

        parentalControlManager.submitRequest(requestType, channelName, false)
    }

    override fun checkPassword(password: String?) {
        if (password.isNullOrEmpty()) {
            view?.showError(R.string.t0)
            return
        }
        // storedPassword stays null until the observer emits a non-empty value, so a check before
        // that compares against null.
        if(parentalControlManager.verifyPassword(password, storedPassword))
        {
            view?.clearInputs()
            parentalControlManager.submitRequest(requestType, channelName,true)
            view?.close()
        }
        else
        {
            view?.showError(R.string.L0)
        }
    }

    override fun changePassword(newPassword: String?, newPasswordConfirm: String?) {

        // Checks run in order and only the first failure is reported; for example, an empty
        // newPassword shows J0 and the confirmation is not examined.
        var success = true

        if(newPassword.isNullOrEmpty())
        {
            view?.showPasswordError(R.string.J0)
            success = false
        }
        else if (newPasswordConfirm.isNullOrEmpty()) {
            view?.showConfirmationError(R.string.E0)
            success = false
        }
        else if(newPassword != newPasswordConfirm)
        {
            view?.showConfirmationError(R.string.F0)
            success = false
        }

        if(success)
        {
            // success stays true only when newPassword passed the non-empty check, so !! cannot
            // throw here.
            parentalControlManager.setPin(newPassword!!)
            view?.showPasswordChanged()
            view?.clearInputs()
        }
    }

    /**
     * Read when a password emission builds the prompt and whenever a request is submitted.
     */
    override fun setRequestType(requestType: ParentalControl.ParentalControlManager.RequestType) {
        this.requestType = requestType
    }

    override fun setChannelName(channelName : String?) {
        this.channelName = channelName
    }
}
