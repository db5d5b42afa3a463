package com.lorranix.ngtv.ui.main

/**
 * Lets callers use the name PlaybackActivity for _PlaybackActivity.
 */
typealias PlaybackActivity = _PlaybackActivity
