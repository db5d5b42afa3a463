/*
 * A single shared ChannelItem instance with no state of its own.
 */
package com.lorranix.ngtv.data.models.channel

object ChannelDivider: ChannelItem()
