/*
 * MD5 of a string's UTF-8 bytes as 32 lowercase hex digits; padding restores the zeros BigInteger
 * drops.
 */
package com.lorranix.omegatv.auth.extension

import java.math.BigInteger
import java.security.MessageDigest

fun String.md5(): String {
    val messageDigest = MessageDigest.getInstance("MD5")
    messageDigest.update(toByteArray())
    val result = BigInteger(1, messageDigest.digest()).toString(16)
    return result.padStart(32, '0')
}
