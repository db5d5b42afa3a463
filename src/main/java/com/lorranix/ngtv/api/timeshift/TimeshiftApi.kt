/*
 * Declares the single timeshift request: a GET whose path embeds the playlist token, channel id
 * and timestamp, answered once as a Single of TimeshiftResponse.
 */
package com.lorranix.ngtv.api.timeshift

import com.lorranix.ngtv.api.timeshift.response.TimeshiftResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Timeshift api client
 */
interface TimeshiftApi {
    @GET("timeshift/get/{playlistToken}/{channelId}/{timestamp}/index.json")
    fun getSource(
        @Path("playlistToken") playlistToken: String,
        @Path("channelId") channelId: Int,
        @Path("timestamp") timestamp: Long
    ): Single<TimeshiftResponse>
}
