/*
 * Orders tariffs by pricePerMonth, highest first, by swapping the operands passed to
 * compareValues.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import com.lorranix.omegatvb2c.domain.model.Tariff

class PricePerMonthDescComparator : Comparator<Tariff> {
    override fun compare(first: Tariff, second: Tariff): Int = compareValues(second.pricePerMonth, first.pricePerMonth)
}
