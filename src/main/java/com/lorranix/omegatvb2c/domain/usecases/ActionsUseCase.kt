/*
 * Exposes the actions list for a given locale by handing the locale straight to the actions
 * repository.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.repositories.ActionsRepository

class ActionsUseCase(
    private val actionsRepository: ActionsRepository
)  {
    fun loadActions(locale: String) = actionsRepository.getActions(locale)
}
