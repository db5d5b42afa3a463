/*
 * Reports whether the active network is connected; a missing ConnectivityManager or no active
 * network yields false, and the open class lets isOnline be overridden.
 */
package com.lorranix.common.android

import android.content.Context
import android.net.ConnectivityManager

open class ConnectionChecker(private val context: Context) {
    open fun isOnline(): Boolean {
        val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
