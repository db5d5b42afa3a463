package com.lorranix.omegatvb2c.domain.model

/**
 * comment and isCurrent are var but still part of equals and hashCode, so changing them breaks
 * lookups in hashed collections.
 */
data class Device(
    val uniq: String,
    val activationDate: Long,
    val model: String,
    val url: String? = null,
    val userAgent: String? = null,
    val lastActivation: Long,
    val lastIp: String,
    var comment: String? = null,
    var isCurrent: Boolean = false,
)
