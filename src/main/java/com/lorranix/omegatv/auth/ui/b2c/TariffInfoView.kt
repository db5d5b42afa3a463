/*
 * Shows a tariff's features in a LinearLayout: a title label, a price label, three counts and
 * three feature icons. setup is the only public entry point. It decides once whether the tariff is
 * free and passes that flag to the private helpers, which pick the text, colors and icons.
 */
package com.lorranix.omegatv.auth.ui.b2c

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ViewFeaturesOfTariffBinding
import com.lorranix.omegatvb2c.domain.model.TariffInfo

class TariffInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout and attaches it to this view during construction, so binding is ready
     * before setup runs.
     */
    private val binding = ViewFeaturesOfTariffBinding.inflate(LayoutInflater.from(context), this, true)

    private fun updateTitle(tariff: TariffInfo, isFree: Boolean) {
        if (isFree) {
            binding.firstLabel.text = resources.getText(R.string.W1)
            binding.firstLabel.setTextColor(resources.getColor(com.lorranix.common.ui.R.color.colorError))

        } else {
            binding.firstLabel.setTextColor(resources.getColor(R.color.a))
            binding.firstLabel.text = resources.getText(R.string.a2)
        }
    }

    private fun updatePrice(tariff: TariffInfo, isFree: Boolean) {
        if (isFree) {
            binding.secondLabel.setTextColor(resources.getColor(R.color.c))
            binding.secondLabel.setText(R.string.v0)
        } else {
            binding.secondLabel.setTextColor(resources.getColor(com.lorranix.common.ui.R.color.colorError))
            // The price is truncated to an Int before formatting, so a pricePerMonth of 299.9 is
            // shown as 299.
            binding.secondLabel.text =
                resources.getString(R.string.s0, tariff.pricePerMonth.toInt())
        }
    }

    /**
     * A free tariff gives the first image drawable n and the other two m; a paid tariff swaps
     * them.
     */
    private fun setDefaultFeatures(isFree: Boolean) {
        if (isFree) {
            binding.firstImage.setImageResource(R.drawable.n)
            binding.thirdImage.setImageResource(R.drawable.m)
            binding.secondImage.setImageResource(R.drawable.m)
        } else {
            binding.firstImage.setImageResource(R.drawable.m)
            binding.thirdImage.setImageResource(R.drawable.n)
            binding.secondImage.setImageResource(R.drawable.n)
        }
    }

    fun setup(tariff: TariffInfo) {
        // Uses exact float equality, so only a price of 0f counts as free and 0.01 is treated as
        // paid.
        val isFree = tariff.pricePerMonth == 0f
        updateTitle(tariff, isFree)
        updatePrice(tariff, isFree)
        binding.firstText.text = tariff.countChannel.toString()
        binding.secondText.text = tariff.countChannelHD.toString()
        binding.thirdText.text = tariff.maxCountDevices.toString()
        setDefaultFeatures(isFree)
    }


}
