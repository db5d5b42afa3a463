/*
 * Holds a channel id and name with optional program state, and moves it between components either
 * through an Android Parcel or as Gson JSON. The parcel path writes and reads fields in one fixed
 * order and nests ProgramPersistState as a parcelable. The JSON path pairs with the toPersited
 * extensions, and both decoders return null on malformed JSON instead of throwing.
 */
package com.lorranix.ngtv.data.models.playback

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

data class PlaybackPersistState(var channelId: Int, var channelName: String, val programPersistState: ProgramPersistState? = null) :
    Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: int id, string name, then the nested
     * parcelable. The !! throws if the name read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(ProgramPersistState::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelId)
        parcel.writeString(channelName)
        parcel.writeParcelable(programPersistState, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaybackPersistState> {
            override fun createFromParcel(parcel: Parcel): PlaybackPersistState {
                return PlaybackPersistState(parcel)
            }

            override fun newArray(size: Int): Array<PlaybackPersistState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only JsonSyntaxException is caught, so malformed text yields null.
         */
        fun fromPersisted(persisted: String): PlaybackPersistState? {
            return try {
                Gson().fromJson(persisted, PlaybackPersistState::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        fun fromPersistedList(persisted: String): Map<Int, PlaybackPersistState>? {
            // An anonymous TypeToken subclass keeps the Int and PlaybackPersistState type
            // arguments, which a plain class literal cannot carry for Gson.
            val type = object : TypeToken<Map<Int, PlaybackPersistState>>() {}.type
            return try {
                Gson().fromJson(persisted, type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
    }
}
