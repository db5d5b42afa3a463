/*
 * Holds a company's name, phones, url, flags and ids, and can travel through an Android Parcel or
 * be serialized with kotlinx.serialization. The Parcel constructor must read fields in the same
 * order writeToParcel writes them, because a Parcel is read back sequentially. CREATOR is how the
 * platform rebuilds instances.
 */
package com.lorranix.core.session

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class CompanyInfo(
    val name: String,
    val phones: Array<String> = arrayOf(),
    val url: String,
    val new: Boolean,
    val b2c: Boolean,
    val companyId: Int,
    val customerToken: String?,
    val upsaleTariffIdB2B: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArray()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        // a presence flag precedes the optional tariff id
        if (parcel.readByte() != 0.toByte()) parcel.readInt() else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringArray(phones)
        parcel.writeString(url)
        parcel.writeByte(if (new) 1 else 0)
        parcel.writeByte(if (b2c) 1 else 0)
        parcel.writeInt(companyId)
        parcel.writeString(customerToken)
        // Writes 1 followed by the id when it is present, or only 0 when it is null, so the reader
        // knows whether an int follows.
        parcel.writeByte(if (upsaleTariffIdB2B != null) 1 else 0)
        upsaleTariffIdB2B?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CompanyInfo> {
        /**
         * Called by the platform when unparcelling and delegates to the Parcel constructor above.
         */
        override fun createFromParcel(parcel: Parcel): CompanyInfo = CompanyInfo(parcel)
        override fun newArray(size: Int): Array<CompanyInfo?> = arrayOfNulls(size)
    }

}
