package com.lorranix.omegatv.auth.ui

/**
 * Codes for failures that happen on this side of the connection; server codes stay below 900.
 */
object AuthErrorConst {
    const val unknownErrorCode = 900
    const val parseErrorCode = 901
    const val unknownHostErrorCode = 902
    const val timeoutErrorCode = 903
    const val connectErrorCode = 904
}
