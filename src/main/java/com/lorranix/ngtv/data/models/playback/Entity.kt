/*
 * Converts one playback state, or an Int-keyed map of them, to JSON with Gson.
 */
package com.lorranix.ngtv.data.models.playback

import com.google.gson.Gson

fun PlaybackPersistState.toPersited(): String = Gson().toJson(this)

fun Map<Int, PlaybackPersistState>.toPersited(): String =
    Gson().toJson(this)
