/*
 * Lets a caller receive the outcome of an IP lookup as a possibly null string.
 */
package com.lorranix.ngtv.ui.homemenu.settings

interface IPCallback {
    fun onIpReceived(value: String?)
}
