/*
 * Shows a QR code for a string in an ImageView inflated into this layout, sizing it from the text
 * length and screen density. setQRInfo computes a pixel size kept between a fixed minimum and one
 * eighth of the shorter screen side. It then hands that size to UtilsBitmap for asynchronous
 * generation into the ImageView. When the callback delivers a size, it is applied to the image
 * view's layout params.
 */
package com.lorranix.ngtv.ui.screen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorranix.ngtv.R
import com.lorranix.omegatv.auth.ui.b2c.payment.liqpay.UtilsBitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class ScreenQRView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val minSize = 56

    }
    /**
     * Upper bound is one eighth of the shorter screen side, e.g. 1080x1920 gives 135 px; it also
     * caps the ImageView's max width and height.
     */
    private val maxSize = min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) / 8

    private lateinit var imageView: ImageView

    init {
        imageView = View.inflate(context, R.layout.l1, this).findViewById(R.id.k8)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.maxHeight = maxSize
        imageView.maxWidth = maxSize

    }

    fun setQRInfo(info: String) {
        val length = info.length.toFloat()
        val sqrtLength = sqrt(length).toInt()
        val sizeDps = resources.configuration.densityDpi
        // Size grows with the square root of the text length, scaled by densityDpi: 100 characters
        // at 320 dpi gives 10 * 320 / 30 = 106, above the 56 minimum and below a 135 cap, so 106
        // is used.
        val size = max(sqrtLength * sizeDps / 30, minSize)
        val result = min(size, maxSize)
        // post queues the resize on the view's UI thread, so the layout change happens there
        // rather than in the asynchronous callback.
        UtilsBitmap.generateQrCodeAsyncDesiredSize(context, result, result, info, imageView) { it ->
            post {
                applyQrSize(it)
            }
        }
    }

    private fun applyQrSize(size: Int) {
        val params = imageView.layoutParams
        params.width = size
        params.height = size
        imageView.layoutParams = params
    }
}
