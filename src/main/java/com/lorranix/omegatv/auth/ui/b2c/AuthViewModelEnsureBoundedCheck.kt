/*
 * Predicate that asks a User whether the device with the held uniq is bound.
 */
package com.lorranix.omegatv.auth.ui.b2c

import com.lorranix.omegatvb2c.domain.model.User

internal class AuthViewModelEnsureBoundedCheck(private val uniq: String) : (User) -> Boolean {
    override fun invoke(user: User): Boolean = user.isBoundDevice(uniq)
}
