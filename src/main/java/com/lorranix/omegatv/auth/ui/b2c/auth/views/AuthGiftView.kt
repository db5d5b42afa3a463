/*
 * A view that shows a gift heading and a body text, where the body can have a batch number split
 * onto its own styled line. setBodyText finds the first digit and inserts a line break one
 * character before it. It then colors the leading part gray and bolds the rest, including the
 * break.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthGiftBinding

class AuthGiftView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private val binding = ViewAuthGiftBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun setHead(text: String) {
        // Both links are safe calls, so the heading is silently left unset when the included gift
        // action layout is absent.
        binding.giftAction?.giftHead?.text = text
    }

    fun setBodyText(text: String, batchNumber: Boolean) {
        if (batchNumber) {
            // Only ASCII digits count as the start of a batch number.
            val numberArray = arrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
            // If no digit is found this stays 0, so the break is inserted at the very start, the
            // gray span is empty and the whole text is bold.
            var numericIndex = 0
            var isBatchExist = false

            // The loop runs over the whole text, but isBatchExist freezes numericIndex at the
            // first digit.
            text.toCharArray().forEachIndexed { index, c ->
                if (numberArray.contains(c) && !isBatchExist) {
                    isBatchExist = true
                    // The split goes one position before the first digit, or at the start when the
                    // text begins with a digit. For "Code: 123", the
                    // digit is at index 6, so numericIndex is 5 and the result is "Code:\n 123".
                    numericIndex = maxOf(index - 1, 0)
                }
            }

            // The string is rebuilt character by character so the newline lands at numericIndex.
            var spanString = ""

            // Break the line just before the first digit
            text.toCharArray().forEachIndexed { index, c ->
                if(index == numericIndex) spanString += "\n"
                spanString += c
            }

            val spannable = SpannableStringBuilder(spanString)
            // In spanString the newline sits at numericIndex, so the gray span covers only the
            // text before it. For "Code: 123" that is "Code:", and the bold span covers "\n 123".
            spannable.setSpan(
                ForegroundColorSpan(Color.GRAY), 0, numericIndex,
                SPAN_EXCLUSIVE_INCLUSIVE
            )

            spannable.setSpan(
                StyleSpan(Typeface.BOLD), numericIndex, spanString.length,
                SPAN_EXCLUSIVE_INCLUSIVE
            )

            // BufferType.SPANNABLE keeps the color and bold spans on the displayed text.
            binding.giftText.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            binding.giftText.text = text
        }
    }
}
