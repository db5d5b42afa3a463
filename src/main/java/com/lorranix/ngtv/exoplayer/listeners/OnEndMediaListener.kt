/*
 * Callback receiving the id, possibly null, of a media item when onEndMediaItem is called.
 */
package com.lorranix.ngtv.exoplayer.listeners

interface OnEndMediaListener {
	fun onEndMediaItem(mediaItemId: String?)
}
