/*
 * Shows an identifying id plus phone and web contacts, each filled by a setter the host calls. The
 * phone and web setters hide their text view when given null or empty text. The id setter shows or
 * hides the whole row that contains the id.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthSerialBinding

internal class AuthSerialView : ConstraintLayout {

    private val binding =
        ViewAuthSerialBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(binding.root)
    }

    /**
     * Hiding is one-way: a later non-empty value sets the text but does not make the view visible
     * again.
     */
    fun setPhoneOrGone(string: String?){
        if(!string.isNullOrEmpty()) {
            binding.textView6?.text = string
        } else {
            binding.textView6?.visibility = View.GONE
        }
    }

    /**
     * An empty id (no TV session yet) hides the id with its label.
     */
    fun setUniq(uniq: String){
        binding.textView4.text = uniq
        (binding.textView4.parent as View).visibility = if (uniq.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setWebOrGone(string: String?){
        if(!string.isNullOrEmpty()) {
            binding.textView7?.text = string
        } else {
            binding.textView7?.visibility = View.GONE
        }
    }
}
