/*
 * Holds one promotion for display; every field except id is mutable, and both prices default to 0.
 */
package com.lorranix.omegatvb2c.domain.model

data class ActionModel(
    val id: String?,
    var purchased: Boolean = false,
    var name: String?,
    var tariffId: Int?,
    var gift: String?,
    var desc: String?,
    var paymentDesc: String?,
    var order: Int?,
    var imageUrlTv: String?,
    var imageUrlPhone: String?,
    var priceOld: Int = 0,
    var priceNew: Int = 0
)
