package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @property status error or ok
 * @property result : T: key
 * */
class WrapperResponse<T> {
	@SerializedName("status")
	@Expose
	var status: String? = null

	@SerializedName("code")
	@Expose
	var code: Int? = null
		private set

	@SerializedName("message")
	@Expose
	var msgError: String? = null
		private set

	@SerializedName("result")
	@Expose
	var result: T? = null
		private set

	/**
	 * Status is a substring match; an "ok" status with a null result still counts as an error.
	 */
	val isSuccessful: Boolean
		get() = status?.contains("ok") == true && result != null

	val isError: Boolean
		get() = !isSuccessful
}
