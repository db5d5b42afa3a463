/*
 * Shows the SMS-code step of sign-in: a code field, a confirm control and a message line, wrapped
 * around the sent-SMS panel and a back control. Typing publishes the code through smsInputLD once
 * the field holds exactly four characters. Pressing confirm publishes true through smsAuthLD if
 * the code passes the length check, and otherwise shows the too-short message. The host observes
 * both values, then uses setError, setInfo, disableInput and enableInput to reflect the outcome.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthSmsBinding

internal class AuthSMSView : ConstraintLayout {

    /**
     * Inflated without attaching, so the constructor adds the root itself with addView.
     */
    private val binding =
        ViewAuthSmsBinding.inflate(LayoutInflater.from(context), this, false)

    private val smsInputLiveData = MutableLiveData<String>()
    var smsInputLD: LiveData<String> = smsInputLiveData
    private val smsAuthLiveData = MutableLiveData<Boolean>()
    var smsAuthLD: LiveData<Boolean> = smsAuthLiveData
    var authSmsSentView: AuthSmsSentView = binding.smsSent
    var authSmsBack: AppCompatTextView = binding.smsBack

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(binding.root)

        binding.inputSms.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(string: Editable?) {
                // Only an exact length of four publishes. Typing a fifth character or deleting
                // back to three leaves the earlier code in smsInputLiveData, so the click handler
                // also reads the field.
                if (string?.length == 4) {
                    smsInputLiveData.value = string.toString()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.appCompatTextView.setOnClickListener {
            // Checks the field's current text as well as the last published code.
            if (smsInputLD.value == null || (binding.inputSms.text?.length ?: 0) < 4) {
                binding.smsMsg.text = resources.getString(R.string.sms_code_too_short)
                binding.smsMsg.visibility = View.VISIBLE
            } else {
                binding.smsMsg.text = ""
                binding.smsMsg.visibility = View.GONE
                // Each valid press sets true again, and setValue notifies active observers even
                // when the value has not changed.
                smsAuthLiveData.value = true
            }
        }
    }

    fun disableInput() {
        binding.inputSms.isEnabled = false
        binding.appCompatTextView.isEnabled = false
    }

    fun clearInput() {
        // Clearing fires afterTextChanged with length zero, which does not publish, so smsInputLD
        // keeps the last four-character code.
        binding.inputSms.setText("")
    }

    fun clearError() {
        binding.smsMsg.text = ""
        binding.smsMsg.visibility = View.GONE
    }

    fun enableInput() {
        binding.inputSms.isEnabled = true
        binding.appCompatTextView.isEnabled = true
    }

    fun setError(error: String) {
        binding.smsMsg.text = error
        binding.smsMsg.visibility = View.VISIBLE
    }

    fun setInfo(message: String) {
        authSmsSentView.smsSentRepeat.text = message
    }
}
