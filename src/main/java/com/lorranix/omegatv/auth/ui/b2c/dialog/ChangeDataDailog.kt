/*
 * Declares how a dialog that is already shown receives a new DialogBundle.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

import com.lorranix.omegatv.auth.ui.b2c.DialogBundle

interface ChangeDataDailog {

    fun updateDialogBundle(dialogBundle: DialogBundle)
}
