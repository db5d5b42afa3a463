/*
 * A container that clips its child text to a set number of lines and toggles between clipped and
 * full text when anything in it is clicked. Setting text raises the relayout flag. The next
 * onMeasure then measures the text without a line limit and hides the toggle if the text fits.
 * Otherwise it shows the toggle and re-applies the limit while collapsed. Clicks flip the state
 * with a transition, and updateToggleText swaps the toggle label between the two optional string
 * resources read from the styled attributes.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.graphics.Rect
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.lorranix.ngtv.R

class ExpandableTextView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {

    var tvExpandableText: TextView? = null
    var btExpand: TextView? = null
    var additionalView: View? = null
    /**
     * The default of 5 applies when the attribute is absent. The nullable setter falls back to 100
     * on null instead.
     */
    private var maxCollapseLines: Int = 5
    private var collapsedTextResId: Int? = null
    private var expandedTextResId: Int? = null
    var relayout = false
    private var fullTextHeight = 0
    private var expanded = false
    /**
     * The override stores its value here rather than in the View. The elvis keeps the first
     * non-null value, so while this holds true, later calls leave it unchanged.
     */
    private var focusable: Boolean? = true

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.l)

        with(typedArray) {
            setMaxCollapseLines(
                getInt(
                    R.styleable.l_etvMaxCollapseLines,
                    maxCollapseLines
                )
            )
            // A value of -1 marks a missing resource and becomes null, so updateToggleText then
            // leaves the toggle label as inflated.
            collapsedTextResId =
                getResourceId(R.styleable.l_etvFoldedText, -1).takeIf { it != -1 }
            expandedTextResId = getResourceId(R.styleable.l_etvExpandedText, -1).takeIf { it != -1 }
        }

        // A TypedArray must be recycled once its values are read.
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        expanded = true

        // The children exist only once inflation has finished, so they are looked up and wired
        // here rather than in init.
        tvExpandableText = findViewById(R.id.O2)
        btExpand = findViewById(R.id.L2)
        additionalView = findViewById(R.id.w)

        tvExpandableText?.setOnClickListener(this)
        btExpand?.setOnClickListener(this)
        // The text, the toggle and the container all route to onClick, so a click anywhere toggles
        // the state.
        setOnClickListener(this)

        collapse(false)
        updateToggleText()
    }

    private fun collapse(withAnim: Boolean) {
        tvExpandableText?.maxLines = maxCollapseLines
        additionalView?.visibility = View.GONE

        if (withAnim) {
            // A transition on the parent animates layout changes across the whole parent,
            // including siblings moved by the height change.
            if (parent is ViewGroup) {
                TransitionManager.beginDelayedTransition(parent as ViewGroup)
            } else {
                TransitionManager.beginDelayedTransition(this)
            }
        }

        expanded = false
    }

    private fun expand(withAnim: Boolean) {
        // Here 1000 lines stands for unlimited; onMeasure uses Int.MAX_VALUE for the same purpose.
        tvExpandableText?.maxLines = 1000
        additionalView?.visibility = View.VISIBLE

        if (withAnim) {
            TransitionManager.beginDelayedTransition(this)
        }

        expanded = true
    }

    private fun measureTextHeight(textView: TextView): Int {
        // getLineTop(lineCount) is the bottom of the last line, which is the text height. This
        // needs a laid-out TextView, because layout is null before that.
        val height = textView.layout.getLineTop(textView.lineCount)
        val paddings = textView.compoundPaddingTop + textView.compoundPaddingBottom
        return height + paddings
    }

    private fun updateToggleText() {
        (if (expanded) expandedTextResId else collapsedTextResId)?.let {
            btExpand?.setText(it)
        }
    }

    // The detail screens set the text and the collapsed line count through these.
    var text: CharSequence?
        get() = tvExpandableText?.text
        set(value) {
            // Besides raising relayout, this forces the collapsed state and its label, unlike
            // setText and setTextWithFormatting, which leave both as they are.
            tvExpandableText?.text = value
            relayout = true
            collapse(false)
            updateToggleText()
        }

    fun setMaxCollapseLines(lines: Int) {
        maxCollapseLines = lines
    }

    fun reset() {
        tvExpandableText?.text = null
        tvExpandableText?.maxLines = 2
        collapse(false)

        updateToggleText()
    }

    override fun setFocusable(focusable: Boolean) {
        this.focusable = this.focusable ?: focusable
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val view = super.focusSearch(focused, direction)

        return view
    }

    override fun onRequestFocusInDescendants(
        direction: Int,
        previouslyFocusedRect: Rect?
    ): Boolean {
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only a pending relayout on a visible view triggers the two-pass check; any other case
        // measures normally.
        if (!relayout || visibility == View.GONE || visibility == View.INVISIBLE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        relayout = false

        // The first pass runs with the toggle hidden and no line limit to get the true line count.
        // With maxCollapseLines 5, text of 8 lines keeps the toggle and, when collapsed, is cut
        // back to 5. Text of 4 lines returns early, with the toggle hidden and no limit.
        btExpand!!.visibility = View.GONE
        tvExpandableText!!.maxLines = Int.MAX_VALUE

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (tvExpandableText!!.lineCount <= maxCollapseLines) return

        fullTextHeight = measureTextHeight(tvExpandableText!!)

        if (!expanded) {
            tvExpandableText!!.maxLines = maxCollapseLines
        }
        btExpand!!.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        if (expanded) {
            collapse(true)
        } else {
            expand(true)
        }

        updateToggleText()
    }

    /**
     * Accessibility and programmatic clicks take the same toggle path and always report the click
     * as handled.
     */
    override fun performClick(): Boolean {
        onClick(this)
        return true
    }

    /**
     * The string is used as is, with no HTML parsing.
     */
    fun setTextWithFormatting(string: String?) {
        tvExpandableText?.text = string
        relayout = true
    }

    fun setText(string: String?) {
        // Legacy HTML parsing turns markup into styled text. A null input stays null and clears
        // the text.
        val linkedString =
            string?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        tvExpandableText?.text = linkedString
        relayout = true
    }

    /**
     * Only the flag changes. The next relayout in onMeasure honours it by leaving the lines
     * unlimited, and the next click toggles from it.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setMaxCollapseLines(lines: Int?) {
        maxCollapseLines = lines ?: 100
    }
}
