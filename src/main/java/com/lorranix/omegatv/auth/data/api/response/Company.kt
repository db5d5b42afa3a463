/*
 * Gson model of the company block; the JSON key upsale_tariff_id fills upsaleTariffIdB2B.
 */
package com.lorranix.omegatv.auth.data.api.response

import com.google.gson.annotations.SerializedName

class Company {
    @SerializedName("company_id")
    var companyId : Int = 0
    @SerializedName("name")
    var name : String? = null
    @SerializedName("customer_token")
    var customerToken : String? = null
    @SerializedName("url")
    var url : String? = null
    @SerializedName("phone")
    var phone : String? = null
    @SerializedName("upsale_tariff_id")
    var upsaleTariffIdB2B : Int? = null
    @SerializedName("new")
    var new : Boolean = true
    @SerializedName("b2c")
    var b2c : Boolean = true

    /**
     * The phone is split on ", " and trailing empty pieces are dropped, so "1, 2, " gives
     * ["1","2"]. A null phone gives null.
     */
    val contactPhones: Array<String>?
        get() = phone?.split(", ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
}
