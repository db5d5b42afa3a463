package com.lorranix.omegatv.auth.ui.b2c.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable only so it can sit in fragment arguments. Parcelling drops the actual callback.
 */
interface DialogListener : Parcelable {

    fun onBackPressed()

    override fun describeContents(): Int = 0

    // Nothing is written; a listener read back from a parcel is a no-op instance
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<DialogListener?> {
        /**
         * Every listener read from a parcel is a new instance whose onBackPressed does nothing.
         */
        override fun createFromParcel(parcel: Parcel): DialogListener = object : DialogListener {
            override fun onBackPressed() {
            }
        }

        override fun newArray(size: Int): Array<DialogListener?> = arrayOfNulls(size)
    }
}
