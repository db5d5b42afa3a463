/*
 * Fills the catalog container with a paid-content view sized to match its parent and shares the
 * constructor's attributes with it; refreshState clears that view's content.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew

class CatalogTariffsView(context: Context, attrs: AttributeSet? = null) : ViewCatalog(context, attrs) {
    val contentView: InfoPaidContentViewNew

    init {
        contentView = InfoPaidContentViewNew(context, attrs)
        addView(
            contentView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        )
    }

    override fun refreshState() {
        contentView.clearContent()
    }
}
