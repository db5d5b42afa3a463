/*
 * Narrows a channel list to the channels allowed for a single hard-coded company id; for any other
 * company the list is returned unchanged. The allowed ids are the union of every tariff's channel
 * ids and the ids of directly listed channels from the company playlist response.
 */
package com.lorranix.ngtv.data.repository.playlist

import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.channel.ResponseFilterChannel
import com.lorranix.ngtv.data.network.DefaultPlaylistClient
import io.reactivex.Single

class PlaylistFilter(private val playlistClient: DefaultPlaylistClient, private val authConfig: AuthConfig) {

    private fun filterByCompanyPlaylist(channelItems: List<ChannelItem>): Single<List<ChannelItem>> {
         // A failed request propagates as an error; it is not replaced with the unfiltered list.
         return playlistClient.createApi()
            .getPlaylistByCompanyId(authConfig.companyId)
            .map(fun(response: ResponseFilterChannel): List<ChannelItem> {
                val channelIds = mutableSetOf<Int?>()
                response.tariffs?.let { it ->  it.forEach {
                    channelIds.addAll(it.listChannelIds)
                }}
                // Null tariffs or channels contribute no ids, and channel entries with a null id
                // are skipped.
                response.channels?.let { it -> channelIds.addAll(it.map { channel -> channel.id }.filterNotNull())  }
                // Keeps input order; e.g. tariff ids [1, 2] and channel id [3] keep only items 1,
                // 2 and 3.
                return channelItems.filter { channelIds.contains(it.id) }
            })

    }

    private fun isCompanyWithPlaylistFilter(): Boolean {
        return authConfig.companyId == COMPANY_UPDATED_PLAYLIST
    }

    fun filterChannels(channelItems: List<ChannelItem>): Single<List<ChannelItem>> {
        return if (isCompanyWithPlaylistFilter()) {
            filterByCompanyPlaylist(channelItems)
        } else {
            Single.just(channelItems)
        }
    }

    companion object {
        private const val COMPANY_UPDATED_PLAYLIST = 710
    }

}
