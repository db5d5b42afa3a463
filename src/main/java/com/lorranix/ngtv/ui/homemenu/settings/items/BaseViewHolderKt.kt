/*
 * Asks the system input method service to show the soft keyboard for the receiving view, with the
 * implicit show flag.
 */
package com.lorranix.ngtv.ui.homemenu.settings.items

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.showKeyboard() {
    val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
