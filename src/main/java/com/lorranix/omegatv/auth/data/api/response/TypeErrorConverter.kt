/*
 * Room converter that stores a TypeError as Gson JSON text and rebuilds it through a TypeToken,
 * the same way PromoConverter handles Promo.
 */
package com.lorranix.omegatv.auth.data.api.response

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeErrorConverter {

    @TypeConverter
    fun fromTypeError(typeError: TypeError?): String? {
        return Gson().toJson(typeError)
    }

    @TypeConverter
    fun toTypeError(data: String?): TypeError? {
        val typeErrorType = object : TypeToken<TypeError>() {}.type
        return Gson().fromJson(data, typeErrorType)
    }
}
