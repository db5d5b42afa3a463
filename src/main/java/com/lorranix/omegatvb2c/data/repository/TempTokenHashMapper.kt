/*
 * Reduces an auth-in response to its tempId field.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.omegatvb2c.data.api.response.AuthInResponse

object TempTokenHashMapper {
    operator fun invoke(it: AuthInResponse) = it.tempId
}
