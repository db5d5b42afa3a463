/*
 * Holds a message heading and an optional description, which is null when absent.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.model

data class BaseMessage(
    val head: String,
    val description: String? = null
)
