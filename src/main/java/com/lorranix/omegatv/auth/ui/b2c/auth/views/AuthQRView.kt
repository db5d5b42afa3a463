/*
 * Drives the QR sign-in area through three states: a generated code, an expired code with an
 * update button and message, and a coming-soon placeholder. setQr hides the other pieces and hands
 * the URL to UtilsBitmap.generateBarCodeAsync, which draws into qrIv. setExpiration lays the
 * expired state over the shown code. showComingSoon hides the code and logo and shows the
 * placeholder. The child views are public so callers can reach them directly.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BarcodeFormat
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.payment.liqpay.UtilsBitmap
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthQrBinding

class AuthQRView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    private val binding = ViewAuthQrBinding.inflate(LayoutInflater.from(context), this, false)

    var qrIv: ImageView = binding.authQrIv
    var qrSoon: ImageView = binding.qrSoon
    var qrSoonTv: AppCompatTextView = binding.qrSoonTv
    var qrUpdate: TextView = binding.qrUpdateBt
    var qrMessageTV: TextView = binding.qrAuthMsg
    var qrBack: AppCompatTextView = binding.qrBackBt
    var qrLogo: ImageView = binding.authQrLogo

    init {
        addView(binding.root)
    }

    /**
     * visible true marks the QR as expired: it shows the update button and message and dims the
     * expired code. The message text is formatted with timeLimit either way.
     */
    fun setExpiration(visible: Boolean, timeLimit: String) {
        // The button and the message are always shown or hidden together.
        qrUpdate.visibility = if (visible) View.VISIBLE else View.GONE
        qrMessageTV.visibility = if (visible) View.VISIBLE else View.GONE
        qrMessageTV.text = context.getString(R.string.qr_expired, timeLimit)
        // Only the code is dimmed to 30% opacity; the message and the update button stay readable.
        qrIv.alpha = if (visible) 0.3f else 1f
    }

    fun setQr(qrUrl: String) {
        qrIv.visibility = View.VISIBLE
        // The update button, the message and the coming-soon placeholder are hidden before the new
        // code is drawn.
        qrUpdate.visibility = View.GONE
        qrMessageTV.visibility = View.GONE
        qrSoon.visibility = View.GONE
        qrSoonTv.visibility = View.GONE
        // Both size arguments are the same dimension resource, so the requested code is square.
        UtilsBitmap.generateBarCodeAsync(
            context, BarcodeFormat.QR_CODE, R.dimen.qr_code_size, R.dimen.qr_code_size,
                qrUrl, qrIv, intArrayOf(Color.WHITE, Color.BLACK), true
        )
    }

    fun showComingSoon(){
        qrIv.visibility = View.GONE
        qrLogo.visibility = View.GONE
        // In this state the update button stays visible while the expiry message is hidden.
        qrUpdate.visibility = View.VISIBLE
        qrMessageTV.visibility = View.GONE
        qrSoon.visibility = View.VISIBLE
        qrSoonTv.visibility = View.VISIBLE
    }
}
