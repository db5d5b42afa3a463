/*
 * Value wrapper for the token string that Session obtains from its provider.
 */
package com.lorranix.core.session

data class ContentAccessToken(val token: String = "")
