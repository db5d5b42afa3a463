/*
 * Turns the navigation argument bundle into a typed holder with a non-null contentType. fromBundle
 * checks, in order, that the key exists, that the enum type can travel in a bundle, and that the
 * stored value is not null. It throws on the first check that fails.
 */
package com.lorranix.ngtv.ui.screen.paidcontent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class InfoPaidContentB2bDialogArgs(
    val contentType: InfoPaidContentB2bView.ContentType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoPaidContentB2bDialogArgs {
            // Set before reading so the enum value is resolved with this app's class loader.
            bundle.classLoader = InfoPaidContentB2bDialogArgs::class.java.classLoader
            if (!bundle.containsKey("contentType")) {
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            }
            // An enum class is always Serializable, so this check passes for ContentType.
            if (!Parcelable::class.java.isAssignableFrom(InfoPaidContentB2bView.ContentType::class.java) &&
                !Serializable::class.java.isAssignableFrom(InfoPaidContentB2bView.ContentType::class.java)
            ) {
                throw UnsupportedOperationException(InfoPaidContentB2bView.ContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val contentType =
                bundle.get("contentType") as InfoPaidContentB2bView.ContentType?
                    ?: throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
            return InfoPaidContentB2bDialogArgs(contentType)
        }
    }
}
