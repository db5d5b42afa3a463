/*
 * Shows channel-list rows in an expandable drawer. Each ChannelItem maps by runtime type to one of
 * four holders: progress, divider, genre header or channel row. For a channel row, bindItem stores
 * the item and calls updateViews, which sets the number, badges, colours and logo and then calls
 * bindChannel. bindChannel adds the current EPG programme, its progress and the timeshift icon,
 * and bindPayload reruns only that step. The companion's isExtendedLayout flag is shared by every
 * adapter and decides where the programme title is shown. The focus, select, deselect and collapse
 * callbacks switch dividers, selector, marquee and the activated state.
 */
package com.lorranix.ngtv.ui.channelmenu.channel

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.data.models.channel.ChannelDivider
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.channel.ChannelProgress
import com.lorranix.ngtv.databinding.ItemCategoryDividerBinding
import com.lorranix.ngtv.databinding.ItemChannelBinding
import com.lorranix.ngtv.databinding.ItemGenreCategoryBinding
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.mediateka.data.model.GenreChannelAdapter
import com.lorranix.ngtv.mediateka.ui.programs.ProgramProgressView
import com.lorranix.ngtv.utils.isPortrait
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter.BaseExpandableViewHolder
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Takes the EPG source for current programmes and extended-EPG checks, and the parental-control
 * manager whose lock state decides whether blocked rows get programme data.
 */
class ChannelAdapter(
    private val epgHolder: EpgHolder,
    private val parentalControlManager: ParentalControl.ParentalControlManager
) :
    BaseExpandableAdapter<ChannelItem>() {

    /**
     * Loaded on the first placeholder request and then reused, so one Drawable instance is set on
     * the logo view of every channel row this adapter binds without a logo.
     */
    private var defaultLogo: Drawable? = null

    /**
     * Fills the EPG-dependent part of a channel row. It reads the paid badge's current visibility,
     * so updateViews must set paidImage before this runs; bindPayload relies on the visibility
     * left by the last full bind.
     */
    private fun bindChannel(holder: ChannelViewHolder) {
        holder.getItem()?.let { channel ->
            if (channel.isBlocked && parentalControlManager.isLocked) {
                return
            }
            var showTimeshift = epgHolder.isExtendedEpgAvailable(channel)
            val hasPaidBadge = holder.paidImage.visibility == View.VISIBLE
            // Example: a channel with extended EPG and a visible paid badge gets showTimeshift
            // false, so both the icon and the expanded flag depend only on the other conditions.
            showTimeshift = showTimeshift && !hasPaidBadge
            holder.timeshiftImage.visibility =
                if (channel.hasTimeshift() && showTimeshift) View.VISIBLE else View.GONE
            // Only ever sets isExpanded to true; the flag is cleared in reset().
            if (channel is GenreChannelAdapter || showTimeshift) {
                holder.isExpanded = true

                // Shows the arrow at once only for a row that holds focus and shows its bottom
                // divider, which onFocused turns on. Other rows show it on their next focus or
                // selection callback.
                if (holder.itemView.hasFocus()) {
                    if (holder.isExpanded && holder.dividerBottom?.visibility == View.VISIBLE) {
                        holder.arrowImage.visibility = View.VISIBLE
                    }
                }
            }

            val program = epgHolder.getCurrentProgram(channel)

            if (isExtendedLayout) {
                holder.channelNameText.text = channel.localizeName
            }
            // INVISIBLE rather than GONE keeps the progress bar's space, so the row height does
            // not change when a programme appears.
            if (program == null) {
                holder.channelNameText.text = channel.localizeName
                holder.currentProgramText.visibility = View.GONE
                holder.progressBar.visibility = View.INVISIBLE
            } else {
                // Dividing by 1000 puts the clock in the same unit as program.startAt and
                // program.duration. Example: startAt 1000, now 1900, duration 3600 gives 900 /
                // 3600 * 100 = 25. The value is not clamped here, so it is negative before the
                // start and above 100 after the end. A zero duration gives a non-finite double,
                // which toInt() turns into Int.MAX_VALUE or 0.
                val currentTime = SystemGapTime.getElapsedSinceGap() / 1000
                val timeDiff = currentTime - program.startAt
                val progress = ((timeDiff.toDouble() / program.duration) * 100).toInt()

                val view: TextView
                val checkString: String

                // In the compact layout the programme title takes the place of the channel name in
                // channelNameText, and the subtitle line stays hidden.
                if (isExtendedLayout) {
                    holder.currentProgramText.visibility = View.VISIBLE
                    view = holder.currentProgramText
                    checkString = view.text.toString()
                } else {
                    holder.currentProgramText.visibility = View.GONE
                    view = holder.channelNameText
                    checkString = view.text.toString()
                }

                // Writes only when the shown text differs from the bare title. With a titlePart
                // the shown text is "title part", which never equals the title, so it is rewritten
                // on every bind.
                if (checkString != program.title) {
                    if (program.titlePart.isNullOrBlank()) {
                        view.text = program.title
                    } else {
                        view.text = "${program.title} ${program.titlePart}"
                    }
                }

                holder.progressBar.visibility = View.VISIBLE
                holder.progressBar.progress = progress
            }

            // A paid channel in the extended layout shows the paid-programme string in the
            // subtitle. This replaces any programme title and appears even when there is no
            // current programme.
            if (isExtendedLayout) {
                if (channel.isPaidChannel) {
                    holder.currentProgramText.visibility = View.VISIBLE
                    holder.currentProgramText.text =
                        holder.context.resources.getString(com.lorranix.omegatv.auth.ui.R.string.paid_program)
                }
            }
        }
    }

    private fun applyPlaceholderLogo(holder: ChannelViewHolder, context: Context) {
        if (defaultLogo == null) {
            defaultLogo = AppCompatResources.getDrawable(context, R.drawable.channel_logo_placeholder)
        }
        holder.logoImage.setImageDrawable(defaultLogo)
    }

    /**
     * ChannelProgress is matched first, and anything not matched below is treated as a plain
     * channel. The cast throws if the list holds something other than a ChannelItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as ChannelItem
        return when (item) {
            is ChannelProgress -> TYPE_PROGRESS
            is ChannelDivider -> TYPE_DIVIDER
            is GenreChannelAdapter -> TYPE_GENRE
            else -> TYPE_CHANNEL
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseExpandableViewHolder<ChannelItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The progress row is a view built in code with no layout; every other type inflates
            // its binding without attaching to the parent, as RecyclerView requires.
            TYPE_PROGRESS -> {
                ItemProgressHolder(ProgramProgressView(parent.context))
            }
            TYPE_DIVIDER -> {
                val binding = ItemCategoryDividerBinding.inflate(inflater, parent, false)
                ItemDividerHolder(binding)
            }

            TYPE_GENRE -> {
                val binding = ItemGenreCategoryBinding.inflate(inflater, parent, false)
                GenreAdapterViewHolder(binding)
            }

            else -> {
                val binding = ItemChannelBinding.inflate(inflater, parent, false)
                ChannelViewHolder(binding)
            }
        }
    }

    /**
     * Holds one channel row's views and its bound item, and turns the drawer's focus and selection
     * callbacks into visual states.
     */
    inner class ChannelViewHolder(
        binding: ItemChannelBinding
    ) : BaseExpandableViewHolder<ChannelItem>(binding.root) {

        private val channelNumberText: TextView = binding.timeText
        val channelNameText: TextView = binding.titleText
        val logoImage: ImageView = binding.logoImage
        private val selectorView: View? = binding.selectorView
        private val dividerTop: View? = binding.dividerTop
        val dividerBottom: View? = binding.dividerBottom
        val arrowImage: ImageView = binding.iconImage
        private val favoriteImage: AppCompatImageView = binding.badgeImage
        /**
         * The cast throws if the layout's thumbnailImage is not an AppCompatImageView.
         */
        val paidImage: AppCompatImageView = binding.thumbnailImage as AppCompatImageView
        val timeshiftImage: AppCompatImageView = binding.arrowImage
        val progressBar: ProgressBar = binding.progressBar
        private val blockedImage: ImageView = binding.lockImage
        val currentProgramText: TextView = binding.subtitleText
        private val footerView: View = binding.footerView
        private val newLabelView: View? = binding.overlayView

        /**
         * Set only in portrait, where it refers to the same view as arrowImage. In landscape it
         * stays null, and every use of it is skipped.
         */
        private var portraitArrow: ImageView? = null

        val context: Context = binding.root.context

        // The adapter's focused item collapses instead of being fully deselected
        private var isFocusedItem = false

        private var item: ChannelItem? = null

        init {
            itemView.isFocusable = true
            itemView.isFocusableInTouchMode = true
            // Starts the arrow action only for expanded rows and passes the holder's current
            // adapter position.
            arrowImage.setOnClickListener {
                if (isExpanded) actionListener.onAction(
                    adapterPosition,
                    this as BaseExpandableViewHolder<Any>
                )
            }

            if (itemView.getContext().getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
            ) {
                // Because this is the same view as arrowImage, this listener replaces the one set
                // above with the same action.
                portraitArrow = binding.iconImage
                portraitArrow?.setOnClickListener {
                    if (isExpanded) actionListener.onAction(
                        adapterPosition,
                        this as BaseExpandableViewHolder<Any>
                    )
                }
            } else {
                portraitArrow?.visibility = View.INVISIBLE
            }
        }

        /**
         * Both colours are resolved once per holder, on first use, and reused on every later bind.
         */
        private val paidNameColor: ColorStateList? by lazy {
            ResourcesCompat.getColorStateList(
                itemView.resources,
                R.color.paid_channel_name,
                null
            )
        }

        private val defaultNameColor: Int by lazy {
            ResourcesCompat.getColor(itemView.resources, com.lorranix.ngdialogs.R.color.default_text, null)
        }

        /**
         * isFocusedItem is computed after updateViews, by equality with the adapter's focusedItem,
         * and is read later by onDeselected and reset.
         */
        override fun bindItem(item: Any) {
            item as ChannelItem
            this.item = item
            updateViews(item, -1)
            this.isFocusedItem = this@ChannelAdapter.focusedItem == item
        }

        /**
         * Refreshes programme title, progress and timeshift without reloading the logo or badges.
         */
        override fun bindPayload(item: Any) {
            bindChannel(this)
        }

        private fun updateViews(
            item: ChannelItem, position: Int
        ) {

            val isGenre = item is GenreChannelAdapter

            // Genre items hide the number, badges and arrow. The paid and favourite badges are set
            // again below from the item's own flags, so only the number and arrow keep this genre
            // rule.
            channelNumberText.visibility = if (!isGenre) View.VISIBLE else View.GONE
            paidImage.visibility = if (!isGenre) View.VISIBLE else View.GONE
            favoriteImage.visibility = if (!isGenre) View.VISIBLE else View.GONE
            arrowImage.visibility = if (!isGenre) View.VISIBLE else View.GONE

            newLabelView?.visibility = if (item.isNew) View.VISIBLE else View.GONE
            (newLabelView as? TextView)?.setText(R.string.new_label)

            // A recycled holder that is still selected gets its selected look applied again for
            // the new item.
            if (isSelected) {
                onSelected()
            }
            if (item.keycode != null) {
                channelNumberText.text = item.keycode
            } else {
                channelNumberText.text = null
            }

            // If the lock is off, bindChannel still runs afterwards and can overwrite this name.
            // It uses the localized name in the extended layout, or the programme title in the
            // compact layout.
            if (item.isBlocked) {
                channelNameText.text = context.resources.getString(R.string.blocked_channel)
                currentProgramText.visibility = View.GONE
                blockedImage.visibility = View.VISIBLE
            }
            blockedImage.visibility = if (item.isBlocked) View.VISIBLE else View.GONE

            favoriteImage.visibility = if (item.isFavorite) View.VISIBLE else View.GONE
            if (item.isPaidChannel) {
                paidImage.visibility = View.VISIBLE
            } else {
                paidImage.visibility = View.GONE
            }

            // The footer shows only for paid channels. Its alpha is changed by onFocused and
            // onDeselected.
            footerView.visibility = if (item.isPaidChannel) View.VISIBLE else View.GONE

            timeshiftImage.visibility = if (item.hasTimeshift()) View.VISIBLE else View.GONE
            // A paid badge always hides timeshift here. bindChannel applies the same rule through
            // the badge's visibility.
            if (paidImage.visibility == View.VISIBLE) {
                timeshiftImage.visibility = View.GONE
            }

            if (item.isPaidChannel) {
                channelNameText.setTextColor(paidNameColor)
            } else {
                channelNameText.setTextColor(defaultNameColor)
            }

            // A null or empty logo cancels any earlier Picasso request on this recycled ImageView
            // before the placeholder is set, so a late load from a previous item cannot replace
            // it. A failed load also falls back to the placeholder.
            val logo = item.logo
            if (logo?.isNotEmpty() == true) {
                Picasso.get().load(logo).into(logoImage, object : Callback {
                    override fun onSuccess() {

                    }

                    override fun onError(e: Exception) {
                        applyPlaceholderLogo(this@ChannelViewHolder, context)
                    }
                })
            } else {
                Picasso.get().cancelRequest(logoImage)
                applyPlaceholderLogo(this, context)
            }

            // Must come after the badge updates above, because bindChannel reads paidImage's
            // visibility.
            bindChannel(holder = this)

            // Uses isExpanded as bindChannel just left it, so the arrow appears only on an
            // expanded row that is not paid.
            portraitArrow?.let {
                if (!item.isPaidChannel && isExpanded)
                    it.visibility = View.VISIBLE
                else
                    it.visibility = View.GONE
            }
        }

        /**
         * Runs onDeselected before clearing the flags. A holder last bound to the adapter's
         * focused item therefore takes the collapsed look, not the plain deselected one.
         */
        override fun reset() {
            progressBar.visibility = View.INVISIBLE
            onDeselected()
            isSelected = false
            isExpanded = false
            item = null
        }

        /**
         * Marquee scrolling on a TextView runs only while the view is selected, so both texts are
         * selected along with the MARQUEE setting. A footer alpha of 0 hides it on the focused
         * row.
         */
        override fun onFocused() {
            footerView.alpha = 0.0f
            channelNameText.isSelected = true
            currentProgramText.isSelected = true
            channelNameText.ellipsize = TextUtils.TruncateAt.MARQUEE
            currentProgramText.ellipsize = TextUtils.TruncateAt.MARQUEE
            dividerBottom?.visibility = View.VISIBLE
            selectorView?.visibility = View.INVISIBLE
            dividerTop?.visibility = View.INVISIBLE

            if (isExpanded) arrowImage.visibility = View.VISIBLE
            progressBar.isSelected = true

        }

        /**
         * Portrait scrolls long names in a marquee; landscape cuts them with an ellipsis.
         * isActivated drives the row's activated-state drawables until onDeselected clears it.
         */
        override fun onSelected() {
            selectorView?.visibility = View.VISIBLE
            if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                channelNameText.isSelected = true
                currentProgramText.isSelected = true
                channelNameText.ellipsize = TextUtils.TruncateAt.MARQUEE
                currentProgramText.ellipsize = TextUtils.TruncateAt.MARQUEE
            } else {
                channelNameText.isSelected = false
                currentProgramText.isSelected = false
                channelNameText.ellipsize = TextUtils.TruncateAt.END
                currentProgramText.ellipsize = TextUtils.TruncateAt.END
            }
            itemView.isActivated = true

            dividerBottom?.visibility = View.INVISIBLE
            dividerTop?.visibility = View.INVISIBLE
            arrowImage.visibility = if (isExpanded) View.VISIBLE else View.INVISIBLE
            progressBar.isSelected = itemView.isPortrait
        }

        /**
         * The adapter's focused item falls back to the collapsed look. Any other row drops to the
         * dimmed footer (alpha 0.3), no marquee and no dividers.
         */
        override fun onDeselected() {
            if (isFocusedItem) {
                onCollapsed()
            } else {
                footerView.alpha = 0.3f
                channelNameText.isSelected = false
                currentProgramText.isSelected = false
                channelNameText.ellipsize = TextUtils.TruncateAt.END
                currentProgramText.ellipsize = TextUtils.TruncateAt.END
                selectorView?.visibility = View.INVISIBLE
                dividerBottom?.visibility = View.INVISIBLE
                dividerTop?.visibility = View.INVISIBLE
                arrowImage.visibility = if (isExpanded) View.VISIBLE else View.INVISIBLE
                progressBar.isSelected = false
                itemView.isActivated = false
            }
        }

        /**
         * Shows only the top divider and stops scrolling, but leaves the ellipsize mode as it was.
         * In portrait the progress bar stays in its selected state.
         */
        override fun onCollapsed() {
            dividerTop?.visibility = View.VISIBLE
            channelNameText.isSelected = false
            currentProgramText.isSelected = false
            selectorView?.visibility = View.INVISIBLE
            dividerBottom?.visibility = View.INVISIBLE
            arrowImage.visibility = if (isExpanded) View.VISIBLE else View.INVISIBLE
            progressBar.isSelected = itemView.isPortrait
        }

        override fun getItem(): ChannelItem? {
            return item
        }
    }

    /**
     * Replaces only the right padding with the divider_padding_end dimension and keeps the other
     * three sides from the layout.
     */
    inner class ItemDividerHolder(binding: ItemCategoryDividerBinding) :
        BaseExpandableViewHolder.SimpleAdapter<ChannelItem>(binding.root) {

        init {
            itemView.setPadding(
                itemView.paddingLeft,
                itemView.paddingTop,
                itemView.context.resources.getDimensionPixelSize(R.dimen.divider_padding_end),
                itemView.paddingBottom
            )
        }
    }

    inner class ItemProgressHolder(itemView: View) :
        BaseExpandableViewHolder.SimpleAdapter<ChannelItem>(itemView)

    /**
     * Nested rather than inner, so it has no access to the adapter's state. Every genre header is
     * expanded from construction, and reset() does not clear that.
     */
    class GenreAdapterViewHolder constructor(binding: ItemGenreCategoryBinding) :
        BaseExpandableViewHolder<ChannelItem>(binding.root) {

        private val bottomDivider = binding.bottomDivider
        private val topDivider = binding.topDivider
        private val titleText = binding.titleText
        private val imageView = binding.imageView

        private var currentItem: ChannelItem? = null

        init {
            isExpanded = true
        }

        /**
         * Clears the item and hides both dividers so a recycled header starts unselected.
         */
        override fun reset() {
            isSelected = false
            currentItem = null
            onDeselected()
        }

        override fun onFocused() {
            topDivider?.visibility = View.GONE
            bottomDivider?.visibility = View.VISIBLE
        }

        override fun onSelected() {
            topDivider?.visibility = View.VISIBLE
            bottomDivider?.visibility = View.GONE
        }

        override fun onDeselected() {
            topDivider?.visibility = View.GONE
            bottomDivider?.visibility = View.GONE
        }

        override fun getTitle(): String = titleText?.text.toString()

        override fun onCollapsed() {
            topDivider?.visibility = View.VISIBLE
            bottomDivider?.visibility = View.GONE
        }

        override fun getItem(): ChannelItem? = currentItem

        /**
         * Non-genre items are stored but change no views. A name resource takes precedence over
         * the plain name, which is used only when nameId is null.
         */
        override fun bindItem(itemChannel: Any) {
            itemChannel as ChannelItem
            currentItem = itemChannel
            if (itemChannel is GenreChannelAdapter) {
                itemChannel.genre?.let {
                    var bind = false
                    it.nameId?.let { name ->
                        titleText?.let { txtView ->
                            txtView.setText(name)
                            bind = true
                        }
                    }

                    if (!bind) {
                        titleText?.text = it.name
                    }

                    // Cancels any earlier load first, so an old URL request cannot overwrite a
                    // resource image. The image source is chosen in order: SD URL, then drawable
                    // resource id, then the placeholder.
                    imageView?.let { view -> Picasso.get().cancelRequest(view) }
                    if (it.getDrawableUrlSd() != null) {
                        Picasso.get().load(it.getDrawableUrlSd()).placeholder(R.drawable.genre_placeholder)
                            .error(R.drawable.genre_placeholder).into(imageView)
                    } else if (it.drawableResId != 0) {
                        imageView?.setImageResource(it.drawableResId)
                    } else {
                        imageView?.setImageResource(R.drawable.genre_placeholder)
                    }
                }
            }
        }

        /**
         * Genre headers have no EPG-dependent content, so partial refreshes leave them unchanged.
         */
        override fun bindPayload(item: Any) {
        }
    }

    companion object {
        /**
         * Shared by every ChannelAdapter instance. A change reaches only rows bound afterwards;
         * rows already on screen keep their layout until they are bound again.
         */
        private var isExtendedLayout = false

        fun setExtendedLayout(isExtended: Boolean) {
            isExtendedLayout = isExtended
        }

        /**
         * Distinct view-type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val TYPE_PROGRESS = 0x1
        private const val TYPE_CHANNEL = 0x2
        private const val TYPE_DIVIDER = 0x3
        private const val TYPE_GENRE = 0x4
    }
}
