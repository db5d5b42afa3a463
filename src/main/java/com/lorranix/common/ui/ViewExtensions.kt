/*
 * Adds two view helpers: one runs a callback when an EditText editor action means completion, and
 * one returns a function that looks up a child view by id.
 */
package com.lorranix.common.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

fun EditText.setOnDoneAction(function: () -> Unit) =
    setOnEditorActionListener { view, actionId, event ->
        view.handleEditorAction(
            actionId,
            event,
            function
        )
    }

private fun TextView.handleEditorAction(
    actionId: Int,
    event: KeyEvent?,
    function: () -> Unit
): Boolean {
    // The Done, Go and Send actions count, and an Enter key counts only on its key-down event.
    val isDone = actionId == EditorInfo.IME_ACTION_DONE
        || actionId == EditorInfo.IME_ACTION_GO
        || actionId == EditorInfo.IME_ACTION_SEND
        || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
        event.action == KeyEvent.ACTION_DOWN
    if (isDone) {
        function()
        return true
    }
    // Returning false leaves every other action to the default editor handling.
    return false
}

/**
 * Each call of the returned function searches the view tree again; the result is not cached.
 */
fun View.bind(res: Int): () -> View = { findViewById<View>(res) }
