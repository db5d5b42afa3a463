/*
 * Returns the first programme whose millisecond range, start inclusive and stop exclusive,
 * contains timestamp.
 */
package com.lorranix.ngtv.data.models.epg

fun ArrayList<Program>.getProgramByTimestamp(timestamp: Long) : Program? =
	find {
		timestamp >= it.startAtMillis && timestamp < it.stopAtMillis
	}
