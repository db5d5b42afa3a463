/*
 * Turns a flat list of EpgListItem into three kinds of rows: day headers, program rows and a
 * loading placeholder row. Items flagged isHasHeader also feed the sticky header through
 * HeaderItemDecoration's interface, which scans backward from any position to find the header
 * above it. Callers page data in at either end with the add methods and wrap each load in a
 * matching pair of placeholder add and remove calls. Each change edits the shared items list first
 * and then reports the same index range. Program rows recompute their icons, text colour and alpha
 * in updateState whenever binding, focus or selection changes.
 */
package com.lorranix.ngtv.ui.channelmenu.epg

import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lorranix.common.extensions.capitalize
import com.lorranix.common.utils.TimeUtils
import com.lorranix.ngdialogs.R as DialogsR
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.ItemHeaderDayProgramBinding
import com.lorranix.ngtv.databinding.ItemProgramBinding
import com.lorranix.ngtv.databinding.KinozalItemProgressBinding
import com.lorranix.ngtv.ui.channelmenu.epg.mapper.EpgListItem
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter

/**
 * Acts as the row adapter and as the sticky header source, so its positions must match the
 * decoration's positions exactly.
 */
class EpgAdapter : BaseExpandableAdapter<EpgListItem>(), HeaderItemDecoration.StickyHeaderInterface {
    companion object {
        /**
         * The numbers are only view type keys, but getItemViewType checks isProgress before
         * isHasHeader, so that order decides the type.
         */
        private const val TYPE_PROGRAM = 2
        private const val TYPE_HEADER = 1
        private const val TYPE_PROGRESS = 3
    }

    /**
     * Set to true by either add-progress method and cleared by either remove method; it does not
     * record which end holds the placeholder.
     */
    var progressShown = false
    /**
     * The unchecked cast means structural edits below work only if the base class's items is
     * really a mutable list.
     */
    @Suppress("UNCHECKED_CAST")
    private val data get() = items as MutableList<EpgListItem>

    override fun isHeaderPosition(itemPosition: Int): Boolean {
        return data[itemPosition].isHasHeader
    }

    override fun getHeaderLayoutId(headerPosition: Int): Int {
        return R.layout.item_header_day_program
    }

    /**
     * An item with both isProgress and isHasHeader set maps to TYPE_PROGRESS (3), and a null item
     * falls back to TYPE_PROGRAM.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as EpgListItem?
        return if (item != null) {
            if (item.isProgress) TYPE_PROGRESS
            else if (item.isHasHeader) TYPE_HEADER else TYPE_PROGRAM
        } else TYPE_PROGRAM
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseExpandableAdapter.BaseExpandableViewHolder<EpgListItem> =
        with(LayoutInflater.from(parent.context)) {
            // Any view type other than 2 or 1 gets a ProgressHolder, so new types must be added
            // here before the else branch.
            when {
                viewType == TYPE_PROGRAM -> {
                    SimpleTelecastViewHolder(ItemProgramBinding.inflate(this, parent, false))
                }
                viewType == TYPE_HEADER -> {
                    HeaderEpgViewHolder(ItemHeaderDayProgramBinding.inflate(this, parent, false))
                }
                else -> ProgressHolder(KinozalItemProgressBinding.inflate(this, parent, false))
            }
        }

    /**
     * Fills the decoration's sticky header view, not a list row. When headerEpg is null, the view
     * keeps whatever text it had before.
     */
    override fun bindHeader(
        header: View,
        headerPosition: Int
    ) {
        val epg = data[headerPosition].headerEpg

        epg?.let {
            header?.findViewById<TextView>(R.id.day_text)?.text = it.date
            header?.findViewById<TextView>(R.id.program_count_text)?.text =
                "  -  ${it.dayOfWeek.capitalize()}"

        }
    }

    /**
     * Walks backward to the nearest item flagged isHasHeader. Example: with headers at 0 and 5,
     * itemPosition 7 checks 7, 6 and 5 and returns 5. It returns null when nothing at or above the
     * position is a header, such as a placeholder sitting at index 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int? {
        var position = itemPosition
        while (position >= 0) {
            if (data[position].isHasHeader) {
                return position
            }
            position--
        }
        return null
    }

    /**
     * Inserting at 0 shifts every later position, including header positions, up by one.
     */
    fun addProgressToStart() {
        progressShown = true
        data.add(0, EpgListItem(isProgress = true))
        notifyItemInserted(0)
    }

    /**
     * Removes whatever sits at index 0, so it assumes the placeholder is there and the list is not
     * empty.
     */
    fun removeProgressFromStart() {
        progressShown = false
        data.removeAt(0)
        notifyItemRemoved(0)
    }

    fun addProgressToEnd() {
        progressShown = true
        data.add(EpgListItem(isProgress = true))
        notifyItemInserted(data.lastIndex)
    }

    fun removeProgressFromEnd() {
        progressShown = false
        // The index is captured before removal because afterwards lastIndex is one lower. Example:
        // with size 10 it removes and reports index 9.
        val lastIndex = data.lastIndex
        data.removeAt(data.lastIndex)
        notifyItemRemoved(lastIndex)
    }

    fun addDataToEnd(additionalData: List<EpgListItem>) {
        // The old size is the index of the first new item. Example: with size 8, appending 5 items
        // reports insertion at 8 through 12.
        val lastIndex = data.size

        data.addAll(additionalData)
        notifyItemRangeInserted(lastIndex, additionalData.size)
    }

    /**
     * Shifts every existing item down by newData.size, so any stored positions become stale.
     */
    fun addDataToStart(newData: List<EpgListItem>) {
        data.addAll(0, newData)
        notifyItemRangeInserted(0, newData.size)
    }

    /**
     * Header rows are shown in the list but do not take focus or clicks.
     */
    inner class HeaderEpgViewHolder(binding: ItemHeaderDayProgramBinding) :
        BaseExpandableAdapter.BaseExpandableViewHolder.SimpleAdapter<EpgListItem>(binding.root) {
        private val dateView: TextView = binding.dayText
        private val dayOfWeekView: TextView = binding.programCountText

        init {
            isSelected = false
            setExpanded(false)
            binding.root.isFocusable = false
            binding.root.isClickable = false
        }

        override fun bindItem(item: Any) {
            item as EpgListItem
            val epg = item.headerEpg
            epg?.let {
                dateView.text = it.date
                dayOfWeekView.text = " - ${it.dayOfWeek.capitalize()}"
            }
        }
    }

    /**
     * Placeholder row with no binding logic; it is never selected, expanded, focused or clicked.
     */
    inner class ProgressHolder(binding: KinozalItemProgressBinding) :
        BaseExpandableAdapter.BaseExpandableViewHolder.SimpleAdapter<EpgListItem>(binding.root) {

        init {
            isSelected = false
            setExpanded(false)
            itemView.isFocusable = false
            itemView.isClickable = false
        }

    }

    inner class SimpleTelecastViewHolder(binding: ItemProgramBinding) :
        BaseExpandableAdapter.BaseExpandableViewHolder<EpgListItem>(binding.root) {
        private val focusedIndicator: View? = binding.progressView
        private val selectedIndicator: View? = binding.selectionView
        private val hoverIndicator: View? = binding.dividerView
        private val startTimeView: TextView = binding.subtitleText
        private val nameView: TextView = binding.titleText
        private val arrowView: ImageView = binding.favoriteImage
        private val replayIcon: ImageView = binding.badgeImage
        private val playingIcon: View = binding.overlayView
        private val liveIcon: ImageView = binding.thumbnailImage
        /**
         * Set only in bindItem; getItem throws on the !! if it is called before the first bind.
         */
        private var item: EpgListItem? = null

        init {
            binding.root.isFocusable = true
            binding.root.isClickable = true
            // Reports the holder's current adapter position and the holder itself when the arrow
            // is clicked.
            arrowView.setOnClickListener { actionListener.onAction(adapterPosition, this) }
        }

        /**
         * Outcomes: a current telecast shows only liveIcon; a selected, non-current row shows only
         * playingIcon; otherwise replayIcon shows exactly when hasRecordProgram is true. Example:
         * selected, not current, with a recording gives isPlaying true, so playingIcon is visible
         * and replayIcon is hidden. Rows without a recording are dimmed to 0.6 alpha.
         */
        private fun updateState() {
            item?.let { epgListItem ->
                val isPlayingAvailable = epgListItem.hasRecordProgram
                val isCurrentTelecast = epgListItem.program?.isCurrent ?: false
                var isPlaying = isSelected && !isCurrentTelecast
                if (isSelected) {
                    nameView.setTextColor(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            R.color.selected_program_name,
                            null
                        )
                    )
                } else {
                    nameView.setTextColor(
                        ResourcesCompat.getColorStateList(
                            itemView.resources,
                            DialogsR.color.text_selector,
                            null
                        )
                    )
                }
                var isShowPlayingIcon = false
                var isShowReplayIcon = isPlayingAvailable
                var isShowRecordedIcon = false

                //Состояние проигрывания текущего канала
                if (isCurrentTelecast) {
                    isPlaying = false
                }
                //Состояние проигрывания записи или проигрывания медиа архива
                if (isPlaying) {
                    isShowReplayIcon = false
                }
                if (isCurrentTelecast) {
                    //Текущая плашка в прямом эфире
                    isShowReplayIcon = false
                    isShowPlayingIcon = false
                    isShowRecordedIcon = true
                } else if (isPlaying) {
                    //Проигрывание
                    isShowReplayIcon = false
                    isShowPlayingIcon = true
                    isShowRecordedIcon = false
                }
                setViewVisible(liveIcon, isShowRecordedIcon)
                setViewVisible(playingIcon, isShowPlayingIcon)
                setViewVisible(replayIcon, isShowReplayIcon)
                nameView.alpha = if (isPlayingAvailable) 1f else 0.6f
            }
        }

        /**
         * GONE frees the icon's layout space, unlike the INVISIBLE used for the indicators.
         */
        private fun setViewVisible(view: View, isVisible: Boolean) {
            if (isVisible) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        override fun reset() {
            // onDeselected runs updateState while isSelected still holds its old value. The
            // playing icon is therefore hidden directly afterwards.
            onDeselected()
            playingIcon.visibility = View.GONE
            isSelected = false
        }

        /**
         * A marquee scrolls only while the TextView is selected, so both lines are needed for long
         * names to scroll on focus.
         */
        override fun onFocused() {
            nameView.ellipsize = TextUtils.TruncateAt.MARQUEE
            nameView.isSelected = true
            focusedIndicator?.visibility = View.VISIBLE
            selectedIndicator?.visibility = View.INVISIBLE
            hoverIndicator?.visibility = View.INVISIBLE
            updateState()
        }

        /**
         * Long names end in an ellipsis in landscape and scroll in portrait.
         */
        override fun onSelected() {
            if (itemView.context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                nameView.isSelected = false
                nameView.ellipsize = TextUtils.TruncateAt.END
            } else {
                nameView.isSelected = true
                nameView.ellipsize = TextUtils.TruncateAt.MARQUEE
            }
            itemView.isActivated = true
            selectedIndicator?.visibility = View.VISIBLE
            focusedIndicator?.visibility = View.INVISIBLE
            hoverIndicator?.visibility = View.INVISIBLE
            updateState()
        }

        override fun onDeselected() {
            itemView.isActivated = false
            nameView.isSelected = false
            nameView.ellipsize = TextUtils.TruncateAt.END
            hoverIndicator?.visibility = View.INVISIBLE
            selectedIndicator?.visibility = View.INVISIBLE
            focusedIndicator?.visibility = View.INVISIBLE
            updateState()
        }

        /**
         * Does not call updateState, so the icons keep their previous state.
         */
        override fun onCollapsed() {
            itemView.isActivated = true
            nameView.isSelected = false
            hoverIndicator?.visibility = View.VISIBLE
            selectedIndicator?.visibility = View.INVISIBLE
            focusedIndicator?.visibility = View.INVISIBLE
        }

        override fun getItem(): EpgListItem {
            return item!!
        }

        /**
         * hasDetail decides both isExpanded and whether the arrow is shown. When program is null,
         * the time and name keep the values from the recycled row.
         */
        override fun bindItem(item: Any) {
            item as EpgListItem
            this.item = item
            isExpanded = item.hasDetail
            item.program?.let { telecast ->
                startTimeView.text =
                    TimeUtils.formatClock(telecast.startAtMillis, startTimeView.context)
                nameView.text = telecast.fullName
            }

            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout stays the same
            // width.
            if (isExpanded) {
                arrowView.visibility = View.VISIBLE
            } else {
                arrowView.visibility = View.INVISIBLE
            }
            updateState()
        }

        /**
         * Payload-only updates change nothing; a full bindItem is needed to refresh a row.
         */
        override fun bindPayload(item: Any) {}
    }
}
