package com.lorranix.ngdialogs.internal.list

/** A list adapter of the dialog that hands its chosen items on when the positive button is pressed. */
interface DialogAdapter {
    fun submitSelection()
}
