/*
 * Predicate that keeps a channel only when its genre name exactly equals category, which must be
 * set before first use.
 */
package com.lorranix.ngtv.ui.homemenu.tariff

import com.lorranix.omegatvb2c.domain.model.ChannelInfo

internal class ChannelGenreFilter : Function1<ChannelInfo, Boolean> {
    lateinit var category: String
    override fun invoke(channel: ChannelInfo): Boolean {
        return channel.genre.name == category
    }
}
