package com.lorranix.ngtv.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A category's icon URLs (JSON "icon": {"sd", "uhd"}); the app shows the sd one. */
class IconSet : Serializable {
    @SerializedName("sd")
    var sd: String? = null
}
