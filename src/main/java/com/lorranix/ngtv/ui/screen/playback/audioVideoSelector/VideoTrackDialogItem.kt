/*
 * Adapts a VideoTrackItem to DialogSelectorItem, and the item is never disabled. isSelected is
 * copied once at construction, while label and item read the wrapped track on each access.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import com.lorranix.ngtv.exoplayer.multi_resolution.VideoTrackItem

class VideoTrackDialogItem(private val videoTrackItem:VideoTrackItem): DialogSelectorItem<VideoTrackItem> {

    override val label: String
        get() = videoTrackItem.name
    override val isSelected: Boolean = videoTrackItem.isSelected
    override val isDisabled: Boolean = false
    override val item: VideoTrackItem
        get() = videoTrackItem
}
