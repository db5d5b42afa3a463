package com.lorranix.ngdialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.View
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
class NGDialog protected constructor() : Dialog(null) {

    var properties: Map<*, *>? = null

    /**
     * When set, any action button closes the dialog after its callbacks run.
     */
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

    var dialogContext: Context? = null

    /**
     * The dismiss hook runs while the window is still showing.
     */
    override fun dismiss() {
        onDialogDismiss(this)
        super.dismiss()
    }

    /**
     * Positive runs its callbacks, then submits the list selection if the adapter is a
     * DialogAdapter. Negative and neutral only run callbacks. Dismissal comes last, only when
     * dismissOnButton is set.
     */
    internal fun handleButton(which: WhichButton) {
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

    /**
     * The show hook runs before the window appears.
     */
    override fun show() {
        onDialogShow(this)
        super.show()
    }

    companion object
}
