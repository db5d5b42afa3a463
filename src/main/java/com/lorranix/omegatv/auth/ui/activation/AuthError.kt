/*
 * Carries an auth error's code, title, message, unique id, company contacts and icon resource, and
 * moves it between components as a Parcelable. The parcel constructor must read the six fields in
 * exactly the order writeToParcel writes them, or values land in the wrong fields.
 */
package com.lorranix.omegatv.auth.ui.activation

import android.os.Parcel
import android.os.Parcelable
import com.lorranix.core.session.CompanyInfo

data class AuthError(
    val errorCode: Int? = 0,
    val titleError: String? = null,
    var errorMsg: String? = null,
    var uniq: String? = null,
    val company: CompanyInfo? = null,
    val errorIconResId: Int? = null
) : Parcelable {
  /**
   * Nullable Ints go through writeValue and readValue rather than writeInt, so a null code or icon
   * survives the round trip, and as? Int maps it back to null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readValue(Int::class.java.classLoader) as? Int,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readParcelable(CompanyInfo::class.java.classLoader),
      parcel.readValue(Int::class.java.classLoader) as? Int) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(errorCode)
    parcel.writeString(titleError)
    parcel.writeString(errorMsg)
    parcel.writeString(uniq)
    parcel.writeParcelable(company, flags)
    parcel.writeValue(errorIconResId)
  }

  /**
   * Returning 0 declares that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AuthError> {
    override fun createFromParcel(parcel: Parcel): AuthError {
      return AuthError(parcel)
    }

    override fun newArray(size: Int): Array<AuthError?> {
      return arrayOfNulls(size)
    }
  }
}
