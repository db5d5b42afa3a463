/*
 * Describes a tariff plan: monthly and daily prices, channel counts, device limits and
 * current-state flags. Every property except id, name, the two prices and the two device counts
 * has a default. The class is open, so subclasses may extend it.
 */
package com.lorranix.omegatvb2c.domain.model

open class Tariff(
    val id: Int,
    val name: String,
    val pricePerMonth: Float,
    val pricePerDay: Float,
    val countChannel: Int = 0,
    val countChannelHD: Int = 0,
    val maxCountDevices: Int,
    val currentCountBoundDevices: Int,
    val isCurrent: Boolean = false,
    val isBlocked: Boolean = false,
    val nextPayTimestamp: Long = 0L,
    val daysLeft: Int = 0,
    val daysPromo: Int = 0,
    val kinozal: Boolean = false
) {
    /**
     * Tariff is not a data class, so without this override toString would print only the class
     * name and hash. This version lists every constructor property and quotes only name.
     */
    override fun toString(): String {
        return "Tariff(id=$id," +
                " name='$name'," +
                " pricePerMonth=$pricePerMonth," +
                " pricePerDay=$pricePerDay," +
                " countChannel=$countChannel," +
                " countChannelHD=$countChannelHD," +
                " maxCountDevices=$maxCountDevices," +
                " currentCountBoundDevices=$currentCountBoundDevices," +
                " isCurrent=$isCurrent," +
                " isBlocked=$isBlocked," +
                " nextPayTimestamp=$nextPayTimestamp," +
                " daysLeft=$daysLeft," +
                " daysPromo=$daysPromo," +
                " kinozal=$kinozal)"
    }
}
