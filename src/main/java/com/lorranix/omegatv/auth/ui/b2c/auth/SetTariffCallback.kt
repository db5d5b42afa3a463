/*
 * Lets the tariff adapters hand the tapped Tariff to their owner.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import com.lorranix.omegatvb2c.domain.model.Tariff

interface SetTariffCallback {
    fun onTariffSelected(tariff: Tariff)
}
