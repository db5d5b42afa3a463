/*
 * Provides a support contact block that stays hidden until setContactInfo supplies a phone and
 * email. The phone goes into the first item view and the email into the second. In the layout
 * editor it shows sample values, so previews are not blank.
 */
package com.lorranix.ngtv.ui.homemenu.about

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.SupportBlockBinding

class InfoTechSupportWidget
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
	private val binding: SupportBlockBinding = SupportBlockBinding.inflate(LayoutInflater.from(context), this, true)

	fun setContactInfo(phone: String, email: String, @DrawableRes channelLogo: Int) {
		visibility = View.VISIBLE
		binding.secondItemView.setText(email)
		binding.firstItemView.setText(phone)
	}

	init {
		// GONE rather than INVISIBLE, so the block takes no space before contacts arrive.
		visibility = View.GONE
		if (isInEditMode) {
			setContactInfo("12345678910", "dsldksdlsk@com.ua", R.drawable.logo)
		}
	}
}
