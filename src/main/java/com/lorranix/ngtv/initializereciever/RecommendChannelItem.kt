/*
 * Holds one fixed recommendation: channel id, title, description and poster drawable resource.
 */
package com.lorranix.ngtv.initializereciever

class RecommendChannelItem(
    val channelId: Int,
    val title: String,
    val description: String,
    val posterId: Int,
)
