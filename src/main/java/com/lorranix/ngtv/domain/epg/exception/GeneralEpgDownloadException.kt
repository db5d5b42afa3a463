/*
 * Wraps any EPG download failure together with the source type it came from.
 */
package com.lorranix.ngtv.domain.epg.exception

import com.lorranix.core.SourceType

class GeneralEpgDownloadException(
    throwable: Throwable,
    val sourceType: SourceType
) : Exception(throwable)
