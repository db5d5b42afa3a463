/*
 * Derives where a promotion stands from its current day and its length in days.
 */
package com.lorranix.omegatvb2c.domain.model

data class Promotion(
    val type: String,
    val day: Int,
    val durationAtDay: Int
) {

    /**
     * For example, day 2 of 7 gives 5 days left.
     */
    val daysLeft
        get() = durationAtDay - day

    val isFirstDayPromo
        get() = day == 0

    val isLastDayOfPromo
        get() = day == durationAtDay

    companion object {

        const val PROMO_TARIFF = "gift_tariff"
    }
}
