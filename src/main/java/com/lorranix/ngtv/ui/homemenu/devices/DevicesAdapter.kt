/*
 * Shows a list of devices in a RecyclerView, using one of two layouts for every row at once:
 * compact rows, or expanded rows with comment editing and an unbind button. updateDevices replaces
 * the list and records its first and last entries, which the view holders compare by uniq to set
 * D-pad focus links at the list edges. setExpandedDevice picks the layout and the device whose
 * edit button gets focus, while selectDevice marks the compact row that gets focus. Clicks and
 * saves go to DeviceActionHandler, and comment changes come back through updateDeviceComment,
 * which rebinds with a payload so the row only leaves edit mode.
 */
package com.lorranix.ngtv.ui.homemenu.devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.lorranix.common.ui.onActionDone
import com.lorranix.omegatvb2c.domain.model.Device

import i6.KeyboardUtils
import i6.UniqFormatter

import com.lorranix.omegatv.auth.ui.databinding.ItemDeviceBinding
import com.lorranix.omegatv.auth.ui.databinding.ItemDeviceExpandBinding

import ua.threenet.tv.R

class DevicesAdapter(private val deviceActionHandler: DeviceActionHandler, private val orientationPortrait:Boolean): RecyclerView.Adapter<DevicesAdapter.BaseViewHolder>() {

    /**
     * The adapter's own copy, filled only by updateDevices, so later changes to the caller's list
     * do not reach it.
     */
    private val listDevices: MutableList<Device> = mutableListOf()
    /**
     * One flag for the whole list, not per row; it alone decides the view type of every position.
     */
    private var expanded: Boolean = false

    lateinit var firstDevice:Device
    lateinit var lastDevice:Device
    /**
     * Set only by setExpandedDevice with a non-null device. Expanded bind compares it with ==
     * (Device equality), not by uniq.
     */
    lateinit var parentDevice:Device
    var selectedDevice: Device? = null
        private set

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can match on the same
     * constants.
     */
    override fun getItemViewType(position: Int): Int = if (expanded) R.layout.item_device_expand else R.layout.item_device

    /**
     * Passing null keeps the previous parentDevice. A full refresh is needed because every row
     * changes view type together.
     */
    fun setExpandedDevice(device: Device?, expand: Boolean) {
        expanded = expand
        if (device != null) parentDevice = device
        notifyDataSetChanged()
    }

    fun getIsExpanded() = expanded

    fun selectDevice(device: Device) {
        selectedDevice = device
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_device -> {  DeviceViewHolder(deviceActionHandler, ItemDeviceBinding.inflate(inflater, parent, false)) }
            R.layout.item_device_expand -> {  DeviceExpandViewHolder(deviceActionHandler, ItemDeviceExpandBinding.inflate(inflater, parent, false)) }
            else -> {  throw IllegalArgumentException("Invalid viewType")}
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val device = listDevices[position]

        holder.bind(device, position, itemCount)
    }

    /**
     * A non-empty payload only comes from updateDeviceComment here; it switches an expanded row
     * back to read mode and keeps the current texts, and in compact mode it does nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            if (expanded) ((holder as DeviceExpandViewHolder).setEditMode(false))
        } else {
            holder.bind(listDevices[position], position, itemCount)
        }
    }

    /**
     * The id follows the device's uniq rather than its position; RecyclerView uses it only when
     * stable ids are enabled.
     */
    override fun getItemId(position: Int) = listDevices[position].uniq.hashCode().toLong()

    override fun getItemCount() = listDevices.size

    /**
     * Example: [A, B, C] gives firstDevice A and lastDevice C; [A] makes both A, which expanded
     * bind treats as its own case. An empty list leaves both at their previous values.
     */
    fun updateDevices(devices: List<Device>) {
        listDevices.clear()
        listDevices.addAll(devices)
        if (devices.size > 0) {
            firstDevice = devices[0]
            lastDevice = devices[devices.size-1]
        }
        notifyDataSetChanged()
    }

    /**
     * Finds the stored entry by uniq and copies the comment into it, then notifies with payload 1.
     * The position comes from indexOf on the passed object, so it relies on Device equality.
     */
    fun updateDeviceComment(device: Device) {
        val dev = listDevices.find { it.uniq == device.uniq }
        if (dev != null) {
            dev.comment = device.comment
            notifyItemChanged(listDevices.indexOf(device), 1)
        }
    }

    abstract inner class BaseViewHolder(
        deviceActionHandler: DeviceActionHandler,
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Stored here but never read by the holders; they reach the handler through the outer
         * adapter instead.
         */
        private val actionHandler = deviceActionHandler

        abstract fun bind(d: Device, i: Int, count: Int)
    }

    inner class DeviceViewHolder(
        deviceActionHandler: DeviceActionHandler,
        val binding: ItemDeviceBinding
    ) :
        BaseViewHolder(deviceActionHandler, binding.root) {

        private val tvUniq by lazy { binding.itemDeviceUniq }
        private val tvModel by lazy { binding.itemDeviceModel }
        private val tvCurrentDevice by lazy { binding.itemDeviceCurrentDevice }

        override fun bind(d: Device, i: Int, count: Int) {
            tvModel.text = d.model
            tvUniq.text = UniqFormatter.format(d.uniq)
            tvCurrentDevice.visibility = if (d.isCurrent) View.VISIBLE else View.GONE
            // Only non-current rows have the drawables removed; a current row keeps whatever the
            // bound view already had.
            if (!d.isCurrent) {
                tvUniq.setCompoundDrawables(null, null, null, null)
            }
            binding.itemDeviceLayout.setOnClickListener { onItemClick(this@DevicesAdapter, d, it) }
            // The last row sends D-pad down to item_device_arrow_more_info. Other rows reset it to
            // 0 (default focus search) because holders are recycled between positions.
            if (d.uniq == lastDevice.uniq) binding.itemDeviceLayout.nextFocusDownId = R.id.item_device_arrow_more_info
            else binding.itemDeviceLayout.nextFocusDownId = 0
            // Compares by uniq, so a freshly loaded list can restore focus to the same device.
            if (d.uniq == selectedDevice?.uniq) binding.itemDeviceLayout.requestFocus()
        }

        private fun onItemClick(
            deviceAdapter: DevicesAdapter,
            item: Device,
            view: View
        ) {
            deviceAdapter.deviceActionHandler.onDeviceClick(item)
        }
    }

    inner class DeviceExpandViewHolder(
        deviceActionHandler: DeviceActionHandler,
        val binding: ItemDeviceExpandBinding
    ) :
        BaseViewHolder(deviceActionHandler, binding.root) {

        private val etComment: EditText by lazy { binding.itemDeviceExpandEtComment }
        private val tvUniq by lazy { binding.itemDeviceExpandUniq }
        private val tvModel by lazy { binding.itemDeviceExpandModel }
        private val tvCurrentDevice by lazy { binding.itemDeviceExpandCurrentDevice}
        private val btnEditComment by lazy { binding.itemDeviceExpandBtnEditComment }
        private val btnSaveComment by lazy { binding.itemDeviceExpandBtnSaveComment }
        private val btnUnbindDevice by lazy { binding.itemDeviceExpandBtnUnbind }

        override fun bind(d: Device, i: Int, count: Int) {
            tvModel.text = d.model
            tvUniq.text = UniqFormatter.format(d.uniq)
            tvCurrentDevice.visibility = if (d.isCurrent) View.VISIBLE else View.GONE

            etComment.setText(d.comment)
            // The IME Done action saves the way the save button does, then hides the keyboard.
            etComment.onActionDone {
                val comment = binding.itemDeviceExpandEtComment.text.toString()
                deviceActionHandler.onSaveComment(d, comment)
                KeyboardUtils.hideKeyboard(itemView)
            }

            // bind does not change edit or read state itself; a holder changes state only through
            // setEditMode.
            btnEditComment.setOnClickListener { onEditClick(this) }

            //region OnSaveLinkClick
            btnSaveComment.setOnClickListener { onSaveClick(this, this@DevicesAdapter, d) }
            //endregion

            //region OnRootLayoutClick
            binding.itemDeviceExpandLayout?.setOnClickListener { onRootClick(this@DevicesAdapter, d) }
            //endregion

            //region BtnUnbind
            btnUnbindDevice.setOnClickListener { onUnbindClick(this@DevicesAdapter, d) }
            //endregion

            if (d.uniq == firstDevice.uniq && d.uniq == lastDevice.uniq) {
                // With a single row, up and down on both buttons point to themselves, so vertical
                // D-pad moves cannot leave the row.
                btnEditComment.nextFocusUpId = R.id.item_device_expand_btn_edit_comment
                btnEditComment.nextFocusDownId = R.id.item_device_expand_btn_edit_comment
                btnUnbindDevice.nextFocusUpId = R.id.item_device_expand_btn_unbind
                btnUnbindDevice.nextFocusDownId = R.id.item_device_expand_btn_unbind
            } else if (d.uniq == lastDevice.uniq) {
                // On the last of several rows only down is pinned, so up can still reach the row
                // above.
                btnEditComment.nextFocusDownId = R.id.item_device_expand_btn_edit_comment
                btnUnbindDevice.nextFocusDownId = R.id.item_device_expand_btn_unbind
            } else {
                // Middle rows reset all links to default focus search, clearing links a recycled
                // holder may carry from an edge row.
                btnEditComment.nextFocusDownId = 0
                btnUnbindDevice.nextFocusDownId = 0
                btnEditComment.nextFocusUpId = 0
                btnUnbindDevice.nextFocusUpId = 0
            }

            // Gives focus to the edit button of the row equal to parentDevice after each expanded
            // bind.
            if (d == parentDevice) btnEditComment.requestFocus()
        }

        private fun onSaveClick(
            expandViewHolder: DeviceExpandViewHolder,
            deviceAdapter: DevicesAdapter,
            item: Device
        ) {
            // Sends the current field text without leaving edit mode; read mode returns when
            // updateDeviceComment delivers its payload.
            val s = expandViewHolder.etComment.text.toString()
            deviceAdapter.deviceActionHandler.onSaveComment(item, s)
        }

        private fun onRootClick(
            deviceAdapter: DevicesAdapter,
            item: Device
        ) {
            // A tap on the expanded row's background goes to the handler; which layout follows
            // depends on the handler.
            deviceAdapter.deviceActionHandler.onExpandedDeviceClick(item)
        }

        private fun onUnbindClick(
            deviceAdapter: DevicesAdapter,
            item: Device
        ) {
            deviceAdapter.deviceActionHandler.onUnbindDevice(item)
        }

        private fun onEditClick(expandViewHolder: DeviceExpandViewHolder) {
            expandViewHolder.setEditMode(true)
        }

        /**
         * Public so the payload path in onBindViewHolder can switch a bound row back to read mode.
         */
        fun setEditMode(edit: Boolean) {
            if (edit) {
                showEditMode()
            } else {
                showReadMode()
            }
        }

        /**
         * Enables the comment field and moves focus into it, swapping the edit button for the save
         * button.
         */
        private fun showEditMode() {
            btnEditComment.visibility = View.GONE
            btnSaveComment.visibility = View.VISIBLE
            etComment.apply {
                etComment.isFocusable = true
                etComment.isFocusableInTouchMode = true
                etComment.isEnabled = true
                etComment.requestFocus(View.FOCUS_LEFT)
            }
        }

        /**
         * Focus moves to the edit button before the field is disabled, so focus does not stay in
         * the disabled field.
         */
        private fun showReadMode() {
            btnEditComment.visibility = View.VISIBLE
            btnSaveComment.visibility = View.GONE
            btnEditComment.requestFocus()
            etComment.apply {
                isFocusable = false
                isEnabled = false
            }
        }
    }
}
