/*
 * A row view that shows a language label and recolours its text by focus and selection. The
 * constructor inflates the binding into the row and picks the label from the lang XML attribute.
 * updateState and the listener set by setupFocusListener both choose between colours d and e. They
 * use d only when the view is unfocused and selected.
 */
package com.lorranix.ngtv.ui.homemenu.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.LanguageButtonViewBinding

class LanguageButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : LinearLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot false because init adds the root itself.
     */
    val binding: LanguageButtonViewBinding =
        LanguageButtonViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        val styleable = R.styleable.C

        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            styleable
        )

        val lang = typedArray.getString(R.styleable.C_lang)
        // The value is read before recycle, since the TypedArray must not be used after it.
        typedArray.recycle()

        // Any value other than "uk", including a missing attribute (null), shows the same label as
        // "en".
        when (lang) {
            "uk" -> binding.textView.text = context.getString(R.string.k1)
            "en" -> binding.textView.text = context.getString(R.string.i1)
            else -> binding.textView.text = context.getString(R.string.i1)
        }

    }

    /**
     * Reads the text view's own selected flag rather than the row's. Gaining focus always gives
     * colour e.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.textView.setTextColor(ContextCompat.getColor(context, com.lorranix.ngdialogs.R.color.e))
        } else {
            if (binding.textView.isSelected) {
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.d))
            } else {
                binding.textView.setTextColor(ContextCompat.getColor(context, com.lorranix.ngdialogs.R.color.e))
            }
        }
    }

    /**
     * portable forces colour e whatever the focus or selection. Otherwise focus wins over
     * selection: selected and unfocused gives d, selected and focused gives e, unselected gives e.
     */
    fun updateState(selected: Boolean, portable: Boolean) {
        this.isSelected = selected
        if (portable) {
            binding.textView.setTextColor(ContextCompat.getColor(context, com.lorranix.ngdialogs.R.color.e))
        } else {
            if (this.isFocused) {
                binding.textView.setTextColor(ContextCompat.getColor(context, com.lorranix.ngdialogs.R.color.e))
            } else {
                if (this.isSelected) {
                    binding.textView.setTextColor(ContextCompat.getColor(context, R.color.d))
                } else {
                    binding.textView.setTextColor(ContextCompat.getColor(context, com.lorranix.ngdialogs.R.color.e))
                }
            }
        }
    }

    /**
     * Until this is called, focus changes leave the colour as updateState last set it.
     */
    fun setupFocusListener() {
        this.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }
    }

    /**
     * Replaces the label chosen in init from the lang attribute.
     */
    fun setTextInfo(text: String) {
        binding.textView.text = text
    }
}
