/*
 * sortedBy is stable, so tariffs with equal prices keep their input order, and a list holding none
 * of these ids yields an empty list.
 */
package com.lorranix.omegatv.auth.ui.b2c

import com.lorranix.omegatvb2c.domain.model.TariffInfo

// Keeps tariffs 1, 2 and 8, cheapest first
internal object AuthViewModelUpdateTariffsList : (List<TariffInfo>) -> List<TariffInfo> {
    override fun invoke(list: List<TariffInfo>) = list.filter {
        it.id == 1 || it.id == 2 || it.id == 8
    }.sortedBy { it.pricePerMonth }
}
