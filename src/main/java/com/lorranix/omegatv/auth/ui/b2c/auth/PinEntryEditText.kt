package com.lorranix.omegatv.auth.ui.b2c.auth

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A PIN field taking as many characters as its maxLength (4 when unset); once they are typed, the
 * OnPinEnteredListener gets the PIN. Written from its callers (parental control screens).
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface OnPinEnteredListener {
        fun onPinEntered(str: CharSequence)
    }

    private val pinLength = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_LENGTH) ?: DEFAULT_LENGTH
    private var onPinEnteredListener: OnPinEnteredListener? = null

    init { filters = arrayOf(InputFilter.LengthFilter(pinLength)) }

    fun setOnPinEnteredListener(listener: OnPinEnteredListener?) {
        onPinEnteredListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val listener = onPinEnteredListener ?: return
        // Handed on once the edit is done, after the text watchers, so that what the listener shows stays.
        if (text != null && text.length == pinLength && lengthAfter > lengthBefore) text.toString().let { post { listener.onPinEntered(it) } }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val DEFAULT_LENGTH = 4
    }
}
