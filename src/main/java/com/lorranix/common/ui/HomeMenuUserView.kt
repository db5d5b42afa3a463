/*
 * Fills a user summary panel from a nullable UserUIInfo: avatar, name, tariff name, phone, email
 * and account id. The name goes into emailText and the tariff name into nameText. A flag records
 * whether a real name was set, so that showPlaceholders does not overwrite it. A null UserUIInfo
 * acts like one with every field empty: placeholder name, null tariff text, hidden phone and
 * email, and an unchanged footer.
 */
package com.lorranix.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.common.ui.databinding.HomeMenuUserViewBinding

class HomeMenuUserView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    val binding: HomeMenuUserViewBinding =
        HomeMenuUserViewBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Only setUserInfo changes this flag; before the first call it is false, so showPlaceholders
     * writes the placeholder name.
     */
    private var hasName = false

    init {
        addView(binding.root)
    }

    fun setUserInfo(userUIInfo: UserUIInfo?) {
        binding.avatarView.showAvatar(userUIInfo?.name, userUIInfo?.avatarUrl)
        if (userUIInfo?.name.isNullOrEmpty()) {
            hasName = false
            binding.emailText.text = binding.root.context.getString(R.string.profileNamePlaceholder)
        } else {
            // userUIInfo and its name are non-null in this branch, so toString yields the name
            // itself.
            binding.emailText.text = userUIInfo?.name.toString()
            hasName = true
        }
        binding.nameText.text = userUIInfo?.currentTariffName
        if (userUIInfo?.phone.isNullOrEmpty()) {
            // Views hidden here are made visible again when a value arrives.
            binding.phoneText.visibility = View.GONE
        } else {
            binding.phoneText.text = userUIInfo?.phone
            binding.phoneText.visibility = View.VISIBLE
        }
        if (userUIInfo?.email.isNullOrEmpty()) {
            binding.loginText.visibility = View.GONE
        } else {
            binding.loginText.text = userUIInfo?.email
            binding.loginText.visibility = View.VISIBLE
        }
        // A null accountId leaves the previous footer text. The caption comes with the id only.
        userUIInfo?.accountId?.let {
            binding.footerText.text = binding.root.context.getString(R.string.home_user_account_id, it)
        }

    }

    fun showPlaceholders() {
        if (!hasName)
            binding.emailText.setText(R.string.profileNamePlaceholder)
        // The title text is set only here, never in setUserInfo.
        binding.titleText.setText(R.string.profileTitle)

    }

    fun hideTariff() {
        // Hides the whole group, and nothing in this class makes it visible again.
        binding.group.visibility = View.GONE
    }

}
