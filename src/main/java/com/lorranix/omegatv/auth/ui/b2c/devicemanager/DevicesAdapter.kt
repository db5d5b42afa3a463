/*
 * Shows a list of devices in a RecyclerView and draws each row in one of two layouts, chosen by a
 * per-device expanded flag kept in expandedStates under the device's uniq key. submitDevices
 * replaces the whole list. selectDevice and setSelectedExpanded change one device's flag and
 * rebind its row, so getItemViewType returns the other layout id and onCreateViewHolder builds the
 * matching holder. Clicks and the comment editor pass the bound device to actionHandler.
 * updateComment copies a comment into the stored device and rebinds with a payload, which the
 * three-argument onBindViewHolder handles instead of doing a full bind.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.common.extensions.formatCode
import com.lorranix.common.ui.setOnDoneAction
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ItemDeviceBinding
import com.lorranix.omegatv.auth.ui.databinding.ItemDeviceExpandBinding
import com.lorranix.omegatvb2c.domain.model.Device

/**
 * canEditComment decides whether expanded rows show and wire up their edit controls. colorSelect
 * and colorBase tint the icon by its focus.
 */
class DevicesAdapter(
    private val actionHandler: DeviceActionHandler,
    private val canEditComment: Boolean = true,
    @ColorInt private val colorSelect: Int,
    @ColorInt private val colorBase: Int
) : RecyclerView.Adapter<DevicesAdapter.BaseDeviceViewHolder>() {
    private val devices = mutableListOf<Device>()
    /**
     * A missing key counts as false, and the getOrPut lookups below store false for every uniq
     * they read, so the map gains an entry per device looked up.
     */
    private val expandedStates = mutableMapOf<String, Boolean>()
    private var selectedDevice: Device? = null
    /**
     * Only submitDevices sets this, and only with a non-empty list; reading it before then throws
     * UninitializedPropertyAccessException, and lastDevice below behaves the same way.
     */
    lateinit var firstDevice: Device

    private var pendingDevice: Device? = null
    lateinit var lastDevice: Device
    override fun getItemCount(): Int = devices.size

    /**
     * The id is the uniq string's hashCode widened to Long, so the same uniq yields the same id
     * across submitDevices calls.
     */
    override fun getItemId(position: Int): Long = devices[position].uniq.hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        // A device never passed to selectDevice reads false and gets the second id. After
        // selectDevice(device, true), the same position returns the first id and the row is
        // recreated.
        val expanded = expandedStates.getOrPut(devices[position].uniq) { false }
        return if (expanded) {
            R.layout.t
        } else R.layout.s
    }

    fun getSelectedDevice(): Device? = selectedDevice

    /**
     * With no selected device the lookup uses the text "null" as key, so the result is false
     * unless some device has that uniq.
     */
    fun isSelectedExpanded(): Boolean =
        expandedStates.getOrPut(selectedDevice?.uniq ?: "null") { false }

    override fun onBindViewHolder(holder: BaseDeviceViewHolder, position: Int) {
        // This is a full bind. The holder already has the right type, because onCreateViewHolder
        // was given this position's view type.
        holder.bind(devices[position], position, itemCount)
    }

    override fun onBindViewHolder(
        holder: BaseDeviceViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // A non-empty payload, such as the 1 that updateComment sends, skips the full bind. An
        // expanded row has editing turned off, and a collapsed row is left as it is.
        if (payloads.isNotEmpty()) {
            if (expandedStates.getOrPut(devices[position].uniq) { false }) {
                (holder as DeviceExpandViewHolder).setExpanded(false)
            }
        } else {
            holder.bind(devices[position], position, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDeviceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the two layout ids from getItemViewType throws.
        return when (viewType) {
            R.layout.s -> DeviceViewHolder(
                actionHandler,
                ItemDeviceBinding.inflate(layoutInflater, parent, false)
            )
            R.layout.t -> DeviceExpandViewHolder(
                actionHandler,
                ItemDeviceExpandBinding.inflate(layoutInflater, parent, false)
            )
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    fun selectDevice(device: Device?, isEnabled: Boolean) {
        // A null device is ignored, so setSelectedExpanded does nothing until some device has been
        // selected.
        if (device == null) return
        selectedDevice = device
        expandedStates[device.uniq] = isEnabled
        // Rebinding makes RecyclerView ask getItemViewType again, so a changed flag swaps the
        // row's layout.
        notifyItemChanged(devices.indexOf(device))
    }

    fun setSelectedExpanded(expand: Boolean) {
        selectDevice(selectedDevice, expand)
    }

    fun setPendingDevice(device: Device?) {
        pendingDevice = device
    }

    /**
     * The existing list is cleared and refilled in place. For example, [A, B, C] gives firstDevice
     * A and lastDevice C, while an empty list keeps their old values. Every row is then redrawn.
     */
    fun submitDevices(devices: List<Device>) {
        this.devices.clear()
        this.devices += devices

        if (devices.isNotEmpty()) {
            firstDevice = devices[0]
            lastDevice = devices[devices.size - 1]
        }
        notifyDataSetChanged()
    }

    fun updateComment(device: Device) {
        // Devices are matched by uniq, so a different object with the same uniq still updates the
        // stored one. Nothing happens when no stored device matches.
        devices.find { it.uniq == device.uniq }?.let {
            it.comment = device.comment
            // Payload 1 sends the row through the payload branch of onBindViewHolder, which does
            // not write the comment text into the field.
            notifyItemChanged(devices.indexOf(device), 1)
        }
    }

    /**
     * Both onBindViewHolder overloads call bind through this type without knowing which row type
     * they hold.
     */
    abstract inner class BaseDeviceViewHolder(
        private val actionHandler: DeviceActionHandler,
        view: View
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bind(device: Device, position: Int, size: Int)
    }

    inner class DeviceViewHolder(
        actionHandler: DeviceActionHandler,
        val binding: ItemDeviceBinding?
    ) :
        BaseDeviceViewHolder(actionHandler, binding?.root!!) {
        private val tvCurrentDevice by lazy { binding?.nameView }
        private val tvModel by lazy { binding?.modelView }
        private val tvUniq by lazy { binding?.macView }
        /**
         * Listeners are set again on each bind so they capture the device now at this position,
         * since holders are reused. A click on either the icon or the whole row activates the
         * device.
         */
        override fun bind(device: Device, position: Int, size: Int) {
            tvModel?.setText(device.model)
            tvUniq?.setText(device.uniq.formatCode())
            tvCurrentDevice?.isVisible = device.isCurrent

            binding?.iconView?.setOnClickListener { view ->
                actionHandler.activateDevice(device)
            }
            binding?.root?.setOnClickListener { view ->
                actionHandler.activateDevice(device)
            }
        }
    }

    inner class DeviceExpandViewHolder(
        actionHandler: DeviceActionHandler,
        val binding: ItemDeviceExpandBinding?
    ) : BaseDeviceViewHolder(actionHandler, binding?.root!!) {
        /**
         * The JvmName keeps this property's setter from clashing with the setExpanded(Boolean)
         * method below, since both would otherwise compile to the same JVM signature.
         */
        @set:JvmName("setExpandedState")
        var expanded = false

        override fun bind(device: Device, position: Int, size: Int) {
            binding?.detailView?.setText(device.model)
            binding?.secondaryView?.setText(device.uniq.formatCode())
            binding?.titleView?.isVisible = device.isCurrent
            // A null or empty comment shows a fixed string resource in the field instead.
            if (device.comment.isNullOrEmpty()) {
                binding?.inputField?.setText(R.string.A)
            } else {
                binding?.inputField?.setText(device.comment)
            }
            // The icon is tinted colorSelect while focused and colorBase otherwise.
            binding?.iconView!!.setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(this@DeviceExpandViewHolder, this@DevicesAdapter, view, hasFocus)
            }
            // Without canEditComment no edit listeners are installed, and valueView and
            // chevronView are hidden further down.
            if (canEditComment) {
                binding?.inputField?.setOnDoneAction {
                    // The field's text at the moment of the action is sent to blockDevice together
                    // with the device.
                    val text = binding?.inputField?.text.toString()

                    actionHandler.blockDevice(device, text)
                    itemView.hideKeyboard()
                }
                val listener = View.OnClickListener {
                    onEditClick(this@DeviceExpandViewHolder, this@DevicesAdapter, device, it)
                }

                binding?.inputField?.setOnEditorActionListener(object :
                    TextView.OnEditorActionListener {
                    override fun onEditorAction(
                        v: TextView?,
                        actionId: Int,
                        event: KeyEvent?
                    ): Boolean {
                        // Only the done action is consumed; returning false for other actions
                        // leaves them to the default handling.
                        return if (EditorInfo.IME_ACTION_DONE == actionId) {
                            val text = binding?.inputField?.text.toString()
                            actionHandler.blockDevice(device, text)
                            binding?.inputField?.setText(text)
                            this@DeviceExpandViewHolder.itemView.hideKeyboard()
                            true
                        } else {
                            false
                        }
                    }

                })
                // Both views share one listener. The first click turns editing on, and a click
                // while expanded sends the field text to blockDevice.
                binding?.valueView?.setOnClickListener(listener)
                binding?.chevronView?.setOnClickListener(listener)
            }

            binding?.iconView?.setOnClickListener {
                onDetachClick(this@DevicesAdapter, device, it)
            }
            binding?.root?.setOnClickListener {
                onDeactivateClick(this@DevicesAdapter, device, it)
            }
            binding?.labelView?.setOnClickListener {
                onRemoveClick(this@DevicesAdapter, device, it)
            }
            binding?.valueView?.isVisible = canEditComment
            binding?.chevronView?.isVisible = canEditComment
            // labelView takes focus at the end of every bind.
            binding?.labelView?.requestFocus()
        }

        /**
         * Focus moves to valueView before inputField stops being focusable and is disabled.
         */
        private fun disableEditing() {
            binding?.valueView?.requestFocus()
            binding?.inputField!!.isFocusable = false
            binding?.inputField!!.isEnabled = false
        }

        private fun enableEditing() {
            binding?.inputField!!.isFocusable = true
            binding?.inputField!!.isFocusableInTouchMode = true
            binding?.inputField!!.isEnabled = true
            binding?.inputField!!.requestFocus(View.FOCUS_UP)
        }

        private fun onFocusChanged(
            holder: DeviceExpandViewHolder,
            adapter: DevicesAdapter,
            view: View,
            hasFocus: Boolean
        ) {
            // Only the icon's color filter changes; focus handling itself is left to the view.
            holder.binding?.iconView?.apply {
                if (hasFocus) {
                    setColorFilter(adapter.colorSelect)
                } else {
                    setColorFilter(adapter.colorBase)
                }
            }
        }

        private fun onEditClick(
            holder: DeviceExpandViewHolder,
            adapter: DevicesAdapter,
            device: Device,
            view: View
        ) {
            // When expanded, a click submits the text and writes it back into the field. Otherwise
            // the flag goes from false to true and editing is turned on.
            if (holder.expanded) {
                val text = holder.binding?.inputField?.text.toString()
                adapter.actionHandler.blockDevice(device, text)
                holder.binding?.inputField?.setText(text)
            } else {
                holder.setExpanded(!holder.expanded)
            }
        }

        /**
         * Only this holder's own flag changes here. expandedStates is not touched, so the
         * adapter's layout choice stays the same.
         */
        fun setExpanded(isEnabled: Boolean) {
            expanded = isEnabled
            if (expanded) {
                enableEditing()
            } else {
                disableEditing()
            }
        }

        private fun onDetachClick(
            adapter: DevicesAdapter,
            device: Device,
            view: View
        ) {
            // An icon click and a whole-row click both end in deactivateDevice for the bound
            // device.
            adapter.actionHandler.deactivateDevice(device)
        }

        private fun onDeactivateClick(
            adapter: DevicesAdapter,
            device: Device,
            view: View
        ) {
            adapter.actionHandler.deactivateDevice(device)
        }

        private fun onRemoveClick(
            adapter: DevicesAdapter,
            device: Device,
            view: View
        ) {
            // A labelView click asks actionHandler to remove the bound device.
            adapter.actionHandler.removeDevice(device)
        }

    }

    companion object
}
