/*
 * Holds a program's channel and timing details for a dialog and can be parceled. It also builds
 * two display strings once, at construction: a weekday/date time range and a progress text shaped
 * "elapsed/duration". Because both come from property initializers, they reflect only the values
 * passed in at creation.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

import android.os.Parcel
import android.os.Parcelable
import com.lorranix.common.extensions.capitalize
import com.lorranix.common.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Formatter
import java.util.Locale

class DialogProgramInfo(
    val channelName: String?,
    val channelImageUrl: String?,
    val programName: String?,
    private val programStart: Long?,
    private val programStop: Long?,
    val programDuration: Long?,
    val progress: Long
) : Parcelable {

    private val dateTimeFormat = SimpleDateFormat("dd-MMM HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * The builder and formatter must be declared before progressText. Initializers run in
     * declaration order, and formatTime already needs both of them when progressText is built.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    /**
     * This is null unless both start and stop are present.
     */
    val timeRange = when {
        programStart != null && programStop != null -> {
            TimeUtils.getWeekdayName(programStart).capitalize() + " " +
                    dateTimeFormat.format(programStart) +
                    " - " +
                    timeFormat.format(programStop)
        }
        else -> {
            null
        }
    }

    /**
     * progress is treated as milliseconds, while programDuration is multiplied by 1000, so it is
     * taken as seconds. A null duration makes the !! throw during construction, including
     * construction from a parcel.
     */
    val progressText = StringBuilder()
        .append(formatTime(progress))
        .append("/")
        .append(formatTime(programDuration!! * 1000))

    fun formatTime(milliseconds: Long): String {
        // Any negative value is shown as a placeholder instead of being formatted.
        if (milliseconds < 0) {
            return "--:--"
        }
        // For example, 3,725,000 ms gives seconds 5, minutes 2 and hours 1, which formats as
        // "1:02:05". The modulo makes hours wrap after 24.
        val seconds = milliseconds % 60000 / 1000
        val minutes = milliseconds % 3600000 / 60000
        val hours = milliseconds % 86400000 / 3600000

        // The Formatter appends to the shared builder, so the builder is cleared first; otherwise
        // each result would contain earlier ones.
        formatBuilder.setLength(0)
        return if (hours > 0)
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() else
            formatter.format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * readValue pairs with writeValue so that null Longs survive the round trip. The read order
     * must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelName)
        parcel.writeString(channelImageUrl)
        parcel.writeString(programName)
        parcel.writeValue(programStart)
        parcel.writeValue(programStop)
        parcel.writeValue(programDuration)
        parcel.writeLong(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogProgramInfo> {
        override fun createFromParcel(parcel: Parcel): DialogProgramInfo {
            return DialogProgramInfo(parcel)
        }

        override fun newArray(size: Int): Array<DialogProgramInfo?> {
            return arrayOfNulls(size)
        }
    }
}
