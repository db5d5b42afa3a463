/*
 * Fills the text and icon views from an AuthError, hiding each view whose value is missing so no
 * stale content stays visible.
 */
package com.lorranix.omegatv.auth.ui.activation

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lorranix.common.extensions.formatCode
import com.lorranix.core.session.CompanyInfo
import com.lorranix.omegatv.auth.ui.R

/**
 * Shows an auth error: its message, the device's unique id and the company's contacts. With
 * inflateContent its layout (view_error_auth) is inflated into it.
 */
class ErrorAuthView(context: Context, inflateContent: Boolean = true) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        if (inflateContent) inflate(context, R.layout.view_error_auth, this)
    }

    /**
     * Views are looked up on first access and then cached, so they must already exist in the
     * hierarchy when a setter first runs.
     */
    private val ivError by lazy { findViewById<ImageView>(R.id.w0) }
    private val tvMsgError by lazy { findViewById<TextView>(R.id.x0) }
    private val tvUniq by lazy { findViewById<TextView>(R.id.y0) }
    val tvCompanyName by lazy { findViewById<TextView>(R.id.V4) }
    val tvPhone by lazy { findViewById<TextView>(R.id.W4) }
    val tvUrl by lazy { findViewById<TextView>(R.id.X4) }
    val progressBar by lazy { findViewById<ProgressBar>(R.id.Y2) }
    private val timer by lazy { findViewById<TextView>(R.id.R4) }

    private fun buildUniqMessage(serialNumber: String?): String {
        // Removes the AuthByIP marker before formatting. For example, "AuthByIP1234" becomes
        // "1234" and then goes through formatCode. setUniq only calls this with a non-blank value.
        val formattedSerial = serialNumber?.replace("AuthByIP", "")?.formatCode()
        return context.getString(R.string.u0, formattedSerial)
    }

    /**
     * A null resource hides the icon instead of showing an empty image.
     */
    private fun setIcon(@DrawableRes iconResId: Int?) {
        if (iconResId != null) {
            ivError.visibility = VISIBLE
            ivError.setImageResource(iconResId)
        } else {
            ivError.visibility = GONE
        }
    }

    /**
     * A null company hides all three contact views. Otherwise each view is shown only when its
     * field is non-empty.
     */
    fun setCompany(company: CompanyInfo?) {
        if (company != null) {
            if (company.name.isNullOrEmpty()) {
                tvCompanyName.visibility = GONE
            } else {
                tvCompanyName.visibility = VISIBLE
                tvCompanyName.text = company.name
            }
            if (company.phones.isNullOrEmpty()) {
                tvPhone.visibility = GONE
            } else {
                tvPhone.visibility = VISIBLE
                // Phones are shown one per line. For example, ["111", "222"] displays as 111 and
                // 222 on separate lines.
                tvPhone.text = company.phones.joinToString("\n")
            }
            if (company.url.isNullOrEmpty()) {
                tvUrl.visibility = GONE
            } else {
                tvUrl.visibility = VISIBLE
                tvUrl.text = company.url
            }
        } else {
            tvCompanyName.visibility = GONE
            tvPhone.visibility = GONE
            tvUrl.visibility = GONE
        }
    }

    /**
     * Applies the icon, message, unique id and company. errorCode and titleError are not shown by
     * this view.
     */
    fun setAuthError(authError: AuthError) {
        setIcon(authError.errorIconResId)
        setErrorMessage(authError.errorMsg)
        setUniq(authError.uniq)
        setCompany(authError.company)
    }

    fun setErrorMessage(errorMessage: String?) {
        if (errorMessage.isNullOrEmpty()) {
            tvMsgError.visibility = GONE
        } else {
            tvMsgError.visibility = VISIBLE
            tvMsgError.text = errorMessage
        }
    }

    fun setUniq(uniq: String?) {
        // A blank check is used here, so a whitespace-only id is hidden, while setErrorMessage
        // hides only null or empty text.
        if (uniq.isNullOrBlank()) {
            tvUniq.visibility = GONE
        } else {
            tvUniq.visibility = VISIBLE
            tvUniq.text = buildUniqMessage(uniq)
        }
    }
}
