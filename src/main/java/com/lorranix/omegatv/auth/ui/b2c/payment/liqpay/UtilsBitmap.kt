/*
 * Turns text into barcode and QR code bitmaps with ZXing, and can also run that work off the main
 * thread with RxJava and put the result into an ImageView. Each public method hands off to one of
 * three private encoders. Two use MultiFormatWriter, taking the size either in raw pixels or as
 * dimension resource ids read through the Context. The third builds a raw QR module grid and
 * enlarges it by a whole-number factor, reporting the final side length to a callback. Every
 * encoder ends in bitMatrixToBitmap, which paints set cells with colors[1] and unset cells with
 * colors[0].
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.liqpay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.google.zxing.qrcode.encoder.QRCode
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.EnumMap

/**
 * Holds no state, so its methods can be called from any thread; only the async helpers touch the
 * main thread.
 */
object UtilsBitmap {

    // =========================
// ------ BARCODE PUBLIC -----
// =========================

    /**
     * widthPx, heightPx - задаем сами в пикселях
     */
    fun encodeBarCode(
        context: Context,
        barcodeFormat: BarcodeFormat,
        widthPx: Int,
        heightPx: Int,
        content: String,
        colors: IntArray
    ): Bitmap? {

        // widthPx and heightPx go straight to MultiFormatWriter, and a WriterException becomes a
        // null return.
        return encodeBarCodeBitmap(
            context,
            barcodeFormat,
            widthPx,
            heightPx,
            content,
            colors
        )
    }

    fun generateQrCodeAsync(
        context: Context,
        width: Int,
        height: Int,
        content: String,
        target: ImageView,
        extended: Boolean
    ) {
        // The encoding is wrapped in fromCallable so it runs on the computation scheduler only
        // after subscription, while observeOn moves setImageBitmap back to the main thread, where
        // views must be changed. width and height here are dimension resource ids, not pixels.
        val qrCodeBitmap: Single<Bitmap?> = Single.fromCallable {
            encodeBarCodeWithSize(
                context,
                BarcodeFormat.QR_CODE,
                width,
                height,
                content,
                intArrayOf(Color.WHITE, Color.BLACK),
                extended
            )
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        // Subscribing starts the work; because the error consumer is empty, a failed encode leaves
        // target as it was.
        qrCodeBitmap
            .doOnError(Consumer { })
            .subscribe(
                Consumer { bitmap: Bitmap? -> target.setImageBitmap(bitmap) },
                Consumer { })
    }

    fun generateQrCodeAsyncDesiredSize(
        context: Context,
        desiredWidthPx: Int,
        desiredHeightPx: Int,
        content: String,
        target: ImageView,
        resultSizePx: (result: Int) -> Unit
    ) {
        // resultSizePx is invoked inside renderQrMatrix, so the callback runs on the computation
        // thread, not the main thread.
        val qrCodeBitmap: Single<Bitmap?> = Single.fromCallable {
            generateQrCodeBitmap(context, desiredWidthPx, desiredHeightPx, content, resultSizePx)
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        qrCodeBitmap
            .doOnError(Consumer { })
            .subscribe(
                Consumer { bitmap: Bitmap? -> target.setImageBitmap(bitmap) },
                Consumer { })
    }

    fun generateQrCodeBitmap(
        context: Context,
        desiredWidthPx: Int,
        desiredHeightPx: Int,
        content: String,
        resultSizePx: (result: Int) -> Unit
    ): Bitmap? {

        // Unlike the other paths, this one always draws a QR code in white and black, and its
        // final size can differ from the desired one.
        return encodeQrCodeScaled(
            context,
            desiredWidthPx,
            desiredHeightPx,
            content,
            resultSizePx
        )
    }

    /**
     * width, height - задаем в конфиге в файле dimens
     */
    fun encodeBarCodeWithSize(
        context: Context,
        barcodeFormat: BarcodeFormat,
        width: Int,
        height: Int,
        content: String,
        colors: IntArray,
        extended: Boolean
    ): Bitmap? {
        // width and height are resource ids that encodeBarCodeFromDimensions resolves with
        // getDimension.
        return encodeBarCodeFromDimensions(
            context,
            barcodeFormat,
            width,
            height,
            content,
            colors,
            extended
        )
    }


    /**
     * With the defaults this draws black bars on a white background at normal error correction.
     */
    fun generateBarCodeAsync(
        context: Context,
        barcodeFormat: BarcodeFormat,
        width: Int,
        height: Int,
        content: String,
        target: ImageView,
        colors: IntArray = intArrayOf(Color.WHITE, Color.BLACK),
        extended: Boolean = false
    ) {
        val barCodeBitmap: Single<Bitmap?> = Single.fromCallable {
            encodeBarCodeWithSize(
                context,
                barcodeFormat,
                width,
                height,
                content,
                colors,
                extended
            )
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        barCodeBitmap
            .doOnError(Consumer { })
            .subscribe(
                Consumer { bitmap: Bitmap? -> target.setImageBitmap(bitmap) },
                Consumer { })
    }

    fun generateBarCodeAsyncPx(
        context: Context,
        barcodeFormat: BarcodeFormat,
        widthPx: Int,
        heightPx: Int,
        content: String,
        target: ImageView,
        colors: IntArray = intArrayOf(Color.WHITE, Color.BLACK)
    ) {
        // Same flow as generateBarCodeAsync, but the sizes are already pixels.
        val barCodeBitmap: Single<Bitmap?> = Single.fromCallable {
            encodeBarCode(
                context,
                barcodeFormat,
                widthPx,
                heightPx,
                content,
                colors
            )
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        barCodeBitmap
            .doOnError(Consumer { })
            .subscribe(
                Consumer { bitmap: Bitmap? -> target.setImageBitmap(bitmap) },
                Consumer { })
    }


    // =========================
// ------ BARCODE PRIVATE -----
// =========================

    private fun encodeQrCodeScaled(
        context: Context,
        desiredWidthPx: Int,
        desiredHeightPx: Int,
        content: String,
        resultSizePx: (result: Int) -> Unit
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val hints: MutableMap<EncodeHintType, Any> =
                EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.MARGIN] = 1
            // Level L gives the fewest modules for a given content, so each module can be scaled
            // larger; content too long for any QR version makes Encoder.encode throw
            // WriterException.
            val qrCode: QRCode =
                Encoder.encode(content, ErrorCorrectionLevel.L, hints)
            // The quiet zone of 1 is counted in modules and is multiplied by the scale later.
            val qrMatrix: BitMatrix = renderQrMatrix(
                qrCode,
                desiredWidthPx,
                desiredHeightPx,
                1,
                resultSizePx
            )
            bitmap = bitMatrixToBitmap(
                qrMatrix,
                intArrayOf(Color.WHITE, Color.BLACK)
            )

        } catch (e: WriterException) {
            // Only WriterException is caught, so exceptions of other types still reach the caller;
            // in the async helpers they end in the empty error consumer.
            e.printStackTrace()
        }

        return bitmap
    }

    private fun encodeBarCodeBitmap(
        context: Context,
        barcodeFormat: BarcodeFormat,
        widthPx: Int,
        heightPx: Int,
        content: String,
        colors: IntArray
    ): Bitmap? {
        var bitmap: Bitmap? = null
        val writer = MultiFormatWriter()
        val bitMatrix: BitMatrix
        try {
            val hints: MutableMap<EncodeHintType, Any> =
                EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.MARGIN] = 1
            // MultiFormatWriter fits the code into the requested pixel size, with a margin of 1
            // module from the hints.
            bitMatrix = writer.encode(
                content,
                barcodeFormat,
                widthPx,
                heightPx,
                hints
            )

            bitmap = bitMatrixToBitmap(bitMatrix, colors)

        } catch (e: WriterException) {
            e.printStackTrace()
        }

        return bitmap
    }

    private fun renderQrMatrix(
        qrcode: QRCode, width: Int, height: Int,
        quietZone: Int,
        resultSizePx: (result: Int) -> Unit
    ): BitMatrix {
        // Throws if the QRCode has no matrix, which is not a WriterException, so
        // encodeQrCodeScaled does not catch it.
        val matrix = qrcode.matrix ?: throw IllegalStateException()

        val inputWidth = matrix.width
        val inputHeight = matrix.height
        val paddedWidth = inputWidth + quietZone * 2
        val paddedHeight = inputHeight + quietZone * 2
        // both target sides are scaled against the padded module height
        val scale = Math.max(
            Math.round(width / paddedHeight.toFloat()),
            Math.round(height / paddedHeight.toFloat())
        )
        // QR matrices are square, so paddedWidth equals paddedHeight and the output is square,
        // 207×207 in the example.
        val outputWidth = paddedWidth * scale
        val outputHeight = paddedHeight * scale

        // Reports the larger side before drawing, here 207, so callers can size their view to the
        // actual bitmap.
        resultSizePx(Math.max(outputHeight, outputWidth))

        // Centres the modules: (207 − 21·9)/2 = 9, exactly one quiet-zone module times the scale.
        val padLeft = (outputWidth - inputWidth * scale) / 2
        val padTop = (outputHeight - inputHeight * scale) / 2
        val output = BitMatrix(outputWidth, outputHeight)
        var outputY = padTop
        for (inputY in 0 until inputHeight) {
            var outputX = padLeft
            for (inputX in 0 until inputWidth) {
                // The QR matrix stores bytes, and 1 marks a dark module.
                if (matrix.get(inputX, inputY).toInt() == 1) {
                    // Fills a scale×scale square, so each module becomes a block of whole pixels
                    // with no blur.
                    output.setRegion(outputX, outputY, scale, scale)
                }
                outputX += scale
            }
            outputY += scale
        }
        return output
    }

    /*
    * colors - [background color, line color]
    * */
    private fun bitMatrixToBitmap(bitMatrix: BitMatrix, colors: IntArray): Bitmap {
        // colors needs at least two entries, [background, foreground], or the lookup below throws.
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Builds one flat row-major array so the bitmap can be filled with a single
                // setPixels call instead of per-pixel writes.
                pixels[offset + x] = if (bitMatrix.get(x, y)) colors[1] else colors[0]
            }
        }
        // ARGB_8888 keeps the alpha channel of the given colors.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun encodeBarCodeFromDimensions(
        context: Context,
        barcodeFormat: BarcodeFormat,
        width: Int,
        height: Int,
        content: String,
        colors: IntArray,
        extended: Boolean
    ): Bitmap? {

        var bitmap: Bitmap? = null

        val writer = MultiFormatWriter()

        val bitMatrix: BitMatrix
        try {
            val hints: MutableMap<EncodeHintType, Any> =
                EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.MARGIN] = 1
            // Level H lets the code survive more damage but needs more modules, so each module is
            // drawn smaller at the same size.
            if (extended)
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // getDimension returns pixels already scaled for screen density; toInt drops the
            // fraction.
            bitMatrix = writer.encode(
                content,
                barcodeFormat,
                context.resources.getDimension(width).toInt(),
                context.resources.getDimension(height).toInt(),
                hints
            )

            bitmap = bitMatrixToBitmap(bitMatrix, colors)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        return bitmap

    }
}
