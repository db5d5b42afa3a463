/*
 * Switches that enable the default source, custom source and cache.
 */
package com.lorranix.ngtv.domain.playlist

interface SourcesConfig {
    fun isDefaultSourceEnabled(): Boolean
    fun isCustomSourceEnabled(): Boolean
    fun isCacheEnabled(): Boolean
}
