/*
 * Abstract base for playlist download failures, built either with no cause or wrapping an
 * underlying throwable.
 */
package com.lorranix.ngtv.domain.playlist.exception

abstract class DownloadPlaylistException : Exception {
	constructor() : super()
	constructor(cause: Throwable) : super(cause)
}
