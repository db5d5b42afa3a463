/*
 * Static logging facade that forwards to a single shared SystemLogger instance.
 */
package edu.mit.mobile.android.appupdater.mylogger;

public class Log {
    private static MyLogger logger = new SystemLogger();


    public static void debug(String tag, Object o) {
        // Calls toString on o, so a null message throws NullPointerException.
        logger.debug(tag, o.toString());
    }

    public static void error(String tag, Object o) {
        logger.error(tag, o.toString());
    }

    public static void errorWithCause(String tag, Object error, Throwable t) {
        // Joins the error text and t's message with a space.
        error(tag, error + " " +t.getMessage());
    }
}
