package com.lorranix.core

/**
 * enableAuthSwitcher defaults to the isEnableB2C value passed in, because a default may refer to
 * earlier parameters. Only the val fields are fixed after construction.
 */
data class AuthConfig(
    // Communication params
    val isServlessEnabled: Boolean = false,
    val isUseMacAddress: Boolean = false,
    // Authencitation params
    val isAlwaysPromo: Boolean = false,
    val isForceUseCustomCdn: Boolean = false,
    val companyId: Int = -1,
    var isEnableB2C: Boolean = false,
    var isOnlyB2C: Boolean = false,
    var onlyB2B: Boolean = false,
    var isDisablePromo: Boolean = false,
    var isOmegaBoth: Boolean = false,
    var isOmegaB2c: Boolean = false,
    // Device params
    var isLandscapeOnly: Boolean = false,
    var isOnlySportChannels: Boolean = false,
    var newDevice: Boolean = true,
    val isAuthByIp: Boolean = false,
    var isCheckTrustedNetwork: Boolean = false,
    var showQR: Boolean = false,
    var enableAuthSwitcher: Boolean = isEnableB2C,
    var isTestVersion: Boolean =  false,
    var skipActivationAndWatchPromo: Boolean = false,
    var googleClientId: String = "",
    // Asked by the auth and settings screens
    val selector: Boolean = false,
    val isCompanyAuth: Boolean = false,
    private val authRequired: Boolean = true,
    private val restrictedMode: Boolean = false

) {
    fun isAuthRequired(): Boolean = authRequired
    fun isRestrictedMode(): Boolean = restrictedMode
}
