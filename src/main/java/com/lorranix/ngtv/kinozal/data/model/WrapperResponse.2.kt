package com.lorranix.ngtv.kinozal.data.model

import com.lorranix.ngtv.kinozal.data.errors.KinozalServerError
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * Failed responses reach subscribers as KinozalServerError through onError, never as a value.
 */
fun <T> Single<WrapperResponse<T>>.convertToSuccess(): Single<T> =
    Single.wrap(this@convertToSuccess.compose(toResponseData()))

fun <T> Single<WrapperResponse<T>>.responseCompletable(): Completable =
    flatMapCompletable { response -> response.toCompletable() }

fun WrapperResponse<*>.toCompletable(): Completable =
    if (isSuccessful) {
        Completable.complete()
    } else {
        Completable.error(KinozalServerError(msgError, code))
    }

fun WrapperResponse<*>.toKinozalServerError(): KinozalServerError =
    KinozalServerError(msgError, code)

fun <T> toResponseData() = SingleTransformer<WrapperResponse<T>, T> { apiResultSingle ->
    apiResultSingle.map { response ->
        if (response.isSuccessful) {
            // A successful response must carry a result; a null one fails the stream with a
            // NullPointerException.
            response.result!!
        } else {
            throw response.toKinozalServerError()
        }
    }
}
