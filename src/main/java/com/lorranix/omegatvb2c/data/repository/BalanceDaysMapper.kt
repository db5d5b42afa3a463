/*
 * Converts a balance-with-days response into the domain BalanceDays, copying its balance and days.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.omegatvb2c.data.api.response.BalanceWirhDaysResponse
import com.lorranix.omegatvb2c.domain.model.BalanceDays

object BalanceDaysMapper {
    operator fun invoke(it: BalanceWirhDaysResponse) = BalanceDays(it.balance, it.days)
}
