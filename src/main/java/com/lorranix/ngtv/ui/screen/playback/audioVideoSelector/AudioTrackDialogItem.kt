/*
 * Wraps an AudioTrackItem as a selector entry that is selected when it is the current track,
 * disabled when it is not available, and labelled with its full label. Both flags are captured at
 * construction, while the label is read on each access.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import com.lorranix.ngtv.exoplayer.multi_language.AudioTrackItem

class AudioTrackDialogItem(private val audioTrackItem: AudioTrackItem) :
    DialogSelectorItem<AudioTrackItem> {
    override val isSelected: Boolean = audioTrackItem.isCurrent

    override val label: String
        get() = audioTrackItem.labelFull

    override val isDisabled: Boolean = !audioTrackItem.isAvailable

    override val item = audioTrackItem
}
