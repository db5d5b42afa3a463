/*
 * Carries an app version, a package name and two optional strings between Android components by
 * writing them to a Parcel and reading them back in the same order.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

import android.os.Parcel
import android.os.Parcelable

data class AppInfo(

    val appVersion: String,
    val appPackage: String,
    val uniq: String?,
    val tariff: String?
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them. The first two must be
     * non-null, or the !! throws while unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appVersion)
        parcel.writeString(appPackage)
        parcel.writeString(uniq)
        parcel.writeString(tariff)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppInfo> {
        override fun createFromParcel(parcel: Parcel): AppInfo {
            return AppInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppInfo?> {
            return arrayOfNulls(size)
        }
    }
}
