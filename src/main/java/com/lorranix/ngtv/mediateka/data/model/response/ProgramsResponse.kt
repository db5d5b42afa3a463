/*
 * Gson model of one page of programs: page and totalPages stay -1 when their keys are missing, and
 * items fills mediatekas.
 */
package com.lorranix.ngtv.mediateka.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

class ProgramsResponse() {

    @Expose
    @SerializedName("category")
    var category: Int? = null

    @Expose
    @SerializedName("page")
    var page: Int = -1

    @Expose
    @SerializedName("total_pages")
    var totalPages: Int = -1

    @Expose
    @SerializedName("items")
    var mediatekas: List<MediatekaProgram> = arrayListOf()


}
