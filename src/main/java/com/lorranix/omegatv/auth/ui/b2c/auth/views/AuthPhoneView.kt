/*
 * The phone-number step view that wraps an InputPhoneView, a next button, an optional back button
 * and an error message. Both init and enableInput call triggerInputClick on the input.
 * disableInput and enableInput switch the input and the next button together, while setError and
 * hideError show or remove the message.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthPhoneBinding

class AuthPhoneView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private val binding = ViewAuthPhoneBinding.inflate(LayoutInflater.from(context), this, false)

    var inputPhoneView: InputPhoneView = binding.inputPhoneView
    var phoneNext: AppCompatTextView = binding.phoneNextBt
    /**
     * phoneBack is nullable in the binding, so it is present only in layouts that contain it.
     */
    var phoneBack: AppCompatTextView? = binding.phoneBack

    init {
        addView(binding.root)
        binding.inputPhoneView.triggerInputClick()
    }

    fun disableInput() {
        binding.inputPhoneView.disablePhoneInput()
        binding.phoneNextBt.isEnabled = false
    }

    fun enableInput() {
        // When input is re-enabled, triggerInputClick runs again, as it does in init, before the
        // input is turned back on.
        binding.inputPhoneView.triggerInputClick()
        binding.inputPhoneView.enablePhoneInput()
        binding.phoneNextBt.isEnabled = true
    }

    fun hideError() {
        binding.inputPhoneMsg.text = ""
        // GONE also frees the message's layout space, unlike an empty visible text.
        binding.inputPhoneMsg.visibility = View.GONE
    }

    fun setError(errorMessage: String) {
        binding.inputPhoneMsg.text = errorMessage
        binding.inputPhoneMsg.visibility = View.VISIBLE
    }

    fun clearPhoneText() {
        binding.inputPhoneView.clearPhoneText()
    }
}
