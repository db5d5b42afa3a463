/*
 * Shows message, confirmation, resume and error dialogs on the attached activity, and reports some
 * button presses to RxJava subscribers. attach stores the context and sets attached. Most show
 * methods do nothing until then, and detach or reset clear both. Most dialogs go through
 * showBundleDialog under one shared tag, so a new request replaces the content of a dialog already
 * on screen rather than opening a second one. Methods that return a Completable store the
 * subscriber's emitter in a single field when subscribed. Button lambdas and the action classes
 * then settle whichever emitter was stored last.
 */
package com.lorranix.ngtv.domain.helpers

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.catalog.data.CatalogSeasonItem
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.kinozal.data.model.HierarchyTitles
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogListener
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogProgramInfo
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable
import timber.log.Timber

class DialogManager(private val authConfig: AuthConfig) : DialogsContract.DialogManager {

    /**
     * Tag of the shared message fragment that showBundleDialog reuses and dismissAll removes.
     * Dialogs from showSingleDialog use a different tag.
     */
    private val dialogTag = "MESSAGE"
    /**
     * Set only by attach and cleared only by reset, always together with context. So the attached
     * checks and the context null checks agree.
     */
    private var attached = false

    /**
     * Placeholder that ignores every signal. Button lambdas and getEmitter calls made before any
     * subscription do nothing instead of failing. The first stored emitter replaces it, and reset
     * does not restore it.
     */
    private var emitter: CompletableEmitter = object : CompletableEmitter {
        override fun onComplete() {
        }

        override fun onError(t: Throwable) {
        }

        override fun setDisposable(d: Disposable?) {
        }

        override fun setCancellable(c: Cancellable?) {
        }

        override fun isDisposed(): Boolean = false

        override fun tryOnError(t: Throwable): Boolean = false
    }

    /**
     * Expected to be an AppCompatActivity. showBundleDialog and dismissAll cast it without a check
     * and throw a ClassCastException otherwise.
     */
    private var context: Context? = null

    /**
     * Creates a new fragment on each call without looking for an existing one. These dialogs are
     * never merged into the shared one and can stack on top of each other.
     */
    private fun showSingleDialog(dialogBundle: DialogBundle) {
        context?.let { ctx ->
            val tag = "single_msg"
            (ctx as? AppCompatActivity)?.let { activity ->
                val fm = activity.supportFragmentManager
                MessageFragment.newInstance(dialogBundle,
                    object : DialogListener {
                        override fun onBackPressed() {
                            (context as? AppCompatActivity)?.supportFragmentManager
                                ?.findFragmentByTag(tag)?.also {
                                    (it as? DialogFragment)?.dismiss()
                                }
                        }
                    })
                    .show(fm, tag)
            }
        } ?: run {
            Timber.e("Error null context in dialog")
        }
    }

    /**
     * Replaces any earlier context. The stored emitter is kept.
     */
    override fun attach(context: Context) {
        reset()
        this.context = context
        attached = true
    }

    /**
     * The dialog appears when this is called, but the emitter is stored only on subscription.
     * Subscribe before the user can press, or the buttons act on the previous or placeholder
     * emitter. When not attached nothing is shown, yet a Completable is still returned.
     */
    override fun observeDialogClosed(): Completable {
        if (attached) {
            val dialogBundle = DialogBundle(
                msg = context!!.resources.getString(
                    com.lorranix.omegatv.auth.ui.R.string.S,
                    context!!.resources.getString(R.string.e)
                ),
                positiveButton = context!!.getString(R.string.a3) to { emitter.onComplete() },
                negativeButton = context!!.getString(R.string.V0) to { emitter.onError(CanceledThrowable()) },
                type = DialogType.INFORMATION
            )

            showBundleDialog(dialogBundle)
        }

        return Completable.create { storeEmitterForUpdate(it) }
    }

    override fun showErrorDialog(errorMessage: String?) {
        if (attached) {
            val dialogBundle = DialogBundle(
                msg = errorMessage,
                positiveButton = context!!.getString(R.string.y) to { },
                type = DialogType.ERROR
            )

            showBundleDialog(dialogBundle)
        }
    }

    /**
     * When not attached, this returns an immediate error, unlike the other Completable methods.
     * The buttons run the caller's lambdas. The stored emitter is settled only through getEmitter,
     * as the action classes do.
     */
    override fun showRetryDialog(positive: () -> Unit, negative: () -> Unit): Completable {
        if (attached) {
            val dialogBundle = DialogBundle(
                msg = context!!.resources.getString(R.string.L1, context!!.resources.getString(R.string.e)),
                positiveButton = context!!.getString(R.string.c2) to positive,
                negativeButton = context!!.getString(R.string.y) to negative,
                type = DialogType.INFORMATION
            )

            showBundleDialog(dialogBundle)

            return Completable.create { storeEmitterForWarning(it) }
        } else {
            return noContextError()
        }
    }

    override fun showProgramResumeDialog(
        channelItem: ChannelItem,
        resumeProgram: Program?,
        progressMs: Long,
        positive: () -> Unit,
        negative: () -> Unit
    ): Completable {
        if (attached) {
            // programName, start, stop and duration are null when resumeProgram is null. Channel
            // name, logo and progress are always filled.
            val dialogBundle = DialogBundle(
                msg = "",
                positiveButton = context!!.getString(R.string.g3) to positive,
                negativeButton = context!!.getString(R.string.E1) to negative,
                dialogProgramInfo = DialogProgramInfo(
                    channelName = channelItem.name,
                    channelImageUrl = channelItem.logo,
                    programName = resumeProgram?.fullName,
                    programStart = resumeProgram?.startAtMillis,
                    programStop = resumeProgram?.stopAtMillis,
                    programDuration = resumeProgram?.duration,
                    progress = progressMs
                ),
                type = DialogType.INFORMATION_CONTINUE
            )

            showBundleDialog(dialogBundle)
        }

        return Completable.create { storeEmitterForResume(it) }
    }

    override fun showProgramErrorDialog(program: Program, channel: ChannelItem?, errorCode: Int) {
        // Checks context rather than attached. The two are set and cleared together.
        if (context == null) return

        // For a title "News", programName becomes "News", a newline, then R.string.D formatted
        // with program.timeRecord(context). All time fields are zero.
        val dialogBundle = DialogBundle(
            positiveButton = context!!.getString(R.string.y) to { },
            dialogProgramInfo = DialogProgramInfo(
                channelName = channel?.name,
                channelImageUrl = channel?.logo,
                programName = program.title + "\n" + context!!.getString(R.string.D, program.timeRecord(context!!)),
                programStart = 0L,
                programStop = 0L,
                programDuration = 0L,
                progress = 0L
            ),
            type = DialogType.TIMESHIFT_UNAVAILABLE
        )

        showBundleDialog(dialogBundle)
    }

    override fun showPlaybackResumeDialog(
        playlists: VideoPlaylists,
        videoItem: VideoItem?,
        season: CatalogSeasonItem?,
        episode: CatalogEpisodeItem?,
        progressMs: Long,
        durationSec: Long
    ): Completable {
        // The dialog is built inside create, so nothing appears until subscription, and each new
        // subscription shows it again. This emitter goes straight to the dialog and is never
        // stored in the field.
        return Completable.create { showResumeKinozalDialog(playlists, videoItem, durationSec, progressMs, it) }
    }

    /**
     * The button lambdas capture the emitter parameter, which shadows the field. They settle this
     * subscription even if another emitter is stored later. Declining fails with
     * UnsupportedOperationException, not CanceledThrowable.
     */
    private fun showResumeKinozalDialog(
        playlists: VideoPlaylists,
        videoItem: VideoItem?,
        durationSec: Long,
        progressMs: Long,
        emitter: CompletableEmitter
    ) {
        // When not attached, nothing is shown and the emitter receives no signal.
        if (attached) {
            // The channel name comes from the hierarchy name, falling back to the video title.
            // programName is null without hierarchy titles.
            val dialogBundle = DialogBundle(
                msg = "",
                positiveButton = context!!.getString(R.string.g3) to { emitter.onComplete() },
                negativeButton = context!!.getString(R.string.E1) to {
                    emitter.onError(UnsupportedOperationException())
                },
                dialogProgramInfo = DialogProgramInfo(
                    channelName = playlists.hierarchyTitles?.let { HierarchyTitles.run { it.getName() } } ?: videoItem?.title,
                    channelImageUrl = videoItem?.image?.small,
                    programName = playlists.hierarchyTitles?.let { HierarchyTitles.run { it.infoSeasonEpisode("\n") } },
                    programStart = null,
                    programStop = null,
                    programDuration = durationSec,
                    progress = progressMs
                ),
                type = DialogType.INFORMATION_CONTINUE
            )

            showBundleDialog(dialogBundle)
        }
    }

    override fun showConfirmDialog(
        message: String,
        positive: () -> Unit,
        negative: () -> Unit
    ): Completable {
        // The buttons run the caller's lambdas. The emitter stored on subscription is settled only
        // through getEmitter.
        if (attached) {
            val dialogBundle = DialogBundle(
                msg = message,
                positiveButton = context!!.getString(R.string.F1) to positive,
                negativeButton = context!!.getString(R.string.y) to negative,
                type = DialogType.INFORMATION
            )

            showBundleDialog(dialogBundle)
        }

        return Completable.create { storeEmitterForMessage(it) }
    }

    override fun showMessageDialog(
        message: String?,
        action: Pair<String, Runnable>?,
        optionalAction: Pair<String, Runnable>?
    ) {
        // `it.second::run` turns each Runnable into a () -> Unit. A null pair passes null for that
        // button.
        if (attached) {
            val dialogBundle = DialogBundle(
                msg = message,
                positiveButton = action?.let { it.first to it.second::run },
                negativeButton = optionalAction?.let { it.first to it.second::run },
                type = DialogType.ERROR
            )

            showSingleDialog(dialogBundle)
        }
    }

    /**
     * No attached check. When context is null the message is null, and showSingleDialog only logs.
     */
    override fun showSingleButtonDialog(action: Pair<String, Runnable>?) {
        val dialogBundle = DialogBundle(
            msg = context?.getString(R.string.t2),
            positiveButton = action?.let { it.first to it.second::run },
            type = DialogType.INFORMATION
        )
        showSingleDialog(dialogBundle)
    }

    /**
     * The single button completes the emitter stored at press time. As in observeDialogClosed, the
     * dialog appears on call but the emitter is stored on subscription.
     */
    override fun observeConfirmation(): Completable {
        if (attached) {
            val dialogBundle = DialogBundle(
                msg = context!!.resources.getString(R.string.q0),
                positiveButton = context!!.getString(R.string.y) to { emitter.onComplete() },
                type = DialogType.INFORMATION_PROGRESSBAR
            )

            showBundleDialog(dialogBundle)
        }

        return Completable.create { storeEmitterForLoading(it) }
    }

    /**
     * Progress dialog whose button does nothing. A later showBundleDialog call replaces its
     * content, or dismissAll closes it.
     */
    override fun showLoadingDialog() {
        if (attached) {
            val dialogBundle = DialogBundle(
                msg = "Loading...",
                positiveButton = context!!.getString(R.string.y) to { },
                type = DialogType.INFORMATION_PROGRESSBAR,
            )

            showBundleDialog(dialogBundle)
        }
    }

    /**
     * Inner class, so creating one needs a DialogManager instance, as the cancel action classes
     * show. Sent as the error when a user declines.
     */
    inner class CanceledThrowable : Throwable() {
        override val message: String
            get() = "Request on allowing some action was cancelled"
    }


    /**
     * Positive completes and negative fails with CanceledThrowable. Both act on the emitter stored
     * at press time.
     */
    override fun observeDismissal(): Completable {
        if (attached) {
            val dialogBundle = DialogBundle(
                msg = context!!.resources.getString(R.string.W0),
                positiveButton = context!!.getString(R.string.F1) to { emitter.onComplete() },
                negativeButton = context!!.getString(R.string.y) to { emitter.onError(CanceledThrowable()) },
                type = DialogType.INFORMATION
            )

            showBundleDialog(dialogBundle)
        }

        return Completable.create { storeEmitterForKinozalToTv(it) }
    }

    /**
     * Ignores any context that is not the current one. For example, detach(A) after attach(B)
     * keeps B attached.
     */
    override fun detach(context: Context) {
        if (context == this.context) {
            reset()
        }
    }

    /**
     * Dismisses only the shared-tag fragment. Dialogs from showSingleDialog stay open.
     */
    override fun dismissAll() {
        context?.let {
            (it as AppCompatActivity).supportFragmentManager.findFragmentByTag(dialogTag)?.apply {
                (this as DialogFragment).dismiss()
            }
        } ?: run {
            Timber.e("Error null context in dialog")
        }
    }

    override fun showBundleDialog(dialogBundle: DialogBundle) {
        context?.also {
            (it as AppCompatActivity).supportFragmentManager.apply {
                // An existing shared fragment is cast to MessageFragment and given the new bundle
                // instead of a second dialog being opened. The latest request replaces what is
                // shown.
                findFragmentByTag(dialogTag)?.apply {
                    (this as MessageFragment).updateDialogBundle(dialogBundle)
                } ?: run {
                    MessageFragment.newInstance(dialogBundle,
                        object : DialogListener {
                            override fun onBackPressed() {
                                // Dismisses the shared dialog without signalling any emitter, so a
                                // pending Completable stays unsettled.
                                dismissAll()
                            }
                        })
                        .show(it.supportFragmentManager, dialogTag)
                }
            }
        } ?: run {
            Timber.e("Error null context in dialog")
        }
    }

    /**
     * Returns the last stored emitter or the placeholder. The action classes settle dialogs
     * through it.
     */
    fun getEmitter(): CompletableEmitter {
        return emitter
    }

    /**
     * Leaves the emitter field untouched, so a later getEmitter still reaches the last
     * subscription.
     */
    fun reset() {
        context = null
        attached = false
    }

    /**
     * Each subscriber receives this error, and nothing is shown.
     */
    private fun noContextError(): Completable {
        return Completable.error(Exception("Don't have Context for showing dialog"))
    }

    /**
     * Every storeEmitterFor method makes the same assignment. Each subscription overwrites the
     * previous emitter, which the buttons and getEmitter can then no longer reach.
     */
    private fun storeEmitterForKinozalToTv(emitter: CompletableEmitter) {
        this.emitter = emitter
    }

    private fun storeEmitterForMessage(emitter: CompletableEmitter) {
        this.emitter = emitter
    }

    private fun storeEmitterForWarning(emitter: CompletableEmitter) {
        this.emitter = emitter
    }

    private fun storeEmitterForResume(emitter: CompletableEmitter) {
        this.emitter = emitter
    }

    private fun storeEmitterForLoading(emitter: CompletableEmitter) {
        this.emitter = emitter
    }

    private fun storeEmitterForUpdate(emitter: CompletableEmitter) {
        this.emitter = emitter
    }

}
