/*
 * Extends BaseRepository with the session manager and auth repository, and holds the scheduler
 * provider and B2C service privately. As a concrete class with an empty body, it gets every
 * PaymentRepository member from BaseRepository or interface defaults.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import com.lorranix.omegatvb2c.domain.repositories.BaseRepository
import com.lorranix.omegatvb2c.domain.repositories.PaymentRepository
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager

class PaymentRepositoryImpl (
    sessionManager: B2CSessionManager,
    authRepository: AuthRepository,
    private val schedulerProvider: SchedulerProvider,
    private val apiB2CService: ApiB2CService
) : BaseRepository(sessionManager, authRepository), PaymentRepository {



}
