/*
 * Holds an auth repository and a B2C session manager but declares no methods.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager

class GetSMSCode(private val authRepository: AuthRepository,
                 private val b2cSessionManager: B2CSessionManager
)
