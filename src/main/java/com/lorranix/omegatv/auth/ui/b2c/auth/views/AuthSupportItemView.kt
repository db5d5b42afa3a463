/*
 * One support contact row. Its subtitle, emphasis and icon come from XML attributes read once in
 * the constructor, while the title is set at run time through setText. AuthSupportView uses it for
 * its phone and email rows.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthSupportItemBinding

internal class AuthSupportItemView : ConstraintLayout {

    private val binding =
        ViewAuthSupportItemBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(binding.root)

        // The typed array must be recycled after use, so recycle is called only once every
        // attribute has been read.
        val attributes = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.AuthSupportItemView,
            0, 0
        )

        binding.subtitleText.text = attributes.getString(R.styleable.AuthSupportItemView_subtitle)
        val importantText = attributes.getBoolean(R.styleable.AuthSupportItemView_important, false)
        // When the important attribute is absent it defaults to false, so the layout's own
        // subtitle style stays.
        if(importantText) {
            binding.subtitleText.setTextAppearance(context, R.style.ImportantSupportText)
        }
        val background = attributes.getDrawable(R.styleable.AuthSupportItemView_icon)
        background?.let {
            binding.container?.background = it
        }
        val icon = attributes.getDrawable(R.styleable.AuthSupportItemView_icon)
        icon?.let {
            binding.iconImage?.setImageDrawable(it)
        }
        attributes.recycle()
    }

    fun setText(text: String) {
        binding.titleText.text = text
    }
}
