/*
 * Welcome text block whose title is set through setDesc. binding is public, so the host can reach
 * the layout's other views directly.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthWelcomeMessageBinding

internal class AuthWelcomeMessage: ConstraintLayout {

    val binding =
        ViewAuthWelcomeMessageBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(binding.root)
    }

    fun setDesc(string: String?){
        // A null string leaves the title empty.
        binding.titleText.text = string
    }

}
