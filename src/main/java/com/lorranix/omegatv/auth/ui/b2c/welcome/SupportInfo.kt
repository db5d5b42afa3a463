/*
 * Holds support contact details; the name is optional and defaults to null.
 */
package com.lorranix.omegatv.auth.ui.b2c.welcome

data class SupportInfo(
        val phone: String,
        val email: String,
        val name: String? = null
)
