/*
 * Shows a list of ChannelInfo entries, one row per channel with its name and a logo loaded from
 * logoUrl. onBindViewHolder looks up the channel at the row's position and hands it to the holder,
 * which fills both views. Like the tag adapter, it never notifies on its own, so whoever replaces
 * channels must refresh the list.
 */
package com.lorranix.ngtv.ui.homemenu.tariff

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.ItemTariffChannelsBinding
import com.lorranix.omegatvb2c.domain.model.ChannelInfo
import com.squareup.picasso.Picasso

class ChannelTariffAdapter : RecyclerView.Adapter<ChannelTariffAdapter.ChannelTariffViewHolder>() {

    var channels: ArrayList<ChannelInfo> = ArrayList()

    override fun getItemCount(): Int = channels.size

    /**
     * Every row reports R.layout.C0 as its view type, which is the only type onCreateViewHolder
     * accepts; any other id throws.
     */
    override fun getItemViewType(position: Int): Int = R.layout.C0

    override fun onBindViewHolder(holder: ChannelTariffViewHolder, position: Int) {
        val channel = channels[position]
        holder.bindChannel(channel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelTariffViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.C0 -> {
                val binding = ItemTariffChannelsBinding.inflate(layoutInflater, parent, false)
                ChannelTariffViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    inner class ChannelTariffViewHolder(private val binding: ItemTariffChannelsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindChannel(channelInfo: ChannelInfo) {
            // Both views are set on every bind, so a recycled row never keeps the previous
            // channel's name.
            binding.nameText.text = channelInfo.name

            binding.iconImage.loadLogo(channelInfo.logoUrl)
        }

        private fun ImageView.loadLogo(logoUrl: String) {
            // Picasso loads the image asynchronously; calling into on the same view again replaces
            // any earlier request for that view.
            Picasso.get().load(logoUrl).into(this)
        }
    }
}
