/*
 * Tests whether a user has the device identified by uniq bound, returning the result of the user's
 * own check.
 */
package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import com.lorranix.omegatvb2c.domain.model.User
import kotlin.jvm.functions.Function1

private class DeviceBoundPredicate(
    val uniq: String
) : Function1<User, Boolean> {
    override fun invoke(user: User): Boolean {
        return user.isBoundDevice(uniq)
    }
}
