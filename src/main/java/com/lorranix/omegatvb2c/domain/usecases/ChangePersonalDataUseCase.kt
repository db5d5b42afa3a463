/*
 * Holds a user repository and a scheduler provider but defines no operations on them yet.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.domain.repositories.UserRepository

class ChangePersonalDataUseCase(
    private val userRepository: UserRepository,
    private val rxSchedulerProvider: SchedulerProvider
) {
}
