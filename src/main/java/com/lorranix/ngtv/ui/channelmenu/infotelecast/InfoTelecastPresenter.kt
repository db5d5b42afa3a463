/*
 * Loads the detail of an EPG program and turns it into an InfoTelecast for the bound view. If the
 * detail is missing or the request fails, it shows the bare program instead. The view from
 * bindView must be set for hideView, showInfo and showProgram to reach anything. loadProgram keeps
 * the program that onWatchNow later plays. Each new loadProgram and unbindView dispose the
 * previous detail request, so at most one is pending.
 */
package com.lorranix.ngtv.ui.channelmenu.infotelecast

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.nullToString
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.ProgramDetail
import com.lorranix.ngtv.data.models.epg.ProgramPoster
import com.lorranix.ngtv.data.models.epg.ProgramTag
import com.lorranix.ngtv.data.models.epg.response.ProgramDetailResponse
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.helpers.logger.Logger
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.widgets.gallery.GalleryImage
import com.lorranix.ngtv.widgets.multileveldrawer.content.ContentDrawer
import com.lorranix.ngtv.widgets.tagview.TagView
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

class InfoTelecastPresenter(
    private val channelsInteractor: ChannelsContract.Interactor,
    private val epgRepository: EpgContract.EpgRepository,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val catchUpManager: CatchUpManager,
    private val playbackNavigator: PlaybackNavigatorContract,
    private val appAnalytics: AppAnalytics
) : InfoTelecastContract.Presenter {

    companion object {
        private val TAG: String? = InfoTelecastPresenter::class.java.simpleName
    }

    /**
     * Pending detail request, replaced on each loadProgram.
     */
    private var detailSubscription: Disposable? = null
    /**
     * Disposed before each new play request, so only the latest playProgram result is handled.
     */
    private var watchSubscription: Disposable? = null
    private var view: InfoTelecastContract.View? = null
    /**
     * Last program passed to loadProgram; onWatchNow does nothing while it is null.
     */
    private var program: Program? = null
    /**
     * Set by requestDetails and run only when catch-up playback actually starts.
     */
    private var onSuccess: (() -> Unit)? = null

    /**
     * Clears the field after disposal so it no longer refers to the finished request.
     */
    private fun disposeDetailRequest() {
        detailSubscription.disposeSafely()
        detailSubscription = null
    }

    /**
     * The description part is appended only when non-empty, e.g. "A" and "B" give "A\n \n \n B";
     * otherwise the description alone goes through nullToString.
     */
    private fun buildDescription(programDetail: ProgramDetail): String {
        return if (programDetail.descriptionPart != null && programDetail.descriptionPart!!.isNotEmpty()) {
            programDetail.description + "\n \n \n " + programDetail.descriptionPart
        } else programDetail.description.nullToString()
    }

    /**
     * "News" with titlePart "Evening" gives "News Evening"; a null or blank titlePart leaves just
     * the title.
     */
    private fun buildTitle(program: Program): String {
        return if (program.titlePart.isNullOrBlank()) program.title else program.title + " " + program.titlePart
    }

    private fun hasImages(programDetail: ProgramDetail): Boolean {
        return !programDetail.images.isNullOrEmpty()
    }

    private fun hasTags(programDetail: ProgramDetail): Boolean {
        return !programDetail.tags.isNullOrEmpty()
    }

    /**
     * True for null, empty or exactly one image, so only two or more images make it false.
     */
    private fun isImageCountAtMostOne(programDetail: ProgramDetail): Boolean {
        return programDetail.images == null || programDetail.images!!.isEmpty()
                || programDetail.images!!.size == 1
    }

    /**
     * Each poster's main becomes uri and thumb becomes previewUri; a null list gives an empty
     * result.
     */
    private fun toGalleryImages(programPosters: ArrayList<ProgramPoster>?): ArrayList<GalleryImage> {
        val galleryImages = ArrayList<GalleryImage>()
        if (programPosters != null) {
            for (poster in programPosters) {
                val image = GalleryImage()
                image.uri = poster.main
                image.previewUri = poster.thumb
                galleryImages.add(image)
            }
        }
        return galleryImages
    }

    private fun toTagViews(programTags: ArrayList<ProgramTag>?): ArrayList<TagView.Tag> {
        val tags = ArrayList<TagView.Tag>()
        if (programTags != null) {
            // The color is read once and shared by every tag.
            val color = resourceProvider.getColor(R.color.p)
            for (tag in programTags) {
                tags.add(TagView.Tag(tag.name, color))
            }
        }
        return tags
    }

    private fun hasDescription(programDetail: ProgramDetail): Boolean {
        return !programDetail.description.isNullOrEmpty()
    }

    /**
     * A null description gives false here, while hasDescription treats null and empty alike.
     */
    private fun hasOnlyImageWithoutDescription(programDetail: ProgramDetail): Boolean {
        return programDetail.images?.size == 1
                && programDetail.description != null && programDetail.description!!.isEmpty()
    }

    private fun showInfoTelecast(program: Program, programDetail: ProgramDetail) {
        // Title focus is requested only for a single image with an empty description. Description
        // focus is requested whenever the description is non-empty.
        val telecast = InfoTelecast.Builder()
            .setTitle(buildTitle(program))
            .setCanPlayProgram(program.canPlayRecordProgram())
            .setDescription(buildDescription(programDetail))
            .setNeedFocusOnTitle(hasOnlyImageWithoutDescription(programDetail))
            .setOnlyOneImageOrImageMissing(isImageCountAtMostOne(programDetail))
            .setNeedFocusOnDescription(hasDescription(programDetail))
            .setAtLeastOneImage(hasImages(programDetail))
            .setArrayPosters(toGalleryImages(programDetail.images as ArrayList<ProgramPoster>?))
            .setAtLeastOneTag(hasTags(programDetail))
            .setArrayTags(toTagViews(programDetail.tags as ArrayList<ProgramTag>?))
            .build()

        view?.showInfo(telecast)
    }

    /**
     * Only stores the callback; no request is made here.
     */
    override fun requestDetails(success: () -> Unit) {
        this.onSuccess = success
    }

    override fun onWatchNow() {
        program?.let { program ->
            val channelName = channelsInteractor.getChannelById(program.channelId)?.name
            watchSubscription.disposeSafely()
            watchSubscription = catchUpManager
                .playProgram(program)
                .subscribe(
                    { catchUp ->
                        if (catchUp) {
                            onSuccess?.invoke()
                            (view as? ContentDrawer<*>)?.close()
                            playbackNavigator.closeChannelMenu()
                        }
                        // Tracked for both outcomes. The error branch below records it as not
                        // played.
                        appAnalytics.trackWatchProgramClick(catchUp, channelName, program.title)
                    },
                    { appAnalytics.trackWatchProgramClick(false, channelName, program.title) }
                )
        }
    }

    override fun bindView(viewInfoTelecast: InfoTelecastContract.View) {
        this.view = viewInfoTelecast
    }

    override fun loadProgram(program: Program) {
        // Hidden until the detail arrives, so the previous program's info is not left on screen.
        view?.hideView()
        this.program = program
        // Cancelling the older request keeps its late response from overwriting the newer program.
        disposeDetailRequest()
        detailSubscription = epgRepository
            .getProgramDetail(program.detailUrl)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribeWith(object : DisposableSingleObserver<ProgramDetailResponse>() {
                override fun onSuccess(detailEpgResponse: ProgramDetailResponse) {
                    Logger.logDebug(TAG, "downloadProgramDetail onSuccess: ")
                    // A null detail falls back to showProgram, the same as a failed request.
                    if (detailEpgResponse.detail != null) {
                        showInfoTelecast(program, detailEpgResponse.detail)
                        LoggerHelper.getEventLogger().logDetailEpgDownloadSuccess()
                    } else {
                        Logger.logDebug(TAG, "DetailEpgResponse = NULL")
                        view?.showProgram(program)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.logErrorWithCause(TAG, "downloadProgramDetail error: ", t)
                    LoggerHelper.getEventLogger().logDetailEpgDownloadFailure(t)
                    view?.showProgram(program)
                }
            })
    }

    override fun unbindView() {
        // Dropping the view first makes any later callbacks skip their view calls.
        view = null
        disposeDetailRequest()
    }
}
