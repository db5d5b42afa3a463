/*
 * Shows tariffs as a RecyclerView of cards and turns a click on one into a call to
 * TariffActionHandler.onTariffSelected. updateTariffs fills the adapter's list, filtered by the
 * active ids, sets the card width from the view size and rebinds everything. Each TariffHolder
 * fills its card in bind, and its focus listener grows the focused card and fades in the price
 * block. The adapter and every holder share one list of active ids, and bind reads it to decide
 * which cards get a background and a click listener.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ItemTariffViewOmegaBinding
import com.lorranix.omegatv.auth.ui.utils.UtilsText
import com.lorranix.omegatvb2c.domain.model.Tariff

class TariffViewAdapter(
    private val tariffActionHandler: TariffActionHandler,
    private val density: Float,
    private val colorWhite: Int,
    private val kinozalEnabled: Boolean,
    private val companyId: Int?
) : RecyclerView.Adapter<TariffViewAdapter.TariffHolder>() {
    /**
     * Only the tariffs actually displayed, after filtering in updateTariffs; the list is refilled
     * in place, never replaced.
     */
    private val tariffs = ArrayList<Tariff>()
    /**
     * The same list object goes to every holder, so clearing and refilling it in updateTariffs
     * also changes what existing holders check in bind.
     */
    private var activeIds = arrayListOf<Int>()
    /**
     * Read only to derive itemViewWidth.
     */
    private var screenWidth = 1600
    /**
     * Item width and height are copied into each holder when it is created; they keep these
     * defaults until updateTariffs receives a non-zero size.
     */
    private var itemViewWidth = 500
    private var screenHeight = 500

    override fun getItemCount(): Int = tariffs.size

    /**
     * There is one view type, and onCreateViewHolder matches this id; any other value ends in its
     * exception.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_tariff_view_omega

    override fun onBindViewHolder(holder: TariffHolder, position: Int) {
        holder.bind(tariffs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            R.layout.item_tariff_view_omega -> {
                return TariffHolder(ItemTariffViewOmegaBinding.inflate(inflater, parent, false), tariffActionHandler, activeIds, density, colorWhite, kinozalEnabled, itemViewWidth, screenHeight, companyId)
            }
        }
        throw IllegalArgumentException("Invalid viewType")
    }

    /**
     * Replaces the shown tariffs and active ids, updates sizing, then rebinds the whole list; the
     * order of activeId is kept as given.
     */
    fun updateTariffs(tariffs: List<Tariff>, activeId: List<Int>, widthView: Int, heightView: Int) {
        this.tariffs.clear()
        this.activeIds.clear()
        this.activeIds.addAll(activeId)
        // With no active ids every tariff is shown, otherwise only the active ones
        if (activeIds.isEmpty()) this.tariffs.addAll(tariffs)
        else tariffs.forEach {
            if (this.activeIds.contains(it.id))
                this.tariffs.add(it)
        }

        // A zero size keeps the previous values. For example, a width of 1920 gives 1920 / 3.8 =
        // 505.26, truncated to 505 pixels per card, so just under four cards fit across.
        if (widthView != 0) {
            screenWidth = widthView
            itemViewWidth = (screenWidth / 3.8).toInt()
        }
        if (heightView != 0) screenHeight = heightView
        // Rebinds every holder, so the new active ids and the new data apply to cards already on
        // screen.
        this.notifyDataSetChanged()
    }

    companion object

    /**
     * Holds one tariff card. Its size values are fixed when it is created, while activeId is the
     * adapter's live list.
     */
    class TariffHolder(private val binding: ItemTariffViewOmegaBinding,
                       private var tariffActionHandler: TariffActionHandler,
                       private var activeId: ArrayList<Int>,
                       private var density: Float,
                       private val colorWhite: Int,
                       private val kinozalEnabled: Boolean,
                       private val itemViewWidth: Int,
                       private val itemViewHeight: Int,
                       private val companyId: Int?) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Cards start at the unfocused state, scale 0.9 and, outside touch mode, price alpha 0.3.
         * This matches what applyFocusScale(false) produces, so the first focus change animates
         * from a consistent state.
         */
        init {
            binding.root.scaleX = 0.9f
            binding.root.scaleY = 0.9f

            if(!binding.root.isInTouchMode)
                binding.priceLayout.alpha = 0.3f

            binding.containerLayout.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    applyFocusScale(view, true)
                } else {
                    applyFocusScale(view, false)
                }
            }
        }

        /**
         * Scale is given only an end value, so it animates from the view's current scale; alpha
         * always starts from alphaStart. All parts run together over 200 ms with deceleration.
         */
        private fun animateScale(v: View?, scale: Float, alphaStart: Float, alphaEnd: Float) {
            val scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", scale)
            val scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", scale)

            val alphaFade = ObjectAnimator.ofFloat(binding.priceLayout, "alpha", alphaStart, alphaEnd)
            val scaleDown = AnimatorSet()
            scaleDown.play(scaleDownX).with(scaleDownY).also { builder ->
                // The info fade only runs outside touch mode
                if (v != null && !v.isInTouchMode) {
                    builder.with(alphaFade)
                }
            }
            scaleDown.duration = 200
            scaleDown.interpolator = DecelerateInterpolator()
            scaleDown.start()
        }

        /**
         * Focus grows the card to full size and fades the price block in from 0.3 to 1.0; losing
         * focus reverses both.
         */
        private fun applyFocusScale(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                animateScale(v, 1.0f, 0.3f, 1.0f)
            } else {
                animateScale(v, 0.9f, 1.0f, 0.3f)
            }
        }

        /**
         * Fills every view on each bind, because holders are reused between tariffs.
         */
        fun bind(tariff: Tariff) {
            binding.periodView.text = tariff.name.uppercase()
            binding.root.layoutParams
                .also { it.width = itemViewWidth }
                .also { binding.root.layoutParams = it }

            // When the name contains "+", it gets line breaks before the plus sign; this text
            // overwrites the period label set at the top of bind.
            var name = tariff.name
            if( tariff.name.contains("+"))
                name = UtilsText().insertLineBreaksBeforePlus(tariff.name)

            // Company 1 hides the badge and check marks. It also pins the info badge to the
            // header's right edge and 10 pixels below its top.
            if(companyId != null) {
                if(companyId == 1) {
                    binding.badgeView.visibility = View.GONE
                    binding.checkView.visibility = View.GONE
                    // New layout params drop any constraints discountLayout had from the XML.
                    binding.discountLayout.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    val layout: ConstraintLayout = binding.priceLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(layout)
                    constraintSet.connect(R.id.tariff_info_badge, ConstraintSet.RIGHT, R.id.tariff_info_header, ConstraintSet.RIGHT, 0)
                    constraintSet.connect(R.id.tariff_info_badge, ConstraintSet.TOP, R.id.tariff_info_header, ConstraintSet.TOP, 10)
                    constraintSet.applyTo(layout)
                }
            }
            binding.periodView.text = name.uppercase()
            binding.discountView.text = tariff.countChannel.toString()+ " " +binding.root.context.resources.getString(
                R.string.channels_count_suffix)
            binding.oldPriceView.text = tariff.countChannelHD.toString()+ " " + binding.root.context.resources.getString(
                R.string.hd_channels_count_suffix
            )
            binding.footerView.text = tariff.pricePerMonth.toInt().toString()+ " " +binding.root.context.resources.getString(
                R.string.price_suffix
            )
            var description = "${tariff.pricePerMonth.toInt()} ${binding.root.context.resources.getString(R.string.price_suffix)}"
            // A non-zero daysPromo switches the title and formats the promo suffix with the day
            // count; otherwise the per-month suffix is used. The resulting description also
            // becomes the price text for tariffs that are not current.
            val promo = tariff.daysPromo != 0
            if (promo) {
                binding.titleView.text = binding.root.context.resources.getString(R.string.promo_title)
                val days = binding.root.context.resources.getString(R.string.promo_price_suffix, tariff.daysPromo.toString())
                description = "${tariff.pricePerMonth.toInt()} $days"
            } else {
                description = "${tariff.pricePerMonth.toInt()} ${binding.root.context.resources.getString(R.string.price_per_month_suffix)}"
            }
            // This replaces the footer text set above, so the footer ends up showing the promo or
            // per-month description.
            binding.footerView.text = description
            if (UtilsTariffs().isSpecialTariff(tariff.id)) {
                binding.featureView.visibility = View.VISIBLE
            } else {
                binding.featureView.visibility = View.GONE
            }
            // The discount block is visible only for tariff id 1.
            if(tariff.id != 1)
                binding.discountLayout.visibility = View.GONE
            else
                binding.discountLayout.visibility = View.VISIBLE

            var unavailable = false
            // With no active ids, every card is selectable except the current tariff, whose clicks
            // are ignored. An id missing from the active list greys the price with a fixed color
            // and marks the card unavailable. An active id is selectable even when it is the
            // current tariff.
            when {
                activeId.isEmpty() -> {
                    binding.containerLayout.setBackgroundResource(
                        UtilsTariffs().getTariffIcon(tariff.id, kinozalEnabled, false))

                    binding.root.setOnClickListener {
                        if (!tariff.isCurrent) {
                            tariffActionHandler.onTariffSelected(tariff)
                        }
                    }
                }
                !activeId.contains(tariff.id) -> {
                    binding.priceView.setTextColor(
                        Color.parseColor("#80ACB8B7"))
                    unavailable = true
                }
                else -> {
                    binding.containerLayout.setBackgroundResource(
                        UtilsTariffs().getTariffIcon(tariff.id, kinozalEnabled, false))

                    binding.root.setOnClickListener {
                        tariffActionHandler.onTariffSelected(tariff)
                    }
                }
            }

            // The current tariff cannot take focus and shows a label instead of its price. Any
            // other tariff shows its price and is focusable again, as a recycled holder may have
            // shown the current one; a selectable one asks for focus on every bind.
            if(tariff.isCurrent){
                binding.priceLayout.setBackgroundResource(R.drawable.bg_current_tariff)
                binding.containerLayout.isFocusable = false
                binding.priceView.text = binding.root.context.getString(R.string.current_tariff_label)
                binding.priceView.setTextColor(colorWhite)
            } else{
                binding.priceLayout.background = null
                binding.priceView.text = description
                binding.containerLayout.isFocusable = true
                if (!unavailable)
                    binding.priceLayout.requestFocus()
            }

            // Picks the device-count icon for 3, 4 or 5 devices; any other count falls back to the
            // 3-device icon.
            when(tariff.maxCountDevices) {
                3 -> binding.featureIcon.setImageResource(R.drawable.ic_devices_3)
                4 -> binding.featureIcon.setImageResource(R.drawable.ic_devices_4)
                5 -> binding.featureIcon.setImageResource(R.drawable.ic_devices_5)
                else -> binding.featureIcon.setImageResource(R.drawable.ic_devices_3)
            }
        }
    }
 }
