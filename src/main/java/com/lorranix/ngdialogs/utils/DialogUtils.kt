package com.lorranix.ngdialogs.utils

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lorranix.ngdialogs.NGDialog
import com.lorranix.ngdialogs.callbacks.runCallbacks

/** Runs the show listeners (focus helpers among them) and focuses [NGDialog.focusView]. */
fun onDialogShow(dialog: NGDialog) {
    dialog.showListeners.runCallbacks(dialog)
    dialog.focusView?.requestFocus()
}

fun onDialogDismiss(dialog: NGDialog) {
    dialog.dismissListeners.runCallbacks(dialog)
}

/** True when the colour's perceived brightness is below the middle. */
fun isColorDark(@ColorInt color: Int): Boolean =
    1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 >= 0.5

/** The colour of [res], or of the theme attribute [attr]; transparent when neither resolves. */
@ColorInt
fun resolveColor(context: Context, @ColorRes res: Int? = null, @AttrRes attr: Int? = null): Int {
    if (attr != null) {
        val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return a.getColor(0, Color.TRANSPARENT)
        } finally {
            a.recycle()
        }
    }
    return if (res != null) ContextCompat.getColor(context, res) else Color.TRANSPARENT
}
