/*
 * Holds the URLs and token that a user's content is loaded from. Channel addresses are built by
 * joining epgBaseUrl, playlistToken and a path with no separator added after epgBaseUrl, so
 * getChannelUrl(5) yields epgBaseUrl + token + "/5/channel.json".
 */
package com.lorranix.core

import com.google.gson.Gson
import com.lorranix.common.persistence.SerializationStrategy

class ContentHolder(
        private val sourceType: SourceType,
        val playlistUrl: String,
        val epgBaseUrl: String,
        val playlistToken: String,
        private val customCdn: String,
        val timeshiftCdn: String,
        val kinozalUrl: String?
) {

    fun getChannelsUrl(): String = "$epgBaseUrl$playlistToken/channels.json"
    fun getChannelUrl(channelId: Int): String = "$epgBaseUrl$playlistToken/$channelId/channel.json"




    internal class Serializer : SerializationStrategy<ContentHolder> {
        /**
         * Must be assigned before serialize or deserialize, otherwise Kotlin throws for an
         * uninitialized lateinit property.
         */
        lateinit var gson: Gson

        override fun serialize(contentHolder: ContentHolder): String {
            return gson.toJson(contentHolder)
        }

        override fun deserialize(serialized: String): ContentHolder {
            return gson.fromJson(serialized, ContentHolder::class.java)
        }
    }
}
