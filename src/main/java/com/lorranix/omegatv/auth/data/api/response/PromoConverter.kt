/*
 * Lets Room keep a Promo in one text column by writing it to JSON with Gson and reading it back
 * through a TypeToken.
 */
package com.lorranix.omegatv.auth.data.api.response

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PromoConverter {

    @TypeConverter
    fun fromPromo(promo: Promo?): String? {
        return Gson().toJson(promo)
    }

    @TypeConverter
    fun toPromo(data: String?): Promo? {
        val promoType = object : TypeToken<Promo>() {}.type
        return Gson().fromJson(data, promoType)
    }
}
