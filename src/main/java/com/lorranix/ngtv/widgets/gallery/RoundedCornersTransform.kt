/*
 * A Picasso transformation that redraws an image with its corners rounded by radius pixels. It
 * paints the image through a clamped bitmap shader onto an anti-aliased round rectangle the size
 * of the source.
 */
package com.lorranix.ngtv.widgets.gallery

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedCornersTransform(private val radius: Float) : Transformation {

    override fun transform(source: Bitmap): Bitmap {

        val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height)
        // createBitmap may return source itself, and only a separate copy lets source be recycled
        // here, as Picasso expects of a transformation that returns a new bitmap.
        if (bitmap != source) {
            source.recycle()
        }

        val output =
            Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()!!)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = RectF(0.0f, 0.0f, bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat())
        paint.setShader(
            BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        )
        paint.setAntiAlias(true)
        canvas.drawRoundRect(rect, radius, radius, paint)
        // The copy's pixels are already drawn into output, so it is no longer needed.
        bitmap.recycle()
        return output
    }

    /**
     * Picasso adds this to its cache key for the transformed image, so each radius has its own.
     */
    override fun key(): String {
        // A radius of 12f gives rounded_corners_12.0.
        return "rounded_corners_$radius"
    }

}
