/*
 * Turns a request error into a replacement Single by passing the error and the original request to
 * BaseRepository.retryOnAuthError, then unwrapping the response data.
 */
package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import com.lorranix.omegatvb2c.data.toResponseData
import io.reactivex.Single

private class AuthenticateCompletable<T : Any>(
    private val repository: BaseRepository,
    private val single: Single<WrapperResponse<T>>,
) : (Throwable) -> Single<T> {

    /**
     * Non-token errors come back as the same error, so this only changes the outcome for the
     * listed server codes.
     */
    override fun invoke(throwable: Throwable): Single<T> {
        return repository.retryOnAuthError(throwable, single).toResponseData()
    }
}
