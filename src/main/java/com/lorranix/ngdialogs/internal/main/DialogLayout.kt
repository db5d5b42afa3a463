/*
 * Gives typed access to the dialog's own child views by id: the title once, the buttons on each
 * request.
 */
package com.lorranix.ngdialogs.internal.main

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lorranix.ngdialogs.R
import com.lorranix.ngdialogs.WhichButton

/** The dialog's view (layout ng_dialog): title, content frame, list and the three action buttons. */
class DialogLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Looked up on first read and then kept; read it only after the children are inflated.
     */
    val titleView: TextView by lazy { findViewById(R.id.ng_dialog_title) }

    /**
     * Looked up on every call, not kept; the when covers each WhichButton value, so each maps to
     * one of the three button ids.
     */
    fun button(which: WhichButton): Button = findViewById(
        when (which) {
            WhichButton.POSITIVE -> R.id.ng_dialog_positive
            WhichButton.NEGATIVE -> R.id.ng_dialog_negative
            WhichButton.NEUTRAL -> R.id.ng_dialog_neutral
        }
    )
}
