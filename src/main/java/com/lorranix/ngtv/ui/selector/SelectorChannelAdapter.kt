/*
 * Binds channels to rows of the number selector list. Each row shows the name, the keycode and
 * blocked, favorite and paid icons, and loads the channel logo with Picasso. Parental control
 * decides whether a blocked channel's name is hidden. Rows whose logo fails to load, or that have
 * none, get one placeholder drawable cached in the companion.
 */
package com.lorranix.ngtv.ui.selector

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.databinding.ItemChannelOfSelectorBinding
import com.lorranix.ngtv.widgets.dpadrecyclerview.BaseDpadAdapter
import com.lorranix.ngtv.widgets.dpadrecyclerview.BaseDpadViewHolder
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class SelectorChannelAdapter(private val parentalControl: ParentalControl.ParentalControlManager) :
        BaseDpadAdapter<ChannelItem, SelectorChannelAdapter.SelectorChannelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorChannelViewHolder {
        return SelectorChannelViewHolder(
                ItemChannelOfSelectorBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false),
                parentalControl)
    }

    /**
     * The focus callbacks toggle the name view's selected state, which is set only for key focus.
     */
    class SelectorChannelViewHolder(binding: ItemChannelOfSelectorBinding, private val parentalControl: ParentalControl.ParentalControlManager) :
            BaseDpadViewHolder<ChannelItem>(binding.root) {

        private var channelNumberView: TextView = binding.subtitleText
        var logoView: ImageView = binding.iconOne
            private set
        private var nameView: TextView = binding.titleText
        private var blockedView: ImageView = binding.imageSix
        private var favoriteView: ImageView = binding.iconFour
        private var paidView: ImageView = binding.imageThree

        override fun showKeyFocus() {
            nameView.isSelected = true
        }

        override fun showFocus() {
            nameView.isSelected = false
        }

        override fun hideFocus() {
            nameView.isSelected = false
        }

        override fun bindItem(item: ChannelItem) {
            nameView.text = item.name
            channelNumberView.text = "${item.keycode}"

            // The name is masked only while parental control is locked, but the blocked icon below
            // follows isBlocked alone.
            if (item.isBlocked && parentalControl.isLocked()) {
                nameView.text = nameView.resources.getString(R.string.channel_blocked)
            }

            blockedView.isVisible = item.isBlocked
            favoriteView.isVisible = item.isFavorite
            // isInvisible keeps the paid icon's space when it is hidden, whereas the favorite and
            // blocked icons collapse.
            paidView.isInvisible = !item.isPaidChannel

            // A rebound holder that is still selected gets showFocus, which clears any selected
            // state left from the previous item.
            if (isSelected()) {
                showFocus()
            }

            val imageUrl = item.logo

            if (!imageUrl.isNullOrBlank()) {
                Picasso.get()
                        .load(imageUrl)
                        .into(
                                logoView,
                                object : Callback {
                                    override fun onSuccess() {}

                                    // A failed load falls back to the shared placeholder.
                                    override fun onError(e: Exception) {
                                        applyPlaceholder(this@SelectorChannelViewHolder)
                                    }
                                })
            } else {
                // Cancels any load still pending on this reused view, so an earlier channel's logo
                // cannot arrive after the placeholder is set.
                Picasso.get().cancelRequest(logoView)
                applyPlaceholder(this)
            }
        }
    }


    companion object {
        /**
         * Loaded on first use and then reused by every holder.
         */
        private var placeholder: Drawable? = null

        @SuppressLint("RestrictedApi")
        private fun applyPlaceholder(holder: SelectorChannelViewHolder) {
            if (placeholder == null)
                // Resolved against the application context rather than the row's own context.
                placeholder =
                        AppCompatResources.getDrawable(holder.logoView.context.applicationContext,
                                R.drawable.channel_logo_placeholder)
            holder.logoView.setImageDrawable(placeholder)
        }
    }
}
