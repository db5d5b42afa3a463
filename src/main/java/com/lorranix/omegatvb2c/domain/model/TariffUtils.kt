/*
 * Holds the ids that the tariff extensions compare against and turns plain tariffs into
 * TariffExtended display objects.
 */
package com.lorranix.omegatvb2c.domain.model

import android.content.Context
import com.lorranix.omegatvb2c.R

class TariffUtils {
    companion object {

        const val MAXIMUM_ID = 1
        const val BASE_ID = 2
        const val PREMIUM_ID = 8

        /**
         * The output has the same order and size as the input. A Kinozal block is added only when
         * both it.kinozal and needShowKinozal are true, and its showNewBadge is always true.
         */
        fun create(tariffs: List<Tariff>, context: Context, needShowKinozal: Boolean) = tariffs.map {
            TariffExtended(
                it,
                it.tariffDesc(context),
                it.additionalInfo(context),
                if (it.kinozal && needShowKinozal) TariffExtended.Kinozal(
                    context.resources.getString(R.string.kinozal_name),
                    context.resources.getString(R.string.kinozal_count_videos),
                    context.resources.getString(R.string.kinozal_count_videos_name),
                    true
                ) else null
            )
        }
    }
}
