/*
 * A header bar view that sends two user actions to an attached HeaderCallback: a sort button click
 * and an HD-only toggle. The HD-only state lives in an in-memory Checkable, and its setter copies
 * the state onto the button's selected flag. In the other direction, setHeaderCallback installs
 * lambdas into the callback's sortEnabled and filterEnabled properties, so the callback's owner
 * can show or hide the two buttons. Clicks made before any callback is set still flip the HD state
 * but notify no one.
 */
package com.lorranix.ngtv.mediateka.ui.port

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import com.lorranix.ngtv.R

class MediatekaHeaderPort(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface HeaderCallback {
        fun onSortClick(v: View)
        fun onHdOnlyChanged(state: Boolean)
        var sortEnabled: (isEnabled: Boolean) -> Unit
        var filterEnabled: (isEnabled: Boolean) -> Unit
    }

    private var headerCallback: HeaderCallback? = null
    private val titleView: TextView?

    val btSort: View
    val btHDOnlyView: View
    var hdOnlyCb: Checkable

    private fun onSortClick(view: View) {
        headerCallback?.onSortClick(view)
    }


    /**
     * Toggles first and reports afterwards, so the callback receives the new value: an unchecked
     * box reports true.
     */
    private fun onHdOnlyClick(view: View) {
        hdOnlyCb.toggle()
        headerCallback?.onHdOnlyChanged(hdOnlyCb.isChecked)
    }

    init {
        inflate(context, R.layout.a1, this)
        btSort = findViewById(R.id.b0)
        btHDOnlyView = findViewById(R.id.N3)

        // Starts unchecked. Every state change is also written to btHDOnlyView.isSelected, so a
        // selected-state drawable can show it.
        hdOnlyCb = object : Checkable {
            private var checkedState = false
            override fun isChecked(): Boolean = checkedState

            override fun setChecked(checked: Boolean) {
                btHDOnlyView.isSelected = checked
                checkedState = checked
            }

            override fun toggle() {
                setChecked(!checkedState)
            }
        }

        btSort.setOnClickListener(::onSortClick)
        btHDOnlyView.setOnClickListener(::onHdOnlyClick)

        titleView = findViewById(R.id.d4)
    }


    fun setHeaderCallback(headerCallback: HeaderCallback?) {
        // Hands the outgoing callback empty sort and filter observers before it is replaced.
        this.headerCallback?.sortEnabled = { }
        this.headerCallback?.filterEnabled = { }
        this.headerCallback = headerCallback
        // Passing false makes the button GONE, taking it out of the layout; passing true makes it
        // visible again.
        this.headerCallback?.sortEnabled = {
            btSort.visibility = if (it) VISIBLE else GONE
        }
        this.headerCallback?.filterEnabled = {
            btHDOnlyView.visibility = if (it) VISIBLE else GONE
        }
    }
}
