/*
 * Builds a dialog whose content is the ng_dialog layout, themed by Theme.inferFromContext. The
 * init block inflates the layout, finds its list view and sends every WhichButton click to
 * handleButton. setPositiveButton and setNegativeButton add a callback and reveal the button. A
 * click runs that button's callbacks; a positive click also submits a list selection, and any
 * click dismisses the dialog when dismissOnButton is set. show and dismiss call onDialogShow or
 * onDialogDismiss before the platform behavior.
 */
package com.lorranix.ngdialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.lorranix.ngdialogs.callbacks.runCallbacks
import com.lorranix.ngdialogs.internal.list.DialogAdapter
import com.lorranix.ngdialogs.internal.list.DialogRecyclerView
import com.lorranix.ngdialogs.internal.main.DialogLayout
import com.lorranix.ngdialogs.list.dialogListAdapter
import com.lorranix.ngdialogs.utils.onDialogDismiss
import com.lorranix.ngdialogs.utils.onDialogShow

/**
 * A [Dialog] with action button callbacks and list support.
 *
 * @see DialogLayout
 */
class NGDialog(val windowContext: Context) : Dialog(windowContext, Theme.inferFromContext(windowContext).styleRes) {

    var properties: Map<*, *>? = null

    internal var dismissOnButton = false
    internal var typeface: Typeface? = null

    /** The view of the dialog. */
    var layout: DialogLayout? = null
    internal var recyclerView: DialogRecyclerView? = null

    var focusView: View? = null

    internal var items: List<*>? = null
    internal var selectedIndices: List<*>? = null

    internal var dismissListeners: List<*>? = null
    internal var cancelListeners: List<*>? = null
    internal var showListeners: List<*>? = null
    private var positiveCallbacks: List<*>? = null
    private var negativeCallbacks: List<*>? = null
    private var neutralCallbacks: List<*>? = null

    var dialogContext: Context? = windowContext

    init {
        layout = LayoutInflater.from(context).inflate(R.layout.ng_dialog, null) as DialogLayout
        recyclerView = layout!!.findViewById(R.id.ng_dialog_list)
        // Listeners are set once here for all three buttons. The callbacks to run are looked up at
        // click time, so callbacks added later still take effect.
        WhichButton.values().forEach { which -> layout!!.button(which).setOnClickListener { handleButton(which) } }
        setContentView(layout!!)
    }

    fun setTitle(@StringRes res: Int?, text: CharSequence?) {
        // The text wins over the resource; if both are null, the title is set to null.
        layout!!.titleView.text = text ?: res?.let { context.getString(it) }
    }

    fun setPositiveButton(@StringRes res: Int, click: (NGDialog) -> Unit) {
        // Callbacks accumulate: calling this twice runs both on click, in the order they were
        // added.
        positiveCallbacks = positiveCallbacks.orEmpty() + click
        showButton(WhichButton.POSITIVE, res)
    }

    fun setNegativeButton(@StringRes res: Int, click: (NGDialog) -> Unit) {
        negativeCallbacks = negativeCallbacks.orEmpty() + click
        showButton(WhichButton.NEGATIVE, res)
    }

    private fun showButton(which: WhichButton, @StringRes res: Int) = layout!!.button(which).apply {
        setText(res)
        visibility = View.VISIBLE
    }

    fun setButtonDisabled(which: WhichButton) {
        layout!!.button(which).isEnabled = false
    }

    override fun dismiss() {
        onDialogDismiss(this)
        super.dismiss()
    }

    internal fun handleButton(which: WhichButton) {
        // Callbacks run before the selection is submitted and before any dismiss, so they still
        // run while the dialog is open.
        when (which) {
            WhichButton.POSITIVE -> {
                positiveCallbacks.runCallbacks(this)
                (dialogListAdapter(this) as? DialogAdapter)?.submitSelection()
            }
            WhichButton.NEGATIVE -> negativeCallbacks.runCallbacks(this)
            WhichButton.NEUTRAL -> neutralCallbacks.runCallbacks(this)
        }
        if (dismissOnButton) {
            dismiss()
        }
    }

    override fun show() {
        onDialogShow(this)
        super.show()
    }

    companion object
}
