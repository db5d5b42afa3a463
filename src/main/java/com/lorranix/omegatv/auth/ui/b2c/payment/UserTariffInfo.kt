/*
 * Pairs a user with a list of untyped elements, so callers must cast each item they read.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

import com.lorranix.omegatvb2c.domain.model.User

data class UserTariffInfo(
    val list: List<*>,
    val user: User
)
