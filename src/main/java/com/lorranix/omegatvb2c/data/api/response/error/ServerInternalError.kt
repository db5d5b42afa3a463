/*
 * RuntimeException that carries the server's numeric code and "msg" text in its own Gson-mapped
 * fields.
 */
package com.lorranix.omegatvb2c.data.api.response.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServerInternalError : RuntimeException {
  @SerializedName(value = "msg")
  @Expose
  var messageError: String? = null
  @SerializedName(value = "code")
  @Expose
  var statusCode: Int? = null

  /**
   * Neither constructor passes text to RuntimeException, so callers read messageError and
   * statusCode for the server's details.
   */
  constructor(statusCode: Int?) {
    this.statusCode = statusCode
  }

  constructor(statusCode: Int?, message: String?) {
    this.statusCode = statusCode
    this.messageError = message
  }
}
