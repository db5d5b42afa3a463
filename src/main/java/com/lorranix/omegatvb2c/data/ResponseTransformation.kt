package com.lorranix.omegatvb2c.data

import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import com.lorranix.omegatvb2c.data.api.response.toCompletable
import com.lorranix.omegatvb2c.data.api.response.toServerInternalError
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * Преобразователь результата от сервера.
 * Извлекает поле объекта в случае успешного запроса или возвращает ошибку
 *
 * @param T обобщенный тип, возвращаемый сервером. Часть ответа
 */
fun <T : Any> Single<WrapperResponse<T>>.toResponseData(): Single<T> =
    Single.wrap(compose(responseTransformer<T>()))

/**
 * Преобразователь ответа.
 * Если ответ успешный - присваиваем поле результата.
 * В ошибочном случае - воссоздаем исключение, отправленное сервером
 */
fun <T : Any> responseTransformer(): SingleTransformer<WrapperResponse<T>, T> =
    SingleTransformer { upstream ->
        val unwrapResult: (WrapperResponse<T>) -> T = { response ->
            if (!response.isSuccessful) throw response.toServerInternalError() else response.result!!
        }
        // A throw inside unwrapResult reaches subscribers as onError. A successful response with a
        // null result fails with NullPointerException, and the cast to T is unchecked, so a wrong
        // type only fails where the value is used.
        upstream.map(unwrapResult)
    }

/**
 * Преобразователь ответа в Completable
 */
private val responseCompletable: (WrapperResponse<*>) -> CompletableSource = { it.toCompletable() }
