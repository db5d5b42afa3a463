package com.lorranix.ngdialogs.callbacks

import com.lorranix.ngdialogs.NGDialog

/** Invokes each `(NGDialog) -> Unit` of the list with [dialog], in order; a null list does nothing. */
@Suppress("UNCHECKED_CAST")
fun List<*>?.runCallbacks(dialog: NGDialog) {
    this?.forEach { (it as? (NGDialog) -> Unit)?.invoke(dialog) }
}
