/*
 * Logger that writes debug and error messages to the Android system log through android.util.Log.
 */
package edu.mit.mobile.android.appupdater.mylogger;

class SystemLogger extends MyLogger {
    @Override
    public void debug(String tag, String logMsg) {
        android.util.Log.d(tag, logMsg);
    }

    @Override
    public void error(String tag, String logMsg) {
        android.util.Log.e(tag, logMsg);
    }
}
