// Stand-in for com.redmadrobot:input-mask-android (no registry serves it): MaskedTextChangedListener,
// only the members the app calls. A mask such as "(0[00]) [000]-[00]-[00]" keeps the text outside
// brackets as fixed characters and takes one typed digit for each 0 inside them.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

open class MaskedTextChangedListener(
    private val primaryFormat: String,
    private val field: EditText,
    private val valueListener: ValueListener? = null
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedText: String)
    }

    private var editing = false

    /** Formats [text] with the mask: returns the formatted text, the typed digits and whether every slot is filled. */
    fun apply(text: String): Triple<String, String, Boolean> {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var inBrackets = false
        var slots = 0
        for (m in primaryFormat) {
            when {
                m == '[' -> inBrackets = true
                m == ']' -> inBrackets = false
                inBrackets -> {
                    slots++
                    while (i < text.length && !text[i].isDigit()) i++
                    if (i < text.length) {
                        formatted.append(text[i]); extracted.append(text[i]); i++
                    }
                }
                i < text.length -> {
                    if (text[i] == m) i++
                    formatted.append(m)
                }
            }
        }
        return Triple(formatted.toString(), extracted.toString(), extracted.length == slots)
    }

    /** The mask with its brackets dropped, as the field's hint: "+38 (0[00])" gives "+38 (000)". */
    fun placeholder(): String = primaryFormat.filter { it != '[' && it != ']' }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing) return
        val (formatted, extracted, filled) = apply(s?.toString() ?: "")
        if (formatted != s?.toString()) {
            editing = true
            field.setText(formatted)
            field.setSelection(formatted.length)
            editing = false
        }
        valueListener?.onTextChanged(filled, extracted, formatted)
    }

    companion object {
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
            valueListener: ValueListener? = null
        ): MaskedTextChangedListener =
            MaskedTextChangedListener(primaryFormat, editText, valueListener).also { editText.addTextChangedListener(it) }
    }
}
