/*
 * Lists the portrait menu items, leaving out the tariffs item, in a RecyclerView and marks one
 * item as selected. Clicks go through a fixed wrapper to whatever clickListener holds at click
 * time. setSelectedItem pushes the selection to every holder created so far, while
 * onBindViewHolder applies it to newly bound rows.
 */
package com.lorranix.ngtv.ui.bottommenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.homemenu.item.MenuItem
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment

class MenuItemPortraitAdapter : RecyclerView.Adapter<MenuItemPortraitAdapter.ViewHolder>() {

    private var items: List<MenuItem> = listOf()
    internal var clickListener: ((MenuItem) -> Unit)? = null

    /**
     * Fixed lambda handed to the rows; it reads clickListener when a row is clicked, so replacing
     * the listener needs no rebind.
     */
    private val itemClickListener: (MenuItem) -> Unit = {
        clickListener?.invoke(it)
    }
    private var selectedItem: MenuItem? = null
    /**
     * Every created holder is kept and none is removed, so selection updates also reach holders
     * that are not currently bound.
     */
    private val viewHolders: MutableList<ChangeSelectedListener> = mutableListOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), ChangeSelectedListener {
        val itemLayout: ConstraintLayout = view.findViewById(R.id.menuLayout)
        private val iconView: ImageView = view.findViewById(R.id.iconView)
        private val labelView: TextView = view.findViewById(R.id.labelView)

        private var item: MenuItem? = null

        override fun onSelectionChanged(selected: MenuItem?) {
            // Selected only when the selection equals the bound item; a null selection or an
            // unbound holder gives false.
            itemLayout.isSelected = selected?.equals(item) ?: false
        }

        fun bind(item: MenuItem) {
            this.item = item
            iconView.setImageResource(item.drawableResId)
            labelView.setText(item.title)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(items[position])
        // The position captured at bind time picks the item, and setMenuItems rebinds all rows
        // when the list changes.
        viewHolder.itemLayout.setOnClickListener { itemClickListener.invoke(items[position]) }
        viewHolder.itemLayout.isSelected = selectedItem?.equals(items[position]) ?: false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_menu_portrait,
            parent,
            false
        ).let {
            ViewHolder(it).also { holder ->
                viewHolders.add(holder)
            }
        }

    /**
     * Keeps the menu order but drops items whose class is TariffFragment; for example, five items
     * with one tariff item leave four rows.
     */
    fun setMenuItems(menuList: ArrayList<MenuItem>, listener: (MenuItem) -> Unit) {
        val newList = mutableListOf<MenuItem>()

        menuList.forEach {
            if (it.clazz != TariffFragment::class.java) newList.add(it)
        }

        items = newList
        clickListener = listener
        notifyDataSetChanged()
    }

    fun setSelectedItem(value: MenuItem?) {
        selectedItem = value
        viewHolders.forEach {
            it.onSelectionChanged(selectedItem)
        }
    }

    interface ChangeSelectedListener {
        fun onSelectionChanged(selected: MenuItem?)
    }
}
