/*
 * Compound view that inflates its own price layout and shows one integer price followed by the
 * currency label.
 */
package com.lorranix.ngtv.ui.homemenu.actions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.ngtv.databinding.ViewCrossedOutPriceBinding
import com.lorranix.omegatv.auth.ui.R

class CrossedOutPrice : ConstraintLayout {

    private var priceBinding: ViewCrossedOutPriceBinding

    /**
     * Only the attribute-set constructor exists, which is the one that layout inflation calls; the
     * price layout is inflated detached and then added as this view's child.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        priceBinding = ViewCrossedOutPriceBinding.inflate(LayoutInflater.from(context),
            this, false)
        addView(priceBinding.root);
    }

    /**
     * For example, 250 becomes "250 " followed by the currency string.
     */
    fun setPrice(price: Int) {
        priceBinding.newPriceText.text = price.toString() + " " + resources.getString(R.string.currency)
    }
}
