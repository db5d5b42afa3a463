/*
 * Shows a regular menu row: bindItem fills the icon and the label from the item's resource ids,
 * and focus changes toggle the row's activated state.
 */
package com.lorranix.ngtv.ui.homemenu.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lorranix.ngtv.databinding.ItemMenuBinding
import com.lorranix.ngtv.widgets.dpadrecyclerview.BaseDpadViewHolder

internal class MenuItemViewHolder(binding: ItemMenuBinding) : BaseDpadViewHolder<MenuItem>(binding.root) {
    private val icon: ImageView = binding.iconImage
    private val title: TextView = binding.labelText
    private val rightArrow: ImageView = binding.arrowImage

    override fun showKeyFocus() {
    }

    /**
     * Both focus paths set the arrow to GONE, so this holder only ever hides it. Key focus alone
     * leaves the row unchanged.
     */
    override fun showFocus() {
        rightArrow.setVisibility(View.GONE)
        itemView.setActivated(true)
    }

    override fun hideFocus() {
        rightArrow.setVisibility(View.GONE)
        itemView.setActivated(false)
    }

    /**
     * title is a string resource id, so setText resolves it through the view's resources.
     */
    override fun bindItem(item: MenuItem) {
        icon.setImageResource(item.drawableResId)
        title.setText(item.title)
    }
}
