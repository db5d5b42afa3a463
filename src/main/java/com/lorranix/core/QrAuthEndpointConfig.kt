package com.lorranix.core

import android.net.Uri

class QrAuthEndpointConfig constructor(
        private val schema: String,
        private val host: String,
        private val pathPrefix: String,
        private val pathPrefixReferrer: String,
        private val dynamicLinkDomainPrefix: String,
        private val packageApp: String,
        private val minVersion: Int?,
) {
    /**
     * The prefixes are used as regex patterns, so "." matches any character. A null uri becomes
     * "null" and matches neither.
     */
    fun matchesDeepLink(uri: Uri?): Boolean = Regex(appLinkPrefix).containsMatchIn(uri.toString()) ||
            Regex(referrerLinkPrefix).containsMatchIn(uri.toString())
    val appLinkPrefix: String get() = "$schema://$host$pathPrefix/"
    val referrerLinkPrefix: String get() = "$schema://$host$pathPrefixReferrer/"
    fun buildLink(uniq: String): String = "$referrerLinkPrefix$uniq"
}
