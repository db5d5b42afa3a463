package com.lorranix.ngtv.data.models.epg

import com.google.gson.annotations.SerializedName

/** A tag of a program's detail (JSON "tags": [{"id", "name"}]), shown by name. */
class ProgramTag {
    @SerializedName("name")
    var name: String = ""
}
