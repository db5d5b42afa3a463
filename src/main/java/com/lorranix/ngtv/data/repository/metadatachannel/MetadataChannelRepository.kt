/*
 * Stores per-channel user settings (aspect ratio, blocking, favorites, preferred audio language
 * and video height) in the database and copies them back onto channel items. Saved rows are loaded
 * first; then mergeMetadata writes matching rows onto the in-memory list, while the mapper records
 * whether any blocked or favorite row was applied. Those flags only ever turn on during merging.
 * So resetFlags or clearAllMetadata must run before a merge for hasBlockedChannels and
 * hasFavoriteChannels to describe that merge alone.
 */
package com.lorranix.ngtv.data.repository.metadatachannel

import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.models.MetadataChannel
import com.lorranix.ngtv.data.models.channel.ChannelItem
import io.reactivex.Completable

class MetadataChannelRepository(private val database: AppDatabase) {
    private val mapper: MapperMetadataChannel = MapperMetadataChannel()

    fun getAllMetadataChannels() = database.metadataChannelDao.allMetadata

    /**
     * Mutates the given items in place and returns the same list. Every row is tried against every
     * item, so a later matching row overwrites values set by an earlier one.
     */
    fun mergeMetadata(
        channelItemList: List<ChannelItem>,
        metadataChannelList: List<MetadataChannel>
    ): List<ChannelItem> {
        for (channelItem in channelItemList) {
            for (metaChannel in metadataChannelList) {
                mapper.applyMetadata(channelItem, metaChannel)
            }
        }
        return channelItemList;
    }

    fun clearAllMetadata(): Completable {
        // The flags are cleared at call time, while the rows are deleted only when the returned
        // Completable is subscribed.
        mapper.resetFlags()

        return Completable.fromAction {
            database.metadataChannelDao.deleteAll()
        }
    }

    fun hasBlockedChannels(): Boolean {
        return mapper.isBlockedFound()
    }

    fun hasFavoriteChannels(): Boolean {
        return mapper.isFavoriteFound()
    }

    fun resetFlags() {
        mapper.resetFlags()
    }

    fun saveChannelMetadata(channelItem: ChannelItem): Completable {
        return Completable.fromAction {
            // Mapping runs on subscription, so the row reflects the item's state at that moment
            // rather than when this method was called.
            val channelMetadata = mapper.toMetadataChannel(channelItem)
            database.metadataChannelDao.insert(channelMetadata)
        }
    }

    /**
     * Mapper между ChannelItem и MetadataChannel
     */
    class MapperMetadataChannel {
        private var favoriteFound = false
        private var blockedFound = false

        fun applyMetadata(channelItem: ChannelItem, metadataChannel: MetadataChannel) {
            // A row applies when either the id or the url matches. A row with a null channelUrl
            // can only match by id, and a null channelId never matches by id.
            if (metadataChannel.channelId?.equals(channelItem.id) != true &&
                metadataChannel.channelUrl?.equals(channelItem.url) != true
            ) {
                return;
            }
            channelItem.aspectRatio = metadataChannel.aspectRatio
            channelItem.isUnlockedAdult = metadataChannel.isUnblockedAdultChannel

            // The flag records that a blocked row was seen, not the final state. If one matching
            // row is blocked and a later one is not, the item ends up unblocked but blockedFound
            // stays true.
            if (metadataChannel.isBlocked) blockedFound = true
            channelItem.setBlocked(metadataChannel.isBlocked)

            if (metadataChannel.isFavorite) favoriteFound = true
            channelItem.isFavorite = metadataChannel.isFavorite

            channelItem.preferAudioLang = metadataChannel.preferAudioLang
            channelItem.preferVideoHeightMax = metadataChannel.preferVideoHeightMax
        }

        fun isBlockedFound(): Boolean {
            return blockedFound
        }

        fun isFavoriteFound(): Boolean {
            return favoriteFound
        }

        fun resetFlags() {
            blockedFound = false
            favoriteFound = false
        }

        fun toMetadataChannel(channelItem: ChannelItem): MetadataChannel {
            val channelMetadata = MetadataChannel()
            // заполняем id, если он есть, иначе - url
            if (channelItem.id != null) channelMetadata.channelId = channelItem.id
            else if (channelItem.url != null) channelMetadata.channelUrl = channelItem.url

            channelMetadata.aspectRatio = channelItem.aspectRatio
            channelMetadata.isBlocked = channelItem.isBlocked
            channelMetadata.isFavorite = channelItem.isFavorite
            channelMetadata.isUnblockedAdultChannel = channelItem.isUnlockedAdult
            channelMetadata.preferAudioLang = channelItem.preferAudioLang
            channelMetadata.preferVideoHeightMax = channelItem.preferVideoHeightMax

            return channelMetadata
        }
    }
}
