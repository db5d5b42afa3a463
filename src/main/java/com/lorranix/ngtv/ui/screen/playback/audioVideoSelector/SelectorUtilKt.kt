@file:JvmName("SelectorUtilKt")

package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import com.lorranix.ngtv.exoplayer.multi_language.AudioTrackItem
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoTrackItem

// Wraps audio or video tracks, chosen by the type of the first element.
fun List<*>.toDialogSelectorItems(): Array<DialogSelectorItem<*>> =
    if (firstOrNull() is AudioTrackItem)
        map<Any?, DialogSelectorItem<*>> { AudioTrackDialogItem((it as AudioTrackItem)) }
            .toTypedArray()
    else
        map<Any?, DialogSelectorItem<*>> { VideoTrackDialogItem((it as VideoTrackItem)) }
            .toTypedArray()
