/*
 * Pairs the parental password presenter with its view. The presenter takes a request type and
 * channel name, checks or changes the password, and answers through the view's prompt, error,
 * confirmation, clear and close callbacks, most of which take string resource ids.
 */
package com.lorranix.ngtv.ui.parentalcontrol

import com.lorranix.ngtv.contracts.ParentalControl

interface ParentalPasswordContract
{
    interface ParentalPasswordPresenter
    {
        fun attachView(parentalPasswordView: ParentalPasswordView)
        fun detachView()
        fun checkPassword(password: String?)
        fun changePassword(newPassword: String?, newPasswordConfirm: String?)
        fun setRequestType(requestType: ParentalControl.ParentalControlManager.RequestType)
        fun setChannelName(channelName: String?)
    }

    interface ParentalPasswordView
    {
        fun close()
        fun showError(stringResId: Int)
        // actionString receives the presenter's channel name, which may be null.
        fun showActionPrompt(stringResForCurrentRequestType: Int, actionString: String?)
        fun showPasswordChanged()
        fun showConfirmationError(stringResId: Int)
        fun showPasswordError(stringResId: Int)
        fun clearInputs()
        fun showChannelNameMissing()
    }
}
