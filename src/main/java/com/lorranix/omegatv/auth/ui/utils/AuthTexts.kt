package com.lorranix.omegatv.auth.ui.utils

/**
 * The sign-in screens' texts: header and footer of the phone screen, which the device-code screen
 * shows as its title and subtitle. Stored as JSON by GsonUtils; empty until set.
 */
data class AuthTexts(val header: String = "", val footer: String = "") {
    fun title() = header

    fun subtitle() = footer
}
