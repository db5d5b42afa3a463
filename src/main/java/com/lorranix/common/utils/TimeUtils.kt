/*
 * Formats times, dates and durations for display from epoch milliseconds, using the default time
 * zone. formatDuration reuses one shared builder and one shared number format rather than
 * allocating new ones on each call.
 */
package com.lorranix.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * Shared by every formatDuration call and cleared at the start of each, so calls must not
     * overlap across threads.
     */
    private val sharedBuilder = StringBuilder()


    /**
     * Pads to at least two ASCII digits whatever the device locale, so 5 becomes 05.
     */
    private val twoDigitFormat = (NumberFormat.getInstance(Locale.US) as DecimalFormat)
        .apply { applyPattern("00") }

    @JvmStatic
    fun getWeekdayName(milliseconds: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliseconds
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
    }

    @JvmStatic
    fun getLocalizedTime(timeMillis: Long, context: Context): String {
        // Follows the user's 12/24-hour setting, and uppercasing turns a lowercase am/pm marker
        // into capitals.
        var timeString = DateFormat.getTimeFormat(context).format(timeMillis)
        timeString = timeString.uppercase(Locale.getDefault())
        return timeString
    }

    @JvmStatic
    fun formatClock(milliseconds: Long, context: Context): String {
        // Neither pattern prints an AM/PM marker, so 13:05 shows as 01:05 in 12-hour mode.
        return if (DateFormat.is24HourFormat(context)) {
            SimpleDateFormat("HH:mm", Locale.US).format(milliseconds)
        } else {
            SimpleDateFormat("hh:mm", Locale.US).format(Date(milliseconds))
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(milliseconds: Long, format: String): String {
        return SimpleDateFormat(format).format(Date(milliseconds))
    }

    fun formatDuration(ms: Long, short: Boolean, includeSeconds: Boolean): String {
        sharedBuilder.setLength(0)
        val sb = sharedBuilder
        var milliseconds = ms
        if (milliseconds < 0) {
            milliseconds = -milliseconds
            sb.append("-")
        }
        // Example: 3_725_000 ms gives hour 1, minute 2 and second 5. That prints short as 1h2min,
        // or 1h2min5s with includeSeconds, and long as 1:02:05. Hours are not capped at 24.
        val second = milliseconds / 1000 % 60
        val minute = milliseconds / 1000 / 60 % 60
        val hour = milliseconds / 1000 / 60 / 60
        return if (short) {
            if (hour > 0) {
                sb.append(hour).append('h')
            }
            if (minute > 0) {
                sb.append(minute).append("min")
            }
            // Without includeSeconds, seconds appear only if nothing was written yet, so 45_000
            // gives 45s. A positive total under one second gives an empty string.
            if ((includeSeconds || sb.isEmpty()) && second > 0) {
                sb.append(second).append("s")
            }
            sb.toString()
        } else {
            if (hour > 0) {
                sb.append(hour).append(':')
                    .append(twoDigitFormat.format(minute.toLong())).append(':')
                    .append(twoDigitFormat.format(second.toLong()))
            } else {
                // Minutes are not padded here, so 65_000 gives 1:05.
                sb.append(minute)
                    .append(':').append(twoDigitFormat.format(second.toLong()))
            }
            sb.toString()
        }
    }
}
