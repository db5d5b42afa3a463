/*
 * A ConstraintLayout that inflates its own binding layout, adds that root as its child, and lets
 * callers put styled text into the value text view.
 */
package com.lorranix.ngtv.ui.homemenu.devices

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.ngtv.databinding.ItemDeviceConnectedPortraitViewBinding

class DeviceConnectedPortraitView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot false so that init can add the root itself; the property is
     * declared before init, so it exists when init runs.
     */
    private val binding = ItemDeviceConnectedPortraitViewBinding
        .inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun setInfo(textAvailable: Spannable) {
        binding.valueText.apply {
            // The SPANNABLE buffer type stores the text as a Spannable, so the caller's spans are
            // kept.
            setText(textAvailable, TextView.BufferType.SPANNABLE)
        }
    }
}
