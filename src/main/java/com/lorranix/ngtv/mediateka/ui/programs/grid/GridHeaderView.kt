/*
 * Header for the programs grid, with a title, a sort button and an HD-only toggle, all taken from
 * a binding inflated in the constructor. The sort and HD views are shown or hidden by either the
 * enable flags or the listener setters, whichever ran last. The HD toggle keeps its checked state
 * in an internal Checkable, which copies it into the view's selected flag; a click flips that
 * state before calling the listener.
 */
package com.lorranix.ngtv.mediateka.ui.programs.grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.lorranix.ngtv.databinding.MediatekaConteinerHeaderBinding

class GridHeaderView(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {

    /**
     * This is declared before the init block, so the binding exists when init assigns the lateinit
     * views from it.
     */
    var binding: MediatekaConteinerHeaderBinding =
        MediatekaConteinerHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var headerTitle: TextView
    lateinit var headerSortButton: View
    lateinit var headerHdOnlyView: View
    lateinit var headerHdOnly: Checkable

    /**
     * The default value does not run the setter, so the sort button stays hidden by init until
     * this or onSortClickListener is set.
     */
    var sortEnable = false
        set(value) {
            field = value
            headerSortButton.visibility = if (value) {
                VISIBLE
            } else {
                GONE
            }
        }

    var filterEnable = false
        set(value) {
            field = value
            headerHdOnlyView.visibility = if (value) {
                VISIBLE
            } else {
                GONE
            }
        }


    /**
     * A null value hides the HD view and makes it unfocusable. A non-null value shows it and
     * routes clicks through onHdFilterClick.
     */
    var onHDFilterCheckedListener: ((Checkable) -> Unit)? = null
        set(value) {
            if (value != null) {
                headerHdOnlyView.visibility = VISIBLE
                headerHdOnlyView.isFocusable = true
                headerHdOnlyView.setOnClickListener {
                    onHdFilterClick(this, value, it)
                }
            } else {
                headerHdOnlyView.visibility = GONE
                headerHdOnlyView.isFocusable = false
            }
            field = value
        }

    var onSortClickListener: ((View) -> Unit)? = null
        set(value) {
            if (value != null) {
                headerSortButton.visibility = VISIBLE
                headerSortButton.isFocusable = true
                headerSortButton.setOnClickListener{
                   onSortClick(value, it)
                }
            } else {
                headerSortButton.visibility = GONE
                headerSortButton.isFocusable = false
            }
            field = value
        }

    init {
        headerTitle = binding.titleView
        headerSortButton = binding.headerLayout
        headerHdOnlyView = binding.footerLayout
        // Only the sort button starts hidden; the HD view keeps the visibility given by its
        // layout.
        headerSortButton.visibility = GONE
        headerHdOnly = object : Checkable {
            private var checkedState = false
            override fun isChecked(): Boolean {
                return checkedState
            }

            override fun setChecked(checked: Boolean) {
                headerHdOnlyView.isSelected = checked
                checkedState = checked
            }

            override fun toggle() {
                // Going through setChecked keeps the view's selected flag in step with
                // checkedState.
                setChecked(!checkedState)
            }
        }
    }

    private fun onHdFilterClick(
        headerView: GridHeaderView,
        function: (Checkable) -> Unit,
        view: View
    ) {
        // It toggles first, so the listener sees the new state: an unchecked toggle gives the
        // listener true after one click.
        headerView.headerHdOnly.toggle()
        function(headerView.headerHdOnly)
    }

    private fun onSortClick(function: (View) -> Unit, view: View) {
        function(view)
    }

    /**
     * Changes the state and the selected look without calling the listener.
     */
    fun setHDFilterChecked(checked: Boolean) {
        headerHdOnly.isChecked = checked
    }

    fun setTitle(@StringRes resId: Int) {
        headerTitle.setText(resId)
    }

    fun setTitle(str: String) {
        headerTitle.text = str
    }
}
