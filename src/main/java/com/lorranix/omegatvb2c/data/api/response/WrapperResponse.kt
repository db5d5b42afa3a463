/*
 * Generic envelope that Gson fills from a JSON body with "code", "response" and "msg", plus
 * extensions that turn it into an RxJava Completable or a ServerInternalError. Callers check
 * isSuccessful, then read result, or convert a failure into the error type.
 */
package com.lorranix.omegatvb2c.data.api.response

import com.google.gson.annotations.SerializedName
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import io.reactivex.Completable

class WrapperResponse<T> {
  @SerializedName("code")
  var code: Int = 0
    private set
  @SerializedName("response")
  var result: T? = null
    private set
  @SerializedName("msg")
  val msg = ""

  /**
   * Any code other than 200 counts as an error, including the default 0 when "code" is absent.
   */
  val isError: Boolean
    get() = code != 200

  /**
   * This is stricter than !isError: a body with code 200 and no "response" is neither an error nor
   * a success.
   */
  val isSuccessful: Boolean
    get() = (code == 200) && (result != null)
}

/**
 * Completes only when isSuccessful holds, so code 200 with a null result still fails, as
 * ServerInternalError(200, msg).
 */
fun WrapperResponse<*>.toCompletable(): Completable {
  return if (isSuccessful) {
    Completable.complete()
  } else Completable.error(toServerInternalError())
}

fun WrapperResponse<*>.toServerInternalError(): ServerInternalError {
  return ServerInternalError(
    code,
    msg
  )
}
