/*
 * Room entity that stores one server auth answer: error details, tokens, playlist, EPG and CDN
 * URLs, promo and company data. Because id defaults to 1, every instance shares that primary key
 * unless the caller sets another.
 */
package com.lorranix.omegatv.auth.data.api.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
class ApiAnswerBase {
    @PrimaryKey
    var id: Long = 1
    var errorCode: Int? = 0
    @TypeConverters
    var typeError: TypeError? = null
    var interval: Long? = 0L
    @TypeConverters
    var promo : Promo? = null
    var uniq : String? = ""
    var token : String? = ""
    var isResponseSuccessful: Boolean? = false
    var playlistUrl: String? = ""
    var epgBaseUrl: String? = ""
    var playlistToken: String? = ""
    var customCdn: String? = ""
    @TypeConverters
    var company : Company? = null
    var errorMsg: String? = ""
    /**
     * This is the only non-nullable text field here, so it falls back to "" and never to null.
     */
    var event: String = ""
    var timeshiftCdn : String? = ""
    var clientIP : String? = ""
}
