/*
 * Collects the navigation requests that leave the programs catalog: one to a detail screen
 * carrying an Int hashCode, one to a paid-content info screen carrying a ContentType, and one
 * without arguments. Each companion factory returns a NavDirections whose arguments Bundle is
 * rebuilt on every read, and the private constructor leaves the companion as the only way in.
 */
package com.lorranix.ngtv.catalog.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView.ContentType
import java.io.Serializable

class ProgramsCatalogFragmentDirections private constructor() {
    private data class ActionProgramsToDetail(
        private val hashCode: Int
    ) : NavDirections {
        override val actionId: Int = R.id.i

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("hashCode", this.hashCode)
                return result
            }
    }

    private data class ActionProgramsToInfoPaidContentB2b(
        private val contentType: ContentType
    ) : NavDirections {
        override val actionId: Int = R.id.j

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Chooses the Bundle entry type by checking ContentType's class at runtime,
                // Parcelable first and then Serializable; an enum class implements Serializable,
                // so it would land in the second branch.
                if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
                    result.putParcelable("contentType", this.contentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                    result.putSerializable("contentType", this.contentType as Serializable)
                } else {
                    throw UnsupportedOperationException(ContentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionProgramsToDetail(hashCode: Int): NavDirections = ActionProgramsToDetail(hashCode)

        fun actionProgramsToInfoPaidContentB2b(contentType: ContentType): NavDirections =
                ActionProgramsToInfoPaidContentB2b(contentType)

        /**
         * Carries only an action id and an empty argument set.
         */
        fun actionProgramsOnly(): NavDirections = ActionOnlyNavDirections(R.id.k)
    }
}
