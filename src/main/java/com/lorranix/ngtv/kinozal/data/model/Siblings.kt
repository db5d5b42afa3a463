/*
 * Wraps the next item under the JSON key next; it is null when absent.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Siblings {

    @SerializedName("next")
    @Expose
    var next: Next? = null

}
