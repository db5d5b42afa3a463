/*
 * Shows a full-screen themed popup that holds one content view at a time, with an optional
 * subtitle. Tapping the view with id V dismisses it.
 */
package com.lorranix.ngtv.ui.portraitmenu.views

import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.PopupWindow
import android.widget.TextView

import com.lorranix.ngtv.R

class PopupWindowPortrait(context: Context?) : PopupWindow(ContextThemeWrapper(context, R.style.g), null, 0) {

    /**
     * Resolved lazily, so it reads the contentView that init assigns.
     */
    private val popupContainer: ViewGroup by lazy { contentView.findViewById<ViewGroup>(R.id.S7) }
    lateinit var tvSubTitle: TextView

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        val view = LayoutInflater.from(context).inflate(R.layout.j1, null, false)
        view.findViewById<View>(R.id.V).setOnClickListener {dismiss()}

        contentView = view
        tvSubTitle = view.findViewById<TextView>(R.id.T7)
    }

    /**
     * A subtitle resource id makes the subtitle visible, and null hides it. Content must not
     * already have a parent, since addView throws for a child that is attached elsewhere.
     */
    fun showContent(parentView: ViewParent, content: View, subTitle: Int? = null) {
        popupContainer.removeAllViews()
        tvSubTitle.visibility = subTitle?.let { View.VISIBLE } ?: View.GONE
        subTitle?.also {tvSubTitle.setText(it)  }

        popupContainer.removeAllViews()
        content.visibility = View.VISIBLE
        popupContainer.addView(content)

        content.setBackgroundColor(Color.TRANSPARENT)
        // An open popup is only updated with the new content instead of being shown again.
        // parentView must be a ViewGroup, or the cast fails.
        if (this.isShowing) {
            update()
        } else {
            showAtLocation(
                parentView as ViewGroup,
                Gravity.CENTER,
                0,
                0
            )
        }
    }
}
