/*
 * Declares one no-argument callback for a menu action.
 */
package com.lorranix.ngtv.ui.bottommenu

interface GeneralMenuListener {

    fun onMenuAction()
}
