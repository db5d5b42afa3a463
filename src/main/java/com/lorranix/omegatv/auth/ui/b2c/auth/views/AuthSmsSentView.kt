/*
 * Panel confirming that an SMS was sent, with one line for the phone and one for the resend hint.
 * Both text views are exposed so callers write them directly; AuthSMSView.setInfo writes the hint.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthSmsSentBinding

internal class AuthSmsSentView : ConstraintLayout {

    private val binding =
        ViewAuthSmsSentBinding.inflate(LayoutInflater.from(context), this, false)

    val smsSentPhone: TextView = binding.messageText
    val smsSentRepeat: TextView = binding.hintText

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(binding.root)
    }
}
