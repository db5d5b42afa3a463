/*
 * Shows a list of tariff cards, and optionally section header rows, in a RecyclerView. submitList
 * turns domain Tariff objects into TariffExtended items through TariffUtils.create, can move the
 * current tariff to the top between two headers, stores the active ids and redraws everything. The
 * view type of each row is a layout resource id: header rows use the header layout, and every
 * other row uses the adapter's current tariff layout. onCreateViewHolder turns that id into either
 * a header holder or a base holder. The adapter shares its activeIds list with each base holder it
 * creates, so later submissions change what those holders see at bind time.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.extensions.setTextOrHide
import com.lorranix.common.extensions.setTextOrInvisible
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.databinding.ItemTariffHeaderBinding
import com.lorranix.omegatvb2c.domain.model.HeaderTariffExtended
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.TariffExtended
import com.lorranix.omegatvb2c.domain.model.TariffUtils
import com.lorranix.omegatvb2c.domain.model.isMaximum

/**
 * itemViewLayout only sets the first tariff row layout, and submitListAndItemLayout can replace it
 * later.
 */
open class TariffViewAdapterNew(
    private val tariffActionHandler: TariffActionHandler,
    private val companyId: Int?,
    itemViewLayout: Int = R.layout.item_tariff_base_new,
    private val appStorage: AppStorage
) : RecyclerView.Adapter<TariffViewAdapterNew.AbsTariffHolder>() {

  abstract class AbsTariffHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(tariff: TariffExtended)
  }

  /**
   * activeId is the adapter's own list object rather than a copy, so its contents when bind runs
   * decide whether the card is enabled. fixedHeight makes views go INVISIBLE rather than GONE.
   */
  class TariffHolderBase(
    view: View,
    private var tariffActionHandler: TariffActionHandler,
    private var activeId: ArrayList<Int>,
    private val companyId: Int?,
    private val fixedHeight: Boolean
  ) : AbsTariffHolder(view) {


    private val nameView = view.findViewById<TextView>(R.id.title_text)
    private val priceView = view.findViewById<TextView>(R.id.sum_text)
    private val maximumBadge = view.findViewById<View>(R.id.maximum_img)
    private val maximumMarker = view.findViewById<View>(R.id.maximum_marker_img)

    private val backgroundView = view.findViewById<View>(R.id.back)

    private val descriptionView = view.findViewById<TextView>(R.id.unified_text)
    private val additionalInfoView = view.findViewById<TextView>(R.id.hd_text)
    private val actionButton = view.findViewById<TextView>(R.id.btn_connect)

    private val kinozalBlock = view.findViewById<View>(R.id.custom_block)
    private val countVideosView = view.findViewById<TextView>(R.id.number_video_tv)
    private val kinozalNameView = view.findViewById<TextView>(R.id.nameTv)
    private val newBadgeView = view.findViewById<TextView>(R.id.new_badge)

    init {
      view.clipToOutline = true
    }

    /**
     * A card whose layout has the block and whose tariff has kinozal data sets the guide ratio to
     * "1.15". In every other case the ratio is "1.35", and the block is GONE when there is no
     * kinozal data.
     */
    private fun bindKinozal(kinozalViewBlock: View?, kinozal: TariffExtended.Kinozal?) {
      (itemView.findViewById(R.id.vertical_guide_kinozal) as Space?)
          ?.let { it.layoutParams as? ConstraintLayout.LayoutParams }
          ?.let {
            it.dimensionRatio = if (kinozalViewBlock != null && kinozal != null) "1.15" else "1.35"
          }

      if (kinozalViewBlock != null) {
        kinozalViewBlock.visibility = if (kinozal != null) View.VISIBLE else View.GONE
        kinozal?.let {
          newBadgeView?.setText(R.string.new_genre_title)

          kinozalNameView.setTextOrInvisible(it.name)
          countVideosView.setTextOrInvisible("${it.countVideos} ${it.countVideosName}")
          newBadgeView?.visibility = if (it.showNewBadge) View.VISIBLE else View.GONE
        }
      }
    }

    override fun bind(tariff: TariffExtended) {
      nameView?.text = tariff.name.trim()

      priceView?.apply {

        // The monthly price is cut to a whole number, so 299.9 shows as "299" followed by two
        // spaces and the rub string.
        text = "${tariff.pricePerMonth.toInt()}  ${itemView.context.getString(R.string.rub)}"
      }



      if(tariff.isMaximum()) {backgroundView?.setBackgroundResource(R.drawable.back_tariff_max)} else
      { backgroundView?.setBackgroundResource(R.drawable.back_selecttariff_white) }



      maximumBadge?.isVisible = tariff.isMaximum()

      maximumMarker?.isVisible = tariff.isMaximum()

      // Taps on the tariff that is already current are ignored.
      itemView.setOnClickListener {
        if (!tariff.isCurrent) tariffActionHandler.onTariffSelected(tariff)
      }

      descriptionView?.apply { setTextOrHide(tariff.description) }

      additionalInfoView?.apply { setTextOrHide(tariff.additionalInfo) }

      // With a fixed height, blank extra info only hides the text, so every card keeps the same
      // height. Otherwise the view is removed from the layout.
      if (fixedHeight) {
        additionalInfoView?.isInvisible = tariff.additionalInfo.isNullOrBlank()
      } else {
        additionalInfoView?.isVisible = tariff.additionalInfo.isNullOrBlank().not()
      }

      // A card is disabled only when canBeDisabled is set, some ids are active, and this id is not
      // among them. For example, active ids [3] and a tariff with id 5 give a disabled card, while
      // an empty active list leaves every card enabled.
      itemView.isEnabled =
        if (tariff.canBeDisabled && activeId.isNotEmpty() && !activeId.contains(tariff.id))
          false
        else {
          true
        }

      // Because the button does not take clicks, a tap on it reaches the card's click listener
      // instead.
      actionButton?.isClickable = false

      // In fixed-height layouts the button keeps its space but is hidden for the current tariff,
      // unless showBtConnectAlways is set.
      if (fixedHeight) {
        if (tariff.isCurrent && !tariff.showBtConnectAlways) {
          actionButton?.isInvisible = true
        } else {
          actionButton?.isInvisible = false
        }
      } else {
        if (tariff.isCurrent) {
        }
      }

      if (tariff.isCurrent) {
        actionButton?.setText(R.string.current_tariffs_title)
      } else {
        actionButton?.setText(R.string.selecttariffs_tariff_connect_button_title)
      }

      bindKinozal(kinozalBlock, tariff.kinozalBlock)
    }
  }

  class TariffHolderHeader(private val binding: ItemTariffHeaderBinding) : AbsTariffHolder(binding.root) {
    override fun bind(tariff: TariffExtended) {
      // Any row that is not a header gets an empty title.
      if (tariff is HeaderTariffExtended) {
        binding.titleView.setText(tariff.textId)
      } else {
        binding.titleView.text = ""
      }
    }
  }

  private val items = arrayListOf<TariffExtended>()
  private var activeIds = arrayListOf<Int>()
  private var itemLayoutResId = itemViewLayout

  /**
   * Moves the first current tariff to the front and gives the order: current header, current
   * tariff, active header, then the rest. For example, [A, B(current), C] becomes [Hcurrent, B,
   * Hactive, A, C]. With no current tariff the copy comes back unchanged.
   */
  private fun addCurrentTariffHeader(tariffsList: List<TariffExtended>): List<TariffExtended>{
    val list = tariffsList.toMutableList()

    val currentTariff = tariffsList.firstOrNull { it.isCurrent }

    currentTariff?.let {
      list.remove(it)
      list.add(0, HeaderTariffExtended(R.string.active_tariffs_title))
      list.add(0, it)
      list.add(0, HeaderTariffExtended(R.string.current_tariffs_title))
    }
    return list
  }

  /**
   * Replaces all rows. activeIds is cleared and refilled in place, never reassigned, so holders
   * that already exist keep seeing the live list.
   */
  fun submitList(tariffs: List<Tariff>,
                 activeId: List<Int>,
                 context: Context,
                 addHeader: Boolean = false) {
    items.clear()
    activeIds.clear()

    val tariffsList = TariffUtils.create(
      tariffs,
      context,
      appStorage.getBoolean(AppStorage.firebaseEnabled)
    )

    activeIds.addAll(activeId)

    items.addAll(if (addHeader) addCurrentTariffHeader(tariffsList) else tariffsList)
    notifyDataSetChanged()
  }

  fun submitListAndItemLayout(
    tariffs: List<Tariff>,
    activeId: List<Int>,
    context: Context,
    addHeader: Boolean = false,
    resLayoutTariff: Int = R.layout.item_tariff_base_new,
    resLayoutTariffKinozal: Int = R.layout.item_tariff_base_new,
  ) {
    // The kinozal layout is used only when the stored flag is on and at least one tariff has
    // kinozal. The layout is chosen before submitList because its notifyDataSetChanged asks for
    // view types again.
    itemLayoutResId = if( appStorage.getBoolean(AppStorage.firebaseEnabled))
                          if(tariffs.any { it.kinozal } ) resLayoutTariffKinozal else resLayoutTariff
                      else resLayoutTariff

    submitList(tariffs, activeId, context, addHeader)
  }

  fun getItemLayoutResId() = itemLayoutResId

  override fun getItemCount(): Int = items.size

  /**
   * Uses the layout id itself as the view type, so onCreateViewHolder can inflate that id
   * directly.
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is HeaderTariffExtended -> R.layout.item_tariff_header
      else -> itemLayoutResId
    }
  }

  override fun onBindViewHolder(holder: AbsTariffHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsTariffHolder {
    return LayoutInflater.from(parent.context).let { inflater ->
      when (viewType) {
        R.layout.item_tariff_header -> TariffHolderHeader(ItemTariffHeaderBinding.inflate(inflater, parent, false))

        else -> {
          // fixedHeight is true only for the odyx, design_2 and design_3 tariff layouts.
          TariffHolderBase(
            view = inflater.inflate(viewType, parent, false),
            tariffActionHandler = tariffActionHandler,
            activeId = activeIds,
            companyId = companyId,
            fixedHeight = viewType == R.layout.item_tariff_odyx_new ||
                    viewType == R.layout.item_tariff_design_2_new ||
                    viewType == R.layout.item_tariff_design_3_new,
          )
        }
      }
    }
  }


}
