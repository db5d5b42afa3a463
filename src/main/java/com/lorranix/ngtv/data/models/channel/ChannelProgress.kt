/*
 * Declares one shared ChannelItem instance that overrides none of its members.
 */
package com.lorranix.ngtv.data.models.channel

object ChannelProgress : ChannelItem()
