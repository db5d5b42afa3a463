/*
 * Names a content level's two visible sizes and a change callback.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.content

interface TypeVisibleContent {
    enum class Type {
        SHORT, FULL
    }
    interface OnChangeTypeCallback {
        fun onTypeChanged(type: Type)
    }
}
