/*
 * Holds a program's name, id, start and end times, stop timestamp, two flags and an optional
 * MediatekaProgram, and parcels every field but the last. Reads and writes follow the same field
 * order, with booleans stored as single bytes, so a parcel round trip always leaves
 * mediatekaProgram null.
 */
package com.lorranix.ngtv.data.models.playback

import android.os.Parcel
import android.os.Parcelable
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram

data class ProgramPersistState(
	val programName: String? = null,
	val programId: Int = 0,
	val programStartAt: Long = 0L,
	val programEndAt: Long = 0L,
	val stopTimestamp: Long = 0L,
	val isFilmOnTv: Boolean = false,
	val isShows: Boolean = false,
	val mediatekaProgram: MediatekaProgram? = null
) : Parcelable {
	/**
	 * Order must mirror writeToParcel. Any nonzero byte reads as true, matching the 1 or 0 that is
	 * written.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readInt(),
		parcel.readLong(),
		parcel.readLong(),
		parcel.readLong(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		null
	) {

	}

	// mediatekaProgram is not written to the parcel
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(programName)
		parcel.writeInt(programId)
		parcel.writeLong(programStartAt)
		parcel.writeLong(programEndAt)
		parcel.writeLong(stopTimestamp)
		parcel.writeByte(if (isFilmOnTv) 1 else 0)
		parcel.writeByte(if (isShows) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes the static creator field that readParcelable in
	 * PlaybackPersistState looks up.
	 */
	companion object CREATOR : Parcelable.Creator<ProgramPersistState> {
		override fun createFromParcel(parcel: Parcel): ProgramPersistState {
			return ProgramPersistState(parcel)
		}

		override fun newArray(size: Int): Array<ProgramPersistState?> {
			return arrayOfNulls(size)
		}
	}
}
