/*
 * Shows a list of SettingsItem rows in a RecyclerView and picks a holder class for each item type.
 * getItemViewType turns each item's Type into its ordinal, and onCreateViewHolder maps that
 * ordinal back to a holder. onBindViewHolder then passes the item, or null, to the holder's bind.
 * hasDividerAfter lets a divider decoration ask whether two neighbouring rows both want a divider
 * between them.
 */
package com.lorranix.ngtv.ui.homemenu.settings.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SettingsAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var items: List<SettingsItem> = emptyList()

    /**
     * Replaces the list by reference and calls notifyDataSetChanged, so every visible row is
     * rebound; no diffing is done.
     */
    fun setItems(value: List<SettingsItem>) {
        this.items = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type not listed falls back to a button holder, including the -1 given for a
        // position with no item.
        return when (viewType) {
            SettingsItem.Type.DIVIDER.ordinal -> BaseViewHolder.DividerViewHolder.create(parent)
            SettingsItem.Type.GAP.ordinal -> BaseViewHolder.GapViewHolder.create(parent)
            SettingsItem.Type.TEXT.ordinal -> BaseViewHolder.TextViewHolder.create(parent)
            SettingsItem.Type.SWITCH.ordinal -> BaseViewHolder.SwitchViewHolder.create(parent)
            SettingsItem.Type.BUTTON.ordinal -> BaseViewHolder.ButtonViewHolder.create(parent)
            SettingsItem.Type.TEXT_BUTTON.ordinal -> BaseViewHolder.TextButtonViewHolder.create(parent)
            SettingsItem.Type.TEXT_INPUT.ordinal -> BaseViewHolder.InputTextViewHolder.create(parent)
            SettingsItem.Type.TEXT_BACKING.ordinal -> BaseViewHolder.TextViewBackingHolder.create(parent)
            SettingsItem.Type.TEXT_MULTILINE.ordinal -> BaseViewHolder.TextViewMultilineHolder.create(parent)
            SettingsItem.Type.SPEED_RESULT.ordinal -> BaseViewHolder.SpeedTestResultHolder.create(parent)
            else -> BaseViewHolder.ButtonViewHolder.create(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items.getOrNull(position)?.type?.ordinal ?: -1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items.getOrNull(position))
    }

    fun hasDividerAfter(adapterPosition: Int): Boolean {
        // True only when this item allows a bottom divider and the next item allows a top one. For
        // example, a Text followed by a Button gives false, because Button passes false for
        // isDividerTop. The last position always gives false, because getOrNull returns null for
        // the position after it.
        return items.getOrNull(adapterPosition)?.isDividerBottom == true
                && items.getOrNull(adapterPosition + 1)?.isDividerTop == true
    }
}
