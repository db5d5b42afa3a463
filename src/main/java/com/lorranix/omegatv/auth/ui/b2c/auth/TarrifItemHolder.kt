/*
 * Fills a tariff card with the channel count, HD count, name and a whole-number price. The name
 * text is then painted with a two-color linear gradient taken from the given pair.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.AuthTariffItemBinding
import com.lorranix.omegatvb2c.domain.model.TariffInfo
import kotlin.math.cos
import kotlin.math.sin

class TarrifItemHolder(private val binding: AuthTariffItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(tariff: TariffInfo, colors:  Pair<Int, Int>) {
        binding.titleText.text = "${tariff.countChannel} ${binding.root.context.getString(R.string.channels)}"
        binding.subtitleText.text = "${tariff.countChannelHD} HD"
        binding.speedText.text = tariff.name
        // toInt() truncates, so a price of 299.9 shows as "299".
        binding.channelsText.text = tariff.pricePerMonth.toInt().toString()

        // Gradient over the tariff name, directed at 100 degrees
        with(binding.speedText) {
            // The width measured is the text's, not the view's, and height is the view's laid-out
            // height, which is 0 before the first layout.
            val textWidth = paint.measureText(text.toString())
            // The line runs from (w/2, h/2) to (w·sin100°, w·cos100°), so w = 200 gives (100, h/2)
            // to about (197, -35); CLAMP extends the end colors past it, and the shader stays on
            // this view's paint until the next bind replaces it.
            paint.shader = LinearGradient(
                textWidth/2,
                height /2f,
                (textWidth * sin(Math.PI/180 * 100)).toFloat(),
                (textWidth * cos(Math.PI/180 * 100)).toFloat(),
                colors.first,
                colors.second, Shader.TileMode.CLAMP
            )
        }
    }
}
