/*
 * An exception with one fixed message, for an STB uniq that was not received.
 */
package com.lorranix.omegatv.auth.domain.stb

class STBUniqException : Exception("STB uniq not received from the companion service")
