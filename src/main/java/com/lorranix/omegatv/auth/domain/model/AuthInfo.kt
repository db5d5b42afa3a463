/*
 * Room entity for the device identity and auth fields; every string defaults to empty, and
 * playlistToken stays null until it is assigned.
 */
package com.lorranix.omegatv.auth.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class AuthInfo {

    /**
     * Every new instance uses key 1 unless id is reassigned.
     */
    @PrimaryKey
    var id: Long = 1L

    var uniq: String = ""
        set(value) {
            field = value
        }

    var hashMode: String = ""

    var stbUniq: String = ""

    var model: String = ""

    var sn: String = ""

    var macWifi: String = ""

    var companyId: String = ""

    var macEth: String = ""

    var version: String = ""

    var platform: String = ""

    var hash: String = ""

    var info: String = ""

    var playlistToken: String? = null

}
