/*
 * Wraps each server reply in a status, code, message and result envelope and turns it into Rx
 * streams. These either emit the result or fail with a KinozalServerError built from the message
 * and code, using "server error" when no message came.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.kinozal.data.errors.KinozalServerError
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer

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
	 * Success needs a status containing "ok" and a non-null result, so an ok reply with an empty
	 * result counts as an error.
	 */
	val isSuccessful: Boolean
		get() = status?.contains("ok") == true && result != null

	val isError: Boolean
		get() = !isSuccessful
}

fun <T> Single<WrapperResponse<T>>.convertToSuccess(): Single<T> =
    Single.wrap(this@convertToSuccess.compose(toResponseData()))

fun <T> Single<WrapperResponse<T>>.responseCompletable(): Completable =
    flatMapCompletable { response -> response.toCompletable() }

fun WrapperResponse<*>.toCompletable(): Completable =
    if (isSuccessful) {
        Completable.complete()
    } else {
        Completable.error(KinozalServerError(msgError ?: "server error", code))
    }

fun WrapperResponse<*>.toKinozalServerError(): KinozalServerError =
    KinozalServerError(msgError ?: "server error", code)

fun <T> toResponseData() = SingleTransformer<WrapperResponse<T>, T> { apiResultSingle ->
    apiResultSingle.map { response ->
        if (response.isSuccessful) {
            // The assertion holds because isSuccessful has already required a non-null result.
            response.result!!
        } else {
            throw response.toKinozalServerError()
        }
    }
}
