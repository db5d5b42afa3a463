/*
 * One shared ChannelItem whose id is fixed at -125 and name at "Kinozal".
 */
package com.lorranix.ngtv.data.models.channel

object KinozalChannel : ChannelItem() {
    override var id: Int? = -125
    override var name = "Kinozal"
}
