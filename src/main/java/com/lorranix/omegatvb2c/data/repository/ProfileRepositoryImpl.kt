/*
 * Loads the current user's profile. The service's getUserInfo request is wrapped by
 * BaseRepository's authenticateSingle and subscribed on the main scheduler, and each response is
 * converted to the domain User.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.model.toUser
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import com.lorranix.omegatvb2c.domain.repositories.BaseRepository
import com.lorranix.omegatvb2c.domain.repositories.UserRepository
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import io.reactivex.Single

class ProfileRepositoryImpl(
    private val apiService: ApiB2CService, private val schedulerProvider: SchedulerProvider,
    authRepository: AuthRepository, sessionManager: B2CSessionManager
) :
    BaseRepository(sessionManager, authRepository), UserRepository {

    override fun getUserInfo(): Single<User> = authenticateSingle(
        apiService.getUserInfo()
    ).subscribeOn(schedulerProvider.mainScheduler)
        .map {
            // toUser is an extension from the domain model package, so the field mapping to User
            // is defined outside this repository.
            it.toUser()
        }

}
