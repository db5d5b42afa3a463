/*
 * Holds the single result string of a custom auth reply.
 */
package com.lorranix.omegatv.auth.data.api.response

data class AuthCustomResult (val result: String)
