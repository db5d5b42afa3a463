/*
 * Shows a confirmation page whose confirm and cancel buttons both hide the page and then report to
 * the injected KinozalPresenter: confirm resets its state and cancel runs its close action. The
 * layout is inflated and the presenter injected in the constructor, except in the layout editor,
 * before the child views are looked up and wired. A back key press that no child handles asks the
 * presenter to close instead.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter
import javax.inject.Inject

class KinozalConfirmPageView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val titleView: View
    private val confirmButton: View
    private val cancelButton: View
    @Inject
    lateinit var presenter: KinozalPresenter
    init {
        View.inflate(context, R.layout.kinozal_confirm_page, this)
        if (!isInEditMode) {
            (context.applicationContext as App).appComponent.inject(this)
        }
        titleView = findViewById(R.id.tv_confirm_page_title)
        confirmButton = findViewById(R.id.bt_confirm)
        cancelButton = findViewById(R.id.bt_back)
        confirmButton.setOnClickListener { onConfirmClicked() }
        cancelButton.setOnClickListener { onCancelClicked() }
    }

    /**
     * The page is hidden before the presenter is told, so the presenter sees it already gone.
     */
    private fun onConfirmClicked() {
        hide()
        presenter.resetState()
    }

    private fun onCancelClicked() {
        hide()
        presenter.runCloseAction()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Exceptions thrown while children handle the key are logged and the event is treated
        // as unhandled, so the back-key fallback below still applies to it.
        val handled = try {
            super.dispatchKeyEvent(event)
        } catch (e: RuntimeException) {
            Log.e("KinozalConfirmPageView", "Key event handling failed", e)
            false
        }
        // Only the key-down of a back key reaches the presenter, so the matching key-up returns
        // whatever the children reported; AndroidUtil.isBackKey decides which key codes count as
        // back.
        return if (!handled && event.action == KeyEvent.ACTION_DOWN && AndroidUtil.isBackKey(event.keyCode)) {
            presenter.closeAction()
            true
        } else {
            handled
        }
    }

    /**
     * GONE also frees the page's layout space and keeps it from taking focus.
     */
    fun hide() {
        visibility = View.GONE
    }
}
