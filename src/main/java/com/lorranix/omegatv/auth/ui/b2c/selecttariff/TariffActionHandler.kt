/*
 * Single callback through which a picked tariff is reported.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import com.lorranix.omegatvb2c.domain.model.Tariff

interface TariffActionHandler {

    fun onTariffSelected(tariff: Tariff)
}
