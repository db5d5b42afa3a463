/*
 * Formats a millisecond duration as mm:ss, or h:mm:ss once it reaches an hour, reusing one shared
 * StringBuilder and Formatter. Negative input yields "--:--".
 */
package com.lorranix.ngtv.exoplayer.util;

import java.util.Formatter;
import java.util.Locale;

public class TimeFormatUtil {
    private static StringBuilder builder = new StringBuilder();
    private static Formatter formatter = new Formatter(builder, Locale.getDefault());

    public static String formatTime(long millis) {
        if (millis < 0)
            return "--:--";
        // Hours wrap at one day: 90061000 ms leaves 3661000 after the day modulo, which gives 1 h,
        // 1 min and 1 s, printed as "1:01:01".
        long sec = millis % 60000L / 1000L;
        long minutes = millis % 3600000L / 60000L;
        long hours = millis % 86400000L / 3600000L;
        // Clears the shared builder so the result holds only this value.
        builder.setLength(0);
        String time;
        if (hours > 0)
            time = formatter.format("%d:%02d:%02d", hours, minutes, sec).toString();
        else
            time = formatter.format("%02d:%02d", minutes, sec).toString();
        return time;
    }
}
