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
     * The uri must start with one of the prefixes, compared literally. A null uri becomes
     * "null" and matches neither.
     */
    fun matchesDeepLink(uri: Uri?): Boolean = uri.toString().startsWith(appLinkPrefix) ||
            uri.toString().startsWith(referrerLinkPrefix)
    val appLinkPrefix: String get() = "$schema://$host$pathPrefix/"
    val referrerLinkPrefix: String get() = "$schema://$host$pathPrefixReferrer/"
    fun buildLink(uniq: String): String = "$referrerLinkPrefix$uniq"
}
