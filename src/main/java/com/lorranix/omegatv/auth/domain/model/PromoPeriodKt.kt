/*
 * Maps an API Promo onto a PromoPeriod, carrying timePromo over as intervalShowMessage.
 */
@file:JvmName("PromoPeriodKt")

package com.lorranix.omegatv.auth.domain.model

import com.lorranix.omegatv.auth.data.api.response.Promo

fun Promo.toPromoPeriod(): PromoPeriod = PromoPeriod(
  type = when (type) {
    // Unrecognised type values fall back to SMALL, so the resulting type is never null.
    Promo.TYPE_SMALL -> TypePromo.SMALL
    Promo.TYPE_BIG -> TypePromo.BIG
    Promo.TYPE_PAUSED -> TypePromo.PAUSED
    else -> TypePromo.SMALL
  },
  daysLeft = daysLeft,
  intervalShowMessage = timePromo
)
