/*
 * Shows the paid-content notice as a full dialog. It builds an InfoPaidContentB2bView in FULL mode
 * for the content type taken from the navigation arguments, and fills it with provider contact
 * info without a channel. Its divider becomes a skip control that dismisses the dialog and fires
 * the callback set by the host.
 */
package com.lorranix.ngtv.ui.screen.paidcontent

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.lorranix.ngtv.R

class InfoPaidContentB2bDialog : DialogFragment() {
    private var view: InfoPaidContentB2bView? = null
    private var onDismissCallback: (() -> Unit)? = null

    // Falls back to the channel type when the navigation arguments are missing or invalid
    private val contentType by lazy {
        try {
            navArgs<InfoPaidContentB2bDialogArgs>().value.contentType
        } catch (e: RuntimeException) {
            InfoPaidContentB2bView.ContentType.CHANNEl
        }
    }

    override fun getTheme(): Int = R.style.InfoPaidContentDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        InfoPaidContentB2bView(layoutInflater.context, InfoPaidContentB2bView.ViewType.FULL, contentType).also {
            this.view = it
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismissal handling; with a null callback nothing extra
        // happens.
        onDismissCallback?.invoke()
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made visible and clickable so it acts as the skip control that dismisses the dialog.
        this.view?.binding?.dividerView?.isVisible = true

        this.view?.binding?.dividerView?.setOnClickListener(::onSkipClick)

        // A null channel makes the texts use the default channel title, or the film title for
        // FILM.
        this.view?.setB2bInfo(null)
    }

    private fun onSkipClick(view: View) {
        dismiss()
    }
}
