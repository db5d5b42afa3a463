/*
 * Holds static helpers that Java can call: a fixed version string, a reflection sweep that
 * detaches this context's views from the input method manager, and a launcher that opens an app's
 * store page, first through the market scheme and then through the web page.
 */
package com.lorranix.ngtv.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.domain.helpers.logger.Logger
import java.lang.reflect.Field

object AppUtil {

    @JvmStatic
    val version: String
        get() = "4.2.1.1"

    // Clears InputMethodManager fields that still hold views of this context, so the context can be collected
    @Suppress("NestedBlockDepth")
    @JvmStatic
    fun clearInputMethodLeak(context: Context?) {
        // A null context has nothing to match, so the sweep is skipped.
        if (context == null) {
            return
        }
        var imm: InputMethodManager? = null
        try {
            imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        } catch (error: Throwable) {
            error.printStackTrace()
        }

        // Without the service there are no fields to clear.
        if (imm == null) return

        var field: Field
        val fields = imm.javaClass.declaredFields
        // Goes through every declared field of the manager's class, whatever its type; values that
        // are not Views are read and left alone.
        for (field2 in fields) {
            field = field2
            try {
                // Private fields must be made accessible before get and set work on them.
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                val value = field.get(imm)
                if (value != null && value is View) {
                    if (value.context === context) {
                        field.set(imm, null)
                    } else {
                        // The sweep stops at the first View field owned by another context, and
                        // any later fields are left untouched.
                        return
                    }
                }
            } catch (t: Throwable) {
                // A field that can't be read or written is printed, and the loop moves on to the
                // next one.
                t.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun openInPlayStore(context: Context, packageName: String) {
        // NEW_TASK lets this start an activity from a context that is not an activity.
        try {
            // to check whether the current device has the Play Store
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (anfe: Exception) {
            // When no app handles the market Uri, startActivity throws, and the same package is
            // opened as a web page instead.
            try {
                // to show the WebBrowser
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
                // Both attempts failed; the failure is only logged and nothing is thrown to the
                // caller.
                Logger.logError(
                    AndroidUtil::class.java.simpleName,
                    "Couldn't deliver the intent"
                )
            }
        }
    }
}
