/*
 * Adapts a string callback into rendering that string as a square QR bitmap of sizeQr pixels into
 * the given ImageView.
 */
package com.lorranix.ngtv.ui.homemenu.about

import android.content.Context
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.lorranix.omegatv.auth.ui.b2c.payment.liqpay.UtilsBitmap

internal class QrCodeRenderFunction(
    private val context: Context,
    private val sizeQr: Int,
    private val imageView: ImageView
): (String) -> Unit {
    /**
     * The width and height both get sizeQr, which keeps the code square.
     */
    override fun invoke(text: String) {
        UtilsBitmap.generateBarCodeAsyncPx(
            context, BarcodeFormat.QR_CODE, sizeQr, sizeQr, text, imageView
        )
    }
}
