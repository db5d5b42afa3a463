/*
 * Builds the navigation routes out of the program detail screen. It can go to tariffs with a
 * Bundle payload, back to detail with a prepared Bundle, or to filmography with a person id. Each
 * route pairs an action id with an argument Bundle, and the data-class routes build a fresh Bundle
 * every time arguments is read.
 */
package com.lorranix.ngtv.catalog.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorranix.ngtv.R
import java.io.Serializable

class DetailProgramCatalogFragmentDirections private constructor() {
  private data class ActionDetailToTariffs(
    public val `data`: Bundle
  ) : NavDirections {
    public override val actionId: Int = R.id.d

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle implements Parcelable, so the payload is nested as a parcelable under the key
        // "data".
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionDetailSelf(
    public val hashCode: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.b

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "hashCode" is the one DetailProgramCatalogFragmentArgs.fromBundle requires.
        result.putInt("hashCode", this.hashCode)
        return result
      }
  }

  private data class ActionDetailToFilmography(
    public val personId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.c

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("personId", this.personId)
        return result
      }
  }

  public companion object {
    public fun actionDetailToTariffs(`data`: Bundle): NavDirections = ActionDetailToTariffs(data)

    /**
     * The caller's Bundle is passed on as-is. It must contain an int under "hashCode", or
     * fromBundle on the target screen throws.
     */
    public fun actionDetailSelf(args: Bundle): NavDirections = object : NavDirections {
      public override val actionId: Int = R.id.b
      public override val arguments: Bundle = args
    }

    /**
     * The id travels under the key "personId".
     */
    public fun actionDetailToFilmography(personId: Int): NavDirections =
        ActionDetailToFilmography(personId)
  }
}
