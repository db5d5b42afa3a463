/*
 * Declares one call that fetches user information and emits a User.
 */
package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.domain.model.User
import io.reactivex.Single

interface UserRepository {

    fun getUserInfo(): Single<User>
}
