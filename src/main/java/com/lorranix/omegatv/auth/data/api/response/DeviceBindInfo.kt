/*
 * Room entity for device binding; id defaults to 1 and both ids start at -1.
 */
package com.lorranix.omegatv.auth.data.api.response

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DeviceBindInfo {
    @PrimaryKey
    var id: Long = 1
    var newDevice: Boolean = false
    var idCompany: Int = -1
    var idCustomer: Int = -1
    var b2c: Boolean = false
}
