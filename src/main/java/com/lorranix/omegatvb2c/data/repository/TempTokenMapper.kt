/*
 * Extracts just the tempId from an auth-in response.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.omegatvb2c.data.api.response.AuthInResponse

object TempTokenMapper {
    operator fun invoke(it: AuthInResponse) = it.tempId
}
