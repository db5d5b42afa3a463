/*
 * Gson model of a channel filter response holding channels, genres and tariffs lists. Each list
 * stays null when the JSON lacks that key.
 */
package com.lorranix.ngtv.data.models.channel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.data.models.categories.PlaylistCategory
import com.lorranix.omegatvb2c.data.api.response.TariffsResponse

class ResponseFilterChannel {

	@Expose
	@SerializedName("channels")
	var channels: List<ChannelItem>? = null

	@Expose
	@SerializedName("genres")
	var genres: List<PlaylistCategory>? = null

	@Expose
	@SerializedName("tariffs")
	var tariffs: List<TariffsResponse>? = null

}
