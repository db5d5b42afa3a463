/*
 * Builds a labelled button with optional left and right arrows, configured from XML attributes
 * read once in init. Clicks on the inflated root are forwarded to a single
 * ButtonArrowClickListener registered through setClickListenerToButton. Focus can be moved onto
 * the root through setFocusedView.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewButtonArrowBinding

class ButtonArrowView constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Stays null until setClickListenerToButton is called, so clicks before that do nothing.
     */
    private var clickListener: ButtonArrowClickListener? = null

    private val binding = ViewButtonArrowBinding
        .inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        // Every boolean attribute defaults to false, so both arrows are hidden and caps are off
        // unless the XML sets them.
        val typedArray = context.theme
            .obtainStyledAttributes(attributeSet, R.styleable.n, 0, 0)
        val showLeftArrow = typedArray.getBoolean(R.styleable.n_showLeftArrow, false)
        val showRightArrow = typedArray.getBoolean(R.styleable.n_showRightArrow, false)
        val hideAllArrows = typedArray.getBoolean(R.styleable.n_hideAllArrows, false)
        val labelText = typedArray.getString(R.styleable.n_arrowLabel)
        val allCaps = typedArray.getBoolean(R.styleable.n_arrowAllCaps, false)
        // Recycled only after all values have been read, since the typed array cannot be used
        // afterwards.
        typedArray.recycle()
        binding.labelText.isAllCaps = allCaps

        binding.leftArrow.visibility = if (showLeftArrow) VISIBLE else GONE
        binding.rightArrow.visibility = if (showRightArrow) VISIBLE else GONE

        // Overrides the individual flags: for example, showLeftArrow true with hideAllArrows true
        // still leaves both arrows gone.
        if (hideAllArrows) {
            binding.leftArrow.visibility = GONE
            binding.rightArrow.visibility = GONE
        }

        // Null when the arrowLabel attribute is absent.
        binding.labelText.text = labelText

        // The listener sits on the inflated root rather than on this outer layout, so that is
        // where clicks land.
        binding.root.setOnClickListener { onButtonClick(this, it) }
    }

    private fun onButtonClick(view: ButtonArrowView, v: View) {
        this.clickListener?.onArrowClicked()
    }

    fun setClickListenerToButton(clickListener: ButtonArrowClickListener) {
        this.clickListener = clickListener
    }

    fun setFocusedView(isFocused: Boolean) {
        // Passing false does not clear focus; it just does nothing.
        if (isFocused)
            binding.root.requestFocus()
    }
}
