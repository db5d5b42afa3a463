/*
 * Playlist download failure that wraps any throwable and privately keeps the SourceType passed in.
 */
package com.lorranix.ngtv.domain.playlist.exception

import com.lorranix.core.SourceType

class GeneralPlaylistDownloadException(throwable: Throwable, private val sourceType: SourceType) :
	DownloadPlaylistException(throwable)
