/*
 * TariffExtended that carries a string resource id, built on zeroed, empty Tariff values and null
 * extras.
 */
package com.lorranix.omegatvb2c.domain.model

import androidx.annotation.StringRes

class HeaderTariffExtended(
    @StringRes val textId: Int
) : TariffExtended(
    Tariff(0, "", 0f, 0f, 0, 0, 0, 0, false, false),
    null, null, null
)
