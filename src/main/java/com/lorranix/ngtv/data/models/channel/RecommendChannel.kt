/*
 * Room entity that stores a channel id as its primary key together with a homescreenChannelId and
 * the title, description, poster URI, programm id and programm URI of one entry.
 */
package com.lorranix.ngtv.data.models.channel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RecommendChannel {

    @PrimaryKey
    @ColumnInfo
    var channelId: Int? = 0

    @ColumnInfo
    var homescreenChannelId: Long? = 0L

    @ColumnInfo
    var title: String? = null

    @ColumnInfo
    var description: String? = null

    @ColumnInfo
    var posterArtUri: String? = null

    @ColumnInfo
    var programmId: Long? = null

    @ColumnInfo
    var programmUri: String? = null

    /**
     * Overwrites all seven columns at once, so an argument passed as null clears that column
     * instead of keeping its old value.
     */
    fun setInfo(
            channelId: Int?,
            homescreenChannelId: Long?,
            title: String?,
            description: String?,
            posterArtUri: String?,
            programmId: Long?,
            programmUri: String?
    ) {
        this.channelId = channelId
        this.homescreenChannelId = homescreenChannelId
        this.title = title
        this.description = description
        this.posterArtUri = posterArtUri
        this.programmId = programmId
        this.programmUri = programmUri
    }
}
