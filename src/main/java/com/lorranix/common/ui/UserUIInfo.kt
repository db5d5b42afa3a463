/*
 * Carries a user's display fields; only the tariff name is non-null, and only accountId can be
 * reassigned.
 */
package com.lorranix.common.ui

data class UserUIInfo(
    val name: String?,
    val avatarUrl: String?,
    val email: String?,
    val phone: String?,
    var accountId: String?,
    val currentTariffName: String
)
