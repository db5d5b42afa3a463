/*
 * Gson model of an action reply; both checks look for a keyword in the action text, ignoring case,
 * and return false when action is null.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Approve {
    @SerializedName("action")
    @Expose
    var action: String? = null

    @SerializedName("playlist")
    @Expose
    var playlists: String? = null

    /**
     * For example, "Approved" lowercases to "approved" and returns true.
     */
    fun isApproved(): Boolean {
        return action?.lowercase()
            ?.trim()
            ?.contains("approved") == true
    }

    fun isUnholded(): Boolean {
        return action?.lowercase()
            ?.trim()
            ?.contains("unhold") == true
    }
}
