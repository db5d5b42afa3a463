/*
 * Callback through which a dialog view asks its host to close.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

interface DialogViewListener {

    fun onCloseRequested()
}
