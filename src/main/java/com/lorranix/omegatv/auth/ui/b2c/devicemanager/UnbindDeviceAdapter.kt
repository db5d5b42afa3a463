/*
 * Shows a RecyclerView list of Device rows and passes taps on a row to an UnbindDeviceHandler.
 * Each row shows the device model, its formatted uniq code, and its comment or a fallback text.
 * submitList snapshots the current list and stores a sorted copy with current devices first. It
 * then diffs the old list against the new one with DiffUtil, so only changed rows are notified.
 * The adapter owns its internal list, and callers only hand lists in.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.extensions.formatCode
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ItemUnbindDeviceOmegaBinding
import com.lorranix.omegatvb2c.domain.model.Device
import com.lorranix.common.ui.R as CommonR

class UnbindDeviceAdapter(private val handler: UnbindDeviceHandler) :
    RecyclerView.Adapter<UnbindDeviceAdapter.ViewHolder>() {

    private val devices = ArrayList<Device>()

    /**
     * Every row returns this layout id as its view type, so onCreateViewHolder accepts only this
     * id.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_unbind_device_omega

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_unbind_device_omega -> ViewHolderOmega(handler,ItemUnbindDeviceOmegaBinding.inflate(inflater,parent,false))
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(devices[position])

    abstract inner class ViewHolder(val handler: UnbindDeviceHandler, view:View):RecyclerView.ViewHolder(view) {
        abstract fun bind(device: Device)
    }

    inner class ViewHolderOmega(handler: UnbindDeviceHandler, private val binding: ItemUnbindDeviceOmegaBinding):
        ViewHolder(handler,binding.root) {

        override fun bind(device:Device) {

            // The binding's iconView is nullable, so the current-device marker is toggled only
            // where the layout has it.
            binding.iconView?.isVisible = device.isCurrent

            binding.messageView.text = device.model
            binding.confirmView.text = device.uniq.formatCode()
            binding.titleView.apply {
                text = device.comment?.takeIf { it.isNotBlank() } ?: itemView.resources.getString(R.string.no_device_comment)
                // A row without a comment shows the fallback string dimmed to 60% opacity.
                alpha = if (device.comment.isNullOrBlank()) 0.6f else 1f
            }
            // Listeners are set again on every bind, so a recycled row acts on the device it now
            // shows. The divider and the whole row both call unbindDevice.
            binding.topDivider.setOnClickListener { onUnbindClick(this,device,it) }
            binding.root.setOnClickListener { onRootClick(this,device,it) }
        }

        private fun onUnbindClick(holder: ViewHolderOmega, device: Device, view: View) {
            holder.handler.unbindDevice(device)
        }

        private fun onRootClick(holder: ViewHolderOmega, device: Device, view: View){
            holder.handler.unbindDevice(device)
        }
    }

    private fun notifyChanges(oldList:List<Device>,newList:List<Device>){
        val diff = object : DiffUtil.Callback() {
            // Two rows count as the same item when their uniq values match. Their contents are
            // compared with equals.
            override fun areItemsTheSame(position: Int, newPosition: Int): Boolean =
                oldList[position].uniq == newList[newPosition].uniq

            override fun areContentsTheSame(position: Int, newPosition: Int): Boolean =
                oldList[position] == newList[newPosition]

            override fun getNewListSize(): Int = newList.size

            override fun getOldListSize(): Int = oldList.size
        }
        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this)
    }

    fun submitList(devices:List<Device>){
        // The copy has to be taken before clear(), because a reference to the same list would be
        // emptied too.
        val oldList = ArrayList(this.devices)
        // sortedBy is stable and sorts false before true. Current devices therefore move to the
        // top, and the rest keep their order, so [A, B(current), C] becomes [B, A, C].
        val sorted = devices.sortedBy { !it.isCurrent }

        this.devices.clear()
        this.devices.addAll(sorted)
        notifyChanges(oldList, sorted)
    }
}
