/*
 * Logging base class whose debug and error methods do nothing until overridden.
 */
package edu.mit.mobile.android.appupdater.mylogger;

abstract class MyLogger {

    public void debug(String tag, String logMsg) {

    }

    public void error(String tag, String logMsg) {

    }
}
