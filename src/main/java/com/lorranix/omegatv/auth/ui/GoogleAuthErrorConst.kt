package com.lorranix.omegatv.auth.ui

/**
 * Codes of Google sign-in failures on this side (Credential Manager), handed to the sign-in
 * screen; they follow the local codes of AuthErrorConst.
 */
object GoogleAuthErrorConst {
    fun noCredentialError() = 910
    fun providerConfigurationError() = 911
    fun getCredentialError() = 912
    fun tokenParsingError() = 913
    fun unexpectedCredentialTypeError() = 914
    fun unsupportedCredentialError() = 915
}
