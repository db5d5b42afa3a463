/*
 * A custom view that collects a four-character code from one or two text fields and reports it
 * through two LiveData streams. Each field's watcher publishes its text to codeInputLD once it
 * reaches four characters. The next button then checks that published value against the fields and
 * either shows an error message or emits true on codeAuthLD. The host drives the rest through
 * setHead, setError and clearError, enableInput and disableInput, and clearInput, which resets
 * both streams.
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
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthCodeBinding

class AuthCodeView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    /**
     * The layout is inflated without attaching it to this view, and init adds it as a child.
     */
    private val binding = ViewAuthCodeBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * The writable streams stay private; callers observe them only through the read-only
     * codeAuthLD and codeInputLD.
     */
    private val codeInputMutable = MutableLiveData<String>()
    private val codeAuthMutable = MutableLiveData<Boolean>()

    var authCodeBack: AppCompatTextView? = binding.authCodeBack
    var watchPromo: AppCompatTextView = binding.watchPromo

    var codeAuthLD: LiveData<Boolean> = codeAuthMutable
    var codeInputLD: LiveData<String> = codeInputMutable

    init {
        // The root must be added before any binding view is shown, because inflate did not attach
        // it.
        addView(binding.root)

        binding.inputCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The code is published only once all four digits are entered
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.length == 4) {
                        codeInputMutable.setValue(s.toString())
                    }
                }
            })
        // inputCodeTv is nullable in the binding, so this watcher is attached only when the
        // inflated layout has that field.
        binding.inputCodeTv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 4) {
                    codeInputMutable.setValue(s.toString())
                }
            }
        })


        binding.codeNextBt.setOnClickListener {
            // Checks the published code, which must still match a field's text. Null means no
            // four-character code has been published yet; a published one is sent again (codeAuthLD).
            val text = codeInputLD.value
            if (text == null || text.length < 4 ||
                (text != binding.inputCode.text.toString() && text != binding.inputCodeTv?.text?.toString())) {
                // This covers both an empty or short published code and a published code that no
                // longer matches either field's current text.
                binding.codeMsg.text = resources.getString(R.string.code_too_short)
                binding.codeMsg.visibility = View.VISIBLE
            } else codeAuthMutable.setValue(true)
        }
    }

    fun setHead(head: String) {
        binding.codeHead.text = head
    }

    fun disableInput() {
        binding.inputCode.isEnabled = false
        binding.codeNextBt.isEnabled = false
    }

    fun clearInput() {
        // The flag is reset to false so observers can tell a cleared attempt from a pending one.
        // The empty code makes the next button click fail the length check until four characters
        // are typed again.
        codeAuthMutable.setValue(false)
        codeInputMutable.setValue("")
        // Clearing the field fires afterTextChanged with length 0, which publishes nothing.
        binding.inputCode.setText("")
    }

    fun clearError() {
        binding.codeMsg.text = ""
        binding.codeMsg.visibility = View.GONE
    }

    fun enableInput() {
        binding.inputCode.isEnabled = true
        binding.codeNextBt.isEnabled = true
    }

    fun setError(error: String) {
        binding.codeMsg.text = error
        binding.codeMsg.visibility = View.VISIBLE
    }
}
