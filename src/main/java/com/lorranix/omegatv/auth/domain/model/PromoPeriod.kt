/*
 * Promo display settings that are serializable and can be passed through Android parcels. A parcel
 * holds three ints in a fixed order: the type ordinal, then daysLeft, then intervalShowMessage.
 */
package com.lorranix.omegatv.auth.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class PromoPeriod(
  val type: TypePromo? = null,
  val daysLeft: Int,
  val intervalShowMessage: Int
) : Parcelable {

  /**
   * Reading maps the stored ordinal back through TypePromo.values(), so reordering the enum
   * constants changes which type a parcel decodes to.
   */
  constructor(parcel: Parcel) : this(
    TypePromo.values()[parcel.readInt()],
    parcel.readInt(),
    parcel.readInt()
  )

  // The type is stored by its ordinal and must be set when parcelling
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(type?.ordinal!!)
    parcel.writeInt(daysLeft)
    parcel.writeInt(intervalShowMessage)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<PromoPeriod> {
    override fun createFromParcel(parcel: Parcel): PromoPeriod = PromoPeriod(parcel)

    override fun newArray(size: Int): Array<PromoPeriod?> = arrayOfNulls(size)
  }
}
