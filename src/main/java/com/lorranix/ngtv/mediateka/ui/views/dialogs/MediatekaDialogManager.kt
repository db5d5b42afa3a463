/*
 * Shows the media screen's dialogs through a shared DialogsContract.DialogManager and turns button
 * presses into Rx Completables. Positive clicks come straight from the manager's confirmation
 * stream. For negative clicks, when authConfig.isOmegaB2c is set, a confirm dialog is shown and
 * its buttons complete or fail the Completable; otherwise the manager's dismissal stream is used.
 * showDialogError maps the error's type to a message and a pair of buttons, then passes them to
 * showInformationDialog, which builds an INFORMATION DialogBundle.
 */
package com.lorranix.ngtv.mediateka.ui.views.dialogs

import android.content.Context
import android.content.Intent

import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType

import io.reactivex.Completable
import io.reactivex.CompletableEmitter

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

class MediatekaDialogManager(
    private val context: Context,
    private val dialogManager: DialogsContract.DialogManager,
    private val authConfig: AuthConfig
) : MediatekaContract.DialogManager {

    override fun observePositiveClick() = dialogManager.observeConfirmation()

    /**
     * Completable.create runs subscribeKinozalToTvConfirm once per subscription, so each
     * subscriber causes its own confirm dialog to be shown.
     */
    override fun observeNegativeClick(): Completable =
        if (authConfig.isOmegaB2c) Completable.create(::subscribeKinozalToTvConfirm)
        else dialogManager.observeDismissal()

    private fun subscribeKinozalToTvConfirm(emitter: CompletableEmitter) {
        // Cancel fails the Completable with CanceledThrowable instead of completing it, so
        // subscribers must handle that error to tell a cancel apart from a confirm.
        val reject: () -> Unit = { emitter.onError(CanceledThrowable()) }

        dialogManager.showBundleDialog(
            DialogBundle(
                msg = context.getString(R.string.kinozal_to_tv_confirm),
                positiveButton = context.getString(R.string.confirm) to emitter::onComplete,
                negativeButton = context.getString(R.string.cancel) to reject,
                type = DialogType.INFORMATION
            )
        )

    }

    override fun hideDialog() {
        with(dialogManager) {
            dismissAll()
        }
    }

    override fun showDialogError(
        error: Throwable,
        buttonPositive: Pair<String, () -> Unit>?,
        buttonNegative: Pair<String, () -> Unit>?
    ) {
        var title = context.getString(com.lorranix.omegatv.auth.ui.R.string.error_title)
        // Fallback for errors that match no branch: the unknown-error text followed by the class
        // name and message, for example "IllegalStateException(boom)".
        var message = "${context.getString(R.string.error_unknown)}\n${error::class.java.simpleName}(${error.message})"
        var icon: Int? = R.drawable.ic_error
        var btnPositive = buttonPositive
        var btnNegative = buttonNegative

        // UnknownHostException is a subclass of IOException, so its branch must stay above the
        // IOException branch to keep its own service-unavailable message and icon.
        when (error) {
            is UnknownHostException -> {
                message = context.getString(R.string.error_service_unavailable)
                icon = R.drawable.ic_no_connection
            }
            is HttpForbiddenException -> {
                // A forbidden error replaces both buttons, whatever the caller passed: the
                // positive button opens the auth screen and the negative button is dropped.
                message = context.getString(R.string.error_service_unavailable)
                btnPositive = context.getString(com.lorranix.omegatv.auth.ui.R.string.authorize) to {
                    openAuthScreen()
                }
                btnNegative = null
            }
            is SocketTimeoutException, is IOException, is HttpException -> {
                message = context.getString(R.string.error_connection)
                icon = R.drawable.ic_no_connection
            }
        }

        // the buttons go into the dialog's matching slots
        showInformationDialog(
            title,
            message,
            icon,
            buttonPositive = btnPositive,
            buttonNegative = btnNegative
        )
    }

    /**
     * NEW_TASK is added because the stored context need not be an Activity, and starting an
     * activity from a non-Activity context requires this flag.
     */
    fun openAuthScreen() {
        context.run {
            startActivity(Intent(this, AuthActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    fun showInformationDialog(
        title: String?,
        msg: String?,
        resIdIcon: Int?,
        buttonPositive: Pair<String, () -> Unit>?,
        buttonNegative: Pair<String, () -> Unit>?
    ) {
        if (authConfig.isOmegaB2c) {
            DialogBundle(
                msg = msg,
                positiveButton = buttonPositive,
                negativeButton = buttonNegative,
                type = DialogType.INFORMATION
            ).let { dialogManager.showBundleDialog(it) }

        } else dialogManager.showBundleDialog(
            DialogBundle(
                msg = msg,
                positiveButton = buttonPositive,
                negativeButton = buttonNegative,
                type = DialogType.INFORMATION
            )
        )
    }


    /**
     * An inner class, so each instance holds a reference to the MediatekaDialogManager that
     * created it; its message is fixed.
     */
    inner class CanceledThrowable : Throwable("Request on allowing some action was cancelled")
}
