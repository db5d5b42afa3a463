/*
 * Keeps a four-slot history of player state ints, oldest first, and checks whether its newest
 * entries match a given sequence.
 */
package com.lorranix.ngtv.exoplayer.util

class StateStore {

	private val stateHistory = intArrayOf(1, 1, 1, 1)

	val latestState: Int
		get() = stateHistory[3]

	fun encodeState(playWhenReady: Boolean, state: Int): Int {
		var encodedState = state
		if (playWhenReady) {
			encodedState = FLAG_PLAY_WHEN_READY or encodedState
		}
		return encodedState
	}

	fun matchesStates(states: IntArray, ignorePlayWhenReady: Boolean): Boolean {
		var matches = true
		// 0x0FFFFFFF drops the top four bits that FLAG_PLAY_WHEN_READY sets, while -1 compares
		// every bit.
		val flagFilter = if (ignorePlayWhenReady) FLAG_EXO_MEDIA_CLEAR else -0x1
		// Aligns states with the newest entries: two states compare against slots 2 and 3. An
		// empty array matches, and more than four entries make this negative and indexing throws.
		val startIndex = stateHistory.size - states.size
		for (i in startIndex until stateHistory.size) {
			matches = matches and ((stateHistory[i] and flagFilter) == (states[i - startIndex] and flagFilter))
		}
		return matches
	}

	fun pushState(playWhenReady: Boolean, exoMediaState: Int) {
		val state = encodeState(playWhenReady, exoMediaState)
		if (stateHistory[3] == state) {
			return
		}

		stateHistory[0] = stateHistory[1]
		stateHistory[1] = stateHistory[2]
		stateHistory[2] = stateHistory[3]
		stateHistory[3] = exoMediaState
	}

	companion object {

		private const val FLAG_PLAY_WHEN_READY = 0xF shl 28
		private const val FLAG_EXO_MEDIA_CLEAR = 0.inv() ushr 4
	}
}
