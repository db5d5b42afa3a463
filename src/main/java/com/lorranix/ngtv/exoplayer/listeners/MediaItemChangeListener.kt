/*
 * Callback receiving a media item id with its duration and position in milliseconds, any of which
 * may be null.
 */
package com.lorranix.ngtv.exoplayer.listeners

interface MediaItemChangeListener {
	fun onMediaItemChanged(mediaItemId: String?, durationMs: Long?, currentPositionMs: Long?)
}
