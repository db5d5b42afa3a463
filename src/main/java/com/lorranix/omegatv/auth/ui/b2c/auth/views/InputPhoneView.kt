/*
 * Wraps a phone text field in an input mask. Each text change produces a pair: countryCode
 * followed by the digits the mask extracted, plus whether the mask is completely filled. The pair
 * is stored in pairPhoneAndFilledMask and also published through phoneInputLD for observers. The
 * remaining methods enable, disable, clear or click the field.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragment
import com.lorranix.omegatv.auth.ui.databinding.ViewInputPhoneBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import timber.log.Timber

class InputPhoneView constructor(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {

    /**
     * Digit slots sit inside square brackets; the characters outside them are fixed parts of the
     * formatted text.
     */
    private val phoneMask = "(0[00]) [000]-[00]-[00]"
    private val countryCode = "380"
    /**
     * Latest pair, also readable synchronously; the Boolean is true only once every mask slot is
     * filled.
     */
    var pairPhoneAndFilledMask = Pair("", false)
    private val phoneInput = MutableLiveData(Pair("", false))
    /**
     * Read-only view of phoneInput for observers outside this view.
     */
    var phoneInputLD: LiveData<Pair<String, Boolean>> = phoneInput

    private val binding = ViewInputPhoneBinding
        .inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        MaskedTextChangedListener
            .installOn(
                binding.phoneInput,
                phoneMask,
                affinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
                valueListener = object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedText: String
                    ) {
                        // countryCode is prepended even when nothing was extracted, so an empty
                        // field yields ("380", false). For example, an extracted value of
                        // 501234567 gives 380501234567.
                        pairPhoneAndFilledMask = Pair(countryCode + extractedValue, maskFilled)
                        // Assigning value directly requires the main thread, which is where the
                        // text listener runs.
                        phoneInput.value = pairPhoneAndFilledMask
                        val className = AuthB2CFragment::class.java.simpleName
                        Timber.d(className, extractedValue)
                        Timber.d(className, maskFilled.toString())
                        Timber.d(className, formattedText)
                    }
                })
    }

    fun disablePhoneInput() {
        binding.phoneInput.isEnabled = false
    }

    fun clearPhoneText() {
        // Clearing the text goes back through the mask listener, so the pair and the LiveData
        // reset as well.
        binding.phoneInput.setText("")
    }

    fun triggerInputClick() {
        // Runs the field's click handling as if the user had tapped it.
        binding.phoneInput.performClick()
    }

    fun enablePhoneInput() {
        binding.phoneInput.isEnabled = true
    }

}
