/*
 * Holds one channel's programme guide, as parsed from JSON or built from a list. The constructor
 * copies the given programmes into a new ArrayList, so the caller's list is not shared.
 * currentProgram runs a linear scan on every read, and merge appends another guide's programmes
 * for the same channel.
 */
package com.lorranix.ngtv.data.models.epg

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.common.utils.Profiler
import com.lorranix.common.utils.SystemGapTime

class Epg (programs: List<Program> = arrayListOf(),
                   channelId: Int = 0) {

	@Expose
	@SerializedName("list")
	var programsList: ArrayList<Program> = arrayListOf()

	@Expose
	@SerializedName("channel_id")
	var channelId: Int = 0

	@Expose
	@SerializedName("timeshift")
	var timeshift: String? = null

	init {
		programsList = ArrayList(programs)
		this.channelId = channelId
	}

	/**
	 * ищем текущую программу
	 */
	private fun simpleSearch(): Int {
		val size = programsList.size;
		for (i in 0 until size) {
			val p = programsList[i]
			if (p.isCurrent) return i
		}
		return -1
	}

	/**
	 * ищем текущую программу
	 */
	private fun tunedSimpleSearch(): Program? {
		// Programme bounds are in seconds, so elapsed milliseconds are divided by 1000. Both
		// bounds are inclusive, so at a shared boundary second the first matching programme in
		// list order is returned.
		val now = SystemGapTime.getElapsedSinceGap() / 1000
		for (p in programsList) {
			val ps = p.startAt
			val pe = p.stopAt
			if (p.startAt <= now && p.stopAt >= now)
				return p
		}
		return null
	}

	val currentProgram : Program? get() = tunedSimpleSearch()


	fun merge(epg: Epg) {
		val profiler = Profiler("Epg")

		val beforeSize: Int = programsList.size
		// A guide for a different channel is ignored. Matching programmes are appended as is,
		// without de-duplication or re-sorting.
		if (this.channelId == epg.channelId) {
			val summ = programsList.toMutableList()
			summ.addAll(epg.programsList)
			programsList = ArrayList(summ)
		}
		profiler.logElapsed("merge [ beforeSize = $beforeSize after = ${programsList.size} ] ")
	}

	override fun toString(): String {
		return "Epg{" +
		"channelId=" + channelId +
		", programsList=" + programsList +
		", timeshift='" + timeshift + '\''.toString() +
		'}'.toString()
	}
}
