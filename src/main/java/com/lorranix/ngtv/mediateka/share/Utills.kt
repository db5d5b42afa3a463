/*
 * Checks whether a view is nested anywhere inside a view group by walking all of its descendants
 * lazily.
 */
package com.lorranix.ngtv.mediateka.share

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

// all descendant views, each nested group after its own children
private fun ViewGroup.childrenSequence(): Sequence<View> {
    return children.flatMap {
        when (it) {
            is ViewGroup ->
                it.childrenSequence() + it
            else ->
                sequenceOf(it)
        }
    }
}

fun ViewGroup.isContainerFor(targetView: View?) : Boolean {
    // Null never matches, and neither does the group itself, which is not in its own sequence. The
    // any call stops at the first identity match.
    return when(targetView){
        null -> false
        else -> childrenSequence().any {
            it === targetView
        }
    }

}
