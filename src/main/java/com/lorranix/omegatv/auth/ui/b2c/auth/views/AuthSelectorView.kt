/*
 * Offers the sign-in choices as four buttons from one inflated layout. The buttons are exposed as
 * fields so the host can attach click and focus handlers, and hideCodeButton removes the code
 * option from the layout.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthSelectorBinding

internal class AuthSelectorView : ConstraintLayout {

    private val binding =
        ViewAuthSelectorBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * The binding's generic names map to the methods as follows: appCompatTextView3 is phone, 1 is
     * code, 4 is QR and 2 is Google.
     */
    var authByPhoneBt: AppCompatTextView? = binding.appCompatTextView3
    var authByCodeBt: AppCompatTextView? = binding.appCompatTextView1
    var authByQrBt: AppCompatTextView? = binding.appCompatTextView4
    var authByGoogleBt: AppCompatTextView? = binding.appCompatTextView2

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(binding.root)
    }

    fun hideCodeButton() {
        authByCodeBt?.visibility = View.GONE
    }
}
