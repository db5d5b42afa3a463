/*
 * Builds the popup for picking video and audio tracks. createPopupWindow inflates the content
 * through getSelectorTrackViewPort, then wraps it in a SelectorPopupWindow whose width depends on
 * screen orientation. The content is one flat list of items: a group header, the video tracks, a
 * second header, then the audio tracks. A chosen item is sent to the audio or the video callback
 * according to the type of track it wraps. The dismiss and any-event callbacks go straight to the
 * SelectorView.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.lorranix.ngtv.R
import com.lorranix.ngtv.exoplayer.multi_language.AudioTrackItem
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoTrackItem

class SelectorUtil {
    companion object {

        private fun getSelectorTrackViewPort(
            context: Context,
            itemsAudio: List<AudioTrackItem>,
            itemsVideo: List<VideoTrackItem>,
            selectedAudioCallback: (AudioTrackItem) -> Unit,
            selectedVideoCallback: (VideoTrackItem) -> Unit,
            dismissCallback: () -> Unit,
            anyEventCallback: () -> Unit,
        ): View = SelectorGroupItem(context.getString(R.string.T1))
            .let {
                // The cast sets the list's element type so that both spread arrays of track items
                // fit in it. Video tracks are listed first and audio tracks second. An empty track
                // list adds only its header.
                arrayListOf(
                    it as DialogSelectorItem<*>,
                    *itemsVideo.toDialogSelectorItems(),
                    SelectorGroupItem(context.getString(R.string.t1)),
                    *itemsAudio.toDialogSelectorItems()
                )
            }
            .let { items ->
                LayoutInflater.from(context).inflate(R.layout.n1, null, false).apply {
                    findViewById<SelectorView>(R.id.S8)
                        .apply {
                            setItems(items)
                            this.dismissCallback = dismissCallback
                            // The item's payload type decides which callback runs. An item whose
                            // payload is neither an audio nor a video track triggers no callback.
                            this.selectedCallback = { item ->
                                when (item.item) {
                                    is AudioTrackItem -> selectedAudioCallback(item.item as AudioTrackItem)
                                    is VideoTrackItem -> selectedVideoCallback(item.item as VideoTrackItem)
                                }
                            }
                            this.anyEventCallback = anyEventCallback
                        }
                }
            }.also { popupView ->
                popupView.findViewById<View?>(R.id.T)
                    ?.setOnClickListener {
                        // The close view is looked up as nullable, so a layout without it gets no
                        // listener. Clicking it calls the same dismiss callback that the
                        // SelectorView holds.
                        dismissOnClick(dismissCallback, it)
                    }
            }

        private fun dismissOnClick(dismissCallback: () -> Unit, it: View) {
            dismissCallback()
        }

        fun createPopupWindow(
            context: Context,
            itemsAudio: List<AudioTrackItem>,
            itemsVideo: List<VideoTrackItem>,
            selectedAudioCallback: (AudioTrackItem) -> Unit,
            selectedVideoCallback: (VideoTrackItem) -> Unit,
            dismissCallback: () -> Unit,
            anyEventCallback: () -> Unit,
        ): PopupWindow {
            val popupView: View = getSelectorTrackViewPort(
                context, itemsAudio, itemsVideo,
                selectedAudioCallback, selectedVideoCallback,
                dismissCallback, anyEventCallback
            )
            // In landscape the popup takes the fixed pixel width of R.dimen.j. Otherwise it fills
            // the width. The height is always MATCH_PARENT.
            val width =
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    context.resources.getDimensionPixelSize(R.dimen.j) else ViewGroup.LayoutParams.MATCH_PARENT

            return SelectorPopupWindow(
                context,
                popupView,
                width,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
