/*
 * Holds the text, flags, data and callbacks for an authorization dialog, and lets it travel in a
 * Parcel. writeToParcel and the Parcel constructor handle the same seven fields in the same order.
 * The two button pairs and action are lambdas and are not written, so a bundle rebuilt through
 * CREATOR gets their null defaults.
 */
package com.lorranix.omegatv.auth.ui.b2c

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.lorranix.omegatv.auth.ui.activation.AuthError
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogProgramInfo
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import java.io.Serializable

data class DialogBundle(
    val msg: String? = null,
    val showSupportInfo: Boolean = false,
    val positiveButton: Pair<String, () -> Unit>? = null,
    val negativeButton: Pair<String, () -> Unit>? = null,
    val promoAvailable: Boolean = true,
    val activationData: AuthViewModel.ActivationData? = null,
    val dialogProgramInfo: DialogProgramInfo? = null,
    val authError: AuthError? = null,
    val type: DialogType,
    val action: (() -> Unit)? = null
) : Parcelable, Serializable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. type comes last and is required: a null string fails at !!, and a
     * name with no DialogType constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        msg = parcel.readString(),
        showSupportInfo = parcel.readByte() != 0.toByte(),
        promoAvailable = parcel.readByte() != 0.toByte(),
        activationData = ParcelCompat.readParcelable(
            parcel,
            AuthViewModel.ActivationData::class.java.classLoader,
            AuthViewModel.ActivationData::class.java
        ),
        dialogProgramInfo = ParcelCompat.readParcelable(
            parcel,
            DialogProgramInfo::class.java.classLoader,
            DialogProgramInfo::class.java
        ),
        authError = ParcelCompat.readParcelable(parcel, AuthError::class.java.classLoader, AuthError::class.java),
        type = DialogType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        // Booleans are stored as one byte, 1 or 0, and are read back as true for any nonzero byte.
        parcel.writeByte(if (showSupportInfo) 1 else 0)
        parcel.writeByte(if (promoAvailable) 1 else 0)
        parcel.writeParcelable(activationData, flags)
        parcel.writeParcelable(dialogProgramInfo, flags)
        parcel.writeParcelable(authError, flags)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogBundle> {
        override fun createFromParcel(parcel: Parcel): DialogBundle {
            return DialogBundle(parcel)
        }

        override fun newArray(size: Int): Array<DialogBundle?> {
            return arrayOfNulls(size)
        }
    }
}
