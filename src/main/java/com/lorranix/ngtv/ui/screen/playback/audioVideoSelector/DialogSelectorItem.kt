/*
 * The contract every selector row fills: its display label, selection and disabled flags, and the
 * wrapped value.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

interface DialogSelectorItem<out T> {
    val isSelected: Boolean
    val label: String
    val isDisabled: Boolean
    val item: T
}
