/*
 * Handles back presses by removing the fragment's child message dialog, if one is shown.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

internal class SimpleDialogListener(private val fragment: SuspendMessageFragment):
    DialogListener{
    override fun onBackPressed() {
        fragment.removeChildDialog()
    }
}
