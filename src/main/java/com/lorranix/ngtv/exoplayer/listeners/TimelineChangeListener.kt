/*
 * Callback receiving a possibly null media item id together with a non-null duration in
 * milliseconds.
 */
package com.lorranix.ngtv.exoplayer.listeners

interface TimelineChangeListener {
	fun onTimelineChanged(mediaItemId: String?, durationMs: Long)
}
