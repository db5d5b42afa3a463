/*
 * Turns settings items into row views for a RecyclerView. Each nested holder inflates its own
 * layout through a companion create(parent), looks up its child views once when it is built, and
 * redraws them in update(). bind stores the item, points the item's onUpdate callback at this
 * holder's update, then draws once, so a later change signalled through onUpdate repaints the row
 * in place without another bind. Holders that need a particular SettingsItem subtype cast to it
 * and stop early when the cast fails. Clicks come from the item's onClick, which most rows call
 * with true and the switch row calls with the toggled state.
 */
package com.lorranix.ngtv.ui.homemenu.settings.items

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.lorranix.common.extensions.hideKeyboard
import com.lorranix.common.extensions.setTextOrGone
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.ItemSettingsTextMultilineSublineBinding
import com.lorranix.ngtv.utils.isPortrait

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The order matters: item must be stored before update runs, because every update reads it.
     * Rebinding a recycled holder replaces the stored item and registers update on the new item.
     */
    open fun bind(item: SettingsItem?) {
        this.item = item
        item?.onUpdate = ::update
        update()
    }

    /**
     * Runs from bind and again whenever the bound item calls onUpdate. Because holders are
     * recycled, each implementation sets every view from the current item rather than relying on
     * earlier state.
     */
    abstract fun update()

    /**
     * The setter is private, so bind is the only place that changes it; subclasses can only read
     * it.
     */
    protected var item: SettingsItem? = null
        private set

    class TextViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Views are looked up once, at construction. The lookups may return null when a layout
         * lacks the id, which is why the code below uses safe calls.
         */
        private val titleView = itemView.findViewById<TextView>(R.id.M5)
        private val subtitleView = itemView.findViewById<TextView>(R.id.N5)

        override fun update() {
            val item = item ?: return
            titleView?.setText(item.titleId)

            subtitleView?.setText(item.text)

            // With no onClick the row is not focusable and the listener is set to null, so a
            // recycled row drops the previous item's handler. A click always passes true.
            itemView.isFocusable = item.onClick != null
            itemView.setOnClickListener(item.onClick?.let { onClick -> View.OnClickListener { onClick(true) } })
        }

        companion object {
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.x0, parent, false)
                return TextViewHolder(view)
            }
        }
    }

    class ButtonViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val titleView = itemView.findViewById<TextView>(R.id.x5)
        /**
         * The layout's own colours and background are captured before any update, so the branch
         * with no colour can restore them on a recycled row.
         */
        private val defaultTextColors = titleView?.textColors
        private val defaultBackground = titleView?.background

        override fun update() {
            val item = item ?: return
            titleView?.setText(item.titleId)
            val textColorId = item.textColorId
            if (textColorId != null) {
                // In portrait the item's colour id is ignored: the row gets the focus colour with
                // drawable g. Otherwise the item's colour resource is used with drawable d.
                if (itemView.isPortrait) {
                    titleView?.setTextColor(
                        ResourcesCompat.getColor(itemView.resources, com.lorranix.ngdialogs.R.color.colorFocus, null),
                    )
                    titleView.setBackgroundResource(R.drawable.g)
                } else {
                    titleView?.setTextColor(ResourcesCompat.getColor(itemView.resources, textColorId, null))
                    titleView.setBackgroundResource(R.drawable.d)
                }
            } else {
                titleView?.setTextColor(defaultTextColors)
                titleView?.background = defaultBackground
            }

            itemView.isFocusable = item.onClick != null
            itemView.setOnClickListener(item.onClick?.let { onClick -> View.OnClickListener { onClick(true) } })
        }

        companion object {
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.q0, parent, false)
                return ButtonViewHolder(view)
            }
        }
    }

    class TextButtonViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val buttonView = itemView.findViewById<TextView>(R.id.x5)
        private val defaultTextColors = buttonView?.textColors

        override fun update() {
            val item = item ?: return

            buttonView?.setText(item.titleId)

            val textColorId = item.textColorId
            if (textColorId != null) {
                // textColorId is a colour resource id, resolved without a theme; null falls back
                // to the colours captured at construction.
                buttonView?.setTextColor(ResourcesCompat.getColor(itemView.resources, textColorId, null))
            } else {
                buttonView?.setTextColor(defaultTextColors)
            }

            itemView.isFocusable = item.onClick != null
            // The listener is only set when onClick exists; a click passes true.
            item.onClick?.let { onClick -> itemView.setOnClickListener { onClick(true) } }
        }

        companion object {
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.r0, parent, false)
                return TextButtonViewHolder(view)
            }
        }
    }

    class TextViewMultilineHolder(itemView: View) : BaseViewHolder(itemView) {

        private val titleView = itemView.findViewById<TextView>(R.id.M5)
        private val linesView = itemView.findViewById<RecyclerView>(R.id.C5)
        /**
         * Each holder owns one adapter, attached in init so the nested list is ready before the
         * first update fills it.
         */
        private val adapter = SubLinesAdapter()
        private val buttonView = itemView.findViewById<TextView>(R.id.x5)

        init {
            linesView.adapter = adapter
        }

        override fun update() {
            val item = item ?: return

            titleView?.setText(item.titleId)

            // The title is set for any item, but the lines, the click handling and the button are
            // only drawn when the item is a TextMultiline.
            val textMultiline = (item as? SettingsItem.TextMultiline) ?: return
            adapter.items = textMultiline.lines

            // The row is focusable if either the outer item or the inner item has onClick. For
            // example, with no outer handler and an inner handler set, the row is focusable and a
            // click runs only the inner one.
            itemView.isFocusable =
                item.onClick != null || (textMultiline.innerSettingsItem?.onClick != null)
            if (itemView.isFocusable) {
                itemView.setOnClickListener { onClick(item, textMultiline, it) }
            } else {
                itemView.setOnClickListener(null)
            }

            val hasInnerItem = textMultiline.innerSettingsItem != null
            // The button shows only when there is an inner item, and it takes the inner item's
            // title.
            buttonView.isVisible = hasInnerItem

            if (hasInnerItem) {
                textMultiline.innerSettingsItem?.let { buttonView.setText(it.titleId) }
            }
        }

        /**
         * Runs the outer handler and then the inner one, each with true, skipping whichever is
         * absent; view is not read.
         */
        private fun onClick(
            outerItem: SettingsItem,
            multiline: SettingsItem.TextMultiline,
            view: View,
        ) {
            outerItem.onClick?.let { it(true) }
            multiline.innerSettingsItem?.onClick?.let { it(true) }
        }

        companion object {
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.z0, parent, false)
                return TextViewMultilineHolder(view)
            }
        }

        class SublineHolder(val binding: ItemSettingsTextMultilineSublineBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Captured from the layout so that lines without a colour can fall back to it.
             */
            private val defaultCaptionColors = binding.captionText.textColors

            fun bind(itemSet: ItemSet) {
                binding.subtitleText.setText(itemSet.name)
                binding.captionText.setText(itemSet.value)
                // Color.TRANSPARENT marks "no colour": such lines get the default caption colours
                // instead of an invisible caption.
                if (itemSet.color != Color.TRANSPARENT) binding.captionText.setTextColor(itemSet.color)
                else binding.captionText.setTextColor(defaultCaptionColors)
            }
        }

        class SubLinesAdapter : RecyclerView.Adapter<SublineHolder>() {

            /**
             * Assigning a list replaces it and redraws every line through notifyDataSetChanged;
             * there is no diffing.
             */
            var items: List<ItemSet> = listOf()
                set(value) {
                    field = value
                    notifyDataSetChanged()
                }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SublineHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemSettingsTextMultilineSublineBinding.inflate(
                    inflater, parent, false,
                )
                return SublineHolder(binding)
            }

            override fun onBindViewHolder(holder: SublineHolder, position: Int) {
                // titleText is hidden only on the first line. With three lines, positions 1 and 2
                // show it. The safe call allows layouts without that view.
                if (position == 0) {
                    holder.binding.titleText?.isGone = true
                } else {
                    holder.binding.titleText?.isGone = false
                }
                holder.bind(items[position])
            }

            override fun getItemCount(): Int = items.size
        }
    }

    class SpeedTestResultHolder(itemView: View) : BaseViewHolder(itemView) {

        private val labelView = itemView.findViewById<TextView>(R.id.H5)
        private val valueView = itemView.findViewById<TextView>(R.id.J5)
        private val ipView = itemView.findViewById<TextView>(R.id.F5)
        private val hostView = itemView.findViewById<TextView>(R.id.D5)
        private val iconView = itemView.findViewById<ImageView>(R.id.G5)
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.I5)
        private val contentGroup = itemView.findViewById<View>(R.id.E5)

        override fun update() {
            // A soft cast. A null item or any other type goes to the else branch, which shows the
            // spinner and hides the content.
            val speedTestResult = item as? SettingsItem.SpeedTestResult

            if (speedTestResult != null) {
                labelView.setTextOrGone(speedTestResult.text2)
                valueView.setTextOrGone(speedTestResult.detail)

                ipView.setTextOrGone(speedTestResult.ip)
                hostView.setTextOrGone(speedTestResult.speedLabel)

                // The icon is only replaced when iconResId is set; otherwise the image already in
                // the view stays.
                speedTestResult.iconResId?.let { iconView.setImageResource(it) }
                // isInvisible keeps the content's space in the layout, so the row keeps its size
                // while the spinner shows.
                contentGroup.isInvisible = speedTestResult.inProgress

                // The spinner is visible exactly while inProgress is true, the opposite of the
                // content group.
                progressBar.isGone = speedTestResult.inProgress.not()
            } else {
                progressBar.isVisible = true
                contentGroup.isInvisible = true
            }
        }

        companion object {
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.v0, parent, false)
                return SpeedTestResultHolder(view)
            }
        }
    }

    class SwitchViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val switchView = itemView.findViewById<CompoundButton>(R.id.K5)
        private val labelView = itemView.findViewById<TextView>(R.id.L5)
        private val focusView = itemView.findViewById<TextView>(R.id.C)

        override fun update() {
            val item = item ?: return

            labelView?.setText(item.titleId)
            // The switch's checked state mirrors item.isVisible.
            switchView?.isChecked = item.isVisible

            itemView.isFocusable = item.onClick != null

            // Replaced on every update. Focus on focusView marks the switch selected and paints
            // the label in the focus colour; losing focus paints it in the divider colour.
            focusView?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                switchView?.isSelected = hasFocus
                if (hasFocus) {
                    labelView?.setTextColor(
                        ResourcesCompat.getColor(itemView.resources, com.lorranix.ngdialogs.R.color.colorFocus, null),
                    )
                } else {
                    labelView?.setTextColor(
                        ResourcesCompat.getColor(itemView.resources, com.lorranix.common.ui.R.color.colorDivider, null),
                    )
                }
            }

            // With no handler, both click listeners are cleared and update returns early, skipping
            // the wiring below.
            val onClick = item.onClick ?: run {
                focusView?.setOnClickListener(null)
                switchView?.setOnClickListener(null)
                return
            }
            // Both targets send the inverse of the bound item's isVisible; for example, if
            // isVisible is true, onClick receives false.
            focusView?.setOnClickListener { onFocusClick(onClick, item, it) }
            switchView?.setOnClickListener { onSwitchClick(onClick, item, it) }
        }

        /**
         * The value is read from the item at click time; view is not used.
         */
        private fun onFocusClick(onClick: ((Boolean) -> Unit), item: SettingsItem, view: View) {
            onClick(!item.isVisible)
        }

        private fun onSwitchClick(onClick: ((Boolean) -> Unit), item: SettingsItem, view: View) {
            onClick(!item.isVisible)
        }

        companion object {
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.w0, parent, false)
                return SwitchViewHolder(view)
            }
        }
    }

    class InputTextViewHolder(itemView: View) : BaseViewHolder(itemView),
        View.OnFocusChangeListener {

        private val inputField = itemView.findViewById<EditText>(R.id.z5)
        /**
         * The end icon and the container both call submit. Both are wired once, when the holder is
         * built, not on each update.
         */
        private val inputLayout =
            itemView.findViewById<TextInputLayout>(R.id.A5)?.apply {
                setEndIconOnClickListener {
                    submit()
                }
            }
        private val labelView = itemView.findViewById<AppCompatTextView>(R.id.B5)
        private val container = itemView.findViewById<View>(R.id.y5)?.apply {
            setOnClickListener { submit() }
        }

        /**
         * Moves focus to the container when the row itself is clicked.
         */
        private fun focusContainer(@Suppress("UNUSED_PARAMETER") view: View) {
            container?.requestFocus()
        }

        override fun update() {
            // Items that are not InputText leave the views unchanged.
            val item = (item as? SettingsItem.InputText) ?: return

            // This holder is the focus listener, and its onFocusChange does nothing.
            inputField?.onFocusChangeListener = this
            labelView?.text = itemView.resources.getString(item.titleId)
            inputLayout?.hint = itemView.resources.getString(item.hintId)
            inputField?.hint = itemView.resources.getString(item.hintId)
            // Tapping anywhere on the row moves focus to the container.
            itemView.setOnClickListener(::focusContainer)

            // The icon is placed at the start of the label only when iconId is set.
            item.iconId?.let { resource ->
                labelView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(itemView.resources, resource, null),
                    null,
                    null,
                    null,
                )
            }
        }

        /**
         * The text is trimmed; empty text, or text shorter than minSymbols (null counts as 0), is
         * not passed on. With minSymbols 3, "  ab " becomes "ab" and is dropped, while "abc"
         * reaches onInputText. The keyboard is hidden in every case.
         */
        private fun submit() {
            (item as? SettingsItem.InputText)?.let { item ->
                inputField?.text.toString().trim().takeIf { it.isNotEmpty() }?.let { string ->
                    val minSymbols = item.minSymbols ?: 0
                    if (string.length >= minSymbols) {
                        item.onInputText(string)
                    }
                }
            }

            inputField?.hideKeyboard()
        }

        /**
         * Required by View.OnFocusChangeListener, which update registers on the input field.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Empty
        }

        companion object {
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.u0, parent, false)
                return InputTextViewHolder(view)
            }
        }
    }

    class TextViewBackingHolder(itemView: View) : BaseViewHolder(itemView) {

        private val titleView = itemView.findViewById<TextView>(R.id.M5)
        private val subtitleView = itemView.findViewById<TextView>(R.id.N5)

        /**
         * Draws like TextViewHolder from layout y0, but it only sets a click listener when onClick
         * exists.
         */
        override fun update() {
            val item = item ?: return
            titleView?.setText(item.titleId)

            subtitleView?.setText(item.text)

            itemView.isFocusable = item.onClick != null
            item.onClick?.let { onClick -> itemView.setOnClickListener { onClick(true) } }
        }

        companion object {
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.y0, parent, false)
                return TextViewBackingHolder(view)
            }
        }
    }

    class DividerViewHolder protected constructor() : BaseViewHolder(null as View) {

        /**
         * Has nothing to draw.
         */
        override fun update() {
            // Empty
        }

        companion object {
            /**
             * Wraps the inflated s0 layout in a TextViewHolder, so these rows are drawn by
             * TextViewHolder.update.
             */
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.s0, parent, false)
                return TextViewHolder(view)
            }
        }
    }

    class GapViewHolder protected constructor() : BaseViewHolder(null as View) {

        /**
         * Has nothing to draw.
         */
        override fun update() {
            // Empty
        }

        companion object {
            /**
             * Wraps the inflated t0 layout in a TextViewHolder, so these rows are drawn by
             * TextViewHolder.update.
             */
            fun create(parent: ViewGroup): BaseViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.t0, parent, false)
                return TextViewHolder(view)
            }
        }
    }
}
