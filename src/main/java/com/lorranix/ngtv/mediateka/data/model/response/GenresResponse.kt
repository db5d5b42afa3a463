/*
 * Gson model of a response where tags fills genre and sorting fills sorting; each stays an empty
 * list when its key is missing.
 */
package com.lorranix.ngtv.mediateka.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.mediateka.data.model.Genre
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType

class GenresResponse {

    @Expose
    @SerializedName("tags")
    var genre: List<Genre> = listOf()

    @Expose
    @SerializedName("sorting")
    var sorting: List<MediatekaSortType> = listOf()


}
