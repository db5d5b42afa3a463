/*
 * Declares the dialog layer callers use to show error, message, confirm, retry, resume, bundle,
 * single-button and loading dialogs without handling views themselves. Confirm, retry and
 * program-resume prompts take positive and negative lambdas and also return a Completable, so a
 * caller can react in the callbacks or chain on the stream. attach and detach bind an
 * implementation to a Context, and three observe methods expose dismissal, confirmation and
 * closing as separate Completables.
 */
package com.lorranix.ngtv.contracts

import android.content.Context

import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.catalog.data.CatalogSeasonItem
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle

import io.reactivex.Completable

interface DialogsContract {
    interface DialogManager {
        fun showProgramErrorDialog(program: Program, channel: ChannelItem?, errorCode: Int)
        fun showConfirmDialog(
            message: String,
            positive: () -> Unit,
            negative: () -> Unit
        ): Completable

        fun showErrorDialog(errorMessage: String?)

        fun showMessageDialog(
            message: String?,
            action: Pair<String, Runnable>?,
            optionalAction: Pair<String, Runnable>?
        )

        fun showRetryDialog(
            positive: () -> Unit,
            negative: () -> Unit
        ): Completable

        fun showProgramResumeDialog(
            channelItem: ChannelItem,
            resumeProgram: Program?,
            progressMs: Long,
            positive: () -> Unit,
            negative: () -> Unit
        ): Completable

        /**
         * By the parameter names, progress is in milliseconds and duration in seconds, so one must
         * be converted before they are compared: 90000 ms against 120 s is three quarters of the
         * way through.
         */
        fun showPlaybackResumeDialog(
            playlists: VideoPlaylists,
            videoItem: VideoItem?,
            season: CatalogSeasonItem?,
            episode: CatalogEpisodeItem?,
            progressMs: Long,
            durationSec: Long
        ): Completable

        fun showBundleDialog (dialogBundle: DialogBundle)

        fun attach(context: Context)

        fun detach(context: Context)

        fun showSingleButtonDialog(
            action: Pair<String, Runnable>?
        )

        fun showLoadingDialog()
        fun dismissAll()

        fun observeDismissal(): Completable
        fun observeConfirmation(): Completable
        fun observeDialogClosed(): Completable
    }
}
