/*
 * Keeps two preview channels on the Android TV home screen filled with top-rated catalog programs,
 * as a WorkManager worker that reschedules itself. On TV devices doWork trims extra channels, then
 * looks up the pending and default channels. If only the pending one exists, it becomes the
 * recommended channel once clearChannels completes; otherwise both channels are created or
 * renamed. Either branch then fetches genres and a first page of three programs sorted by rating,
 * which replace the stored programs and the preview channel's programs. channelId and
 * previewChannelId carry channel ids between these steps, and the chain queues a run 24 hours
 * later on success, on an error or when no catalog item matches.
 */
package com.lorranix.ngtv.initializereciever

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.data.database.dao.RecommendChannelDao
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.models.channel.RecommendedProgram
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.omegatv.auth.ui.utils.TvCheck
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class RecommendedProgramsUpdater(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Evaluated once at construction; when false, doWork only reports success.
     */
    private val isTv = TvCheck().isTv(context)
    private val contentResolver = context.contentResolver

    /**
     * Id of the channel shown with the recommended name, or -1 when none was found or created.
     * Callers can read it, but only this class writes it.
     */
    var previewChannelId = -1L
        private set
    /**
     * Id of the channel with the pending name, or -1 when there is none. promotePendingChannel
     * moves it into previewChannelId and resets it.
     */
    private var channelId = -1L

    @Inject
    lateinit var database: AppDatabase
    @Inject
    lateinit var channelWorker: ChannelWorker

    @Inject
    lateinit var programsRepository: MediatekaContract.ProgramsRepository
    @Inject
    lateinit var recommendChannelHelper: RecommendChannelHelper
    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var allFiltersMediateka: AllFiltersMediateka
    @Inject
    lateinit var featuresManager: FeaturesManager

    /**
     * Lazy, so database is first read after init has injected it.
     */
    val recommendedDao: RecommendChannelDao by lazy { database.recommendChannelDao }

    /**
     * Fills every lateinit field from the application component before any work method runs.
     */
    init {
        (context.applicationContext as App).appComponent.inject(this)
    }

    /**
     * Rewrites the pending channel's type and name through the provider, so that same channel
     * becomes the recommended one. It must run while channelId holds a real id; afterwards
     * channelId is -1, so ensureDelayedChannel inserts a fresh pending channel.
     */
    private fun promotePendingChannel() {
        contentResolver.update(
            TvContractCompat.buildChannelUri(channelId),
            Channel.Builder().setType(TvContractCompat.Channels.TYPE_PREVIEW).setDisplayName(applicationContext.getString(R.string.recommended_channel_name)).build()
                .toContentValues(),
            null, null
        )
        previewChannelId = channelId
        channelId = -1
    }

    private fun refreshChannels() {
        // delete all channels but the first
        val allChannels = channelWorker.getAllChannels()
        // Deletion starts only at three or more channels. With two, both stay; with three, indices
        // 1 and 2 are deleted and index 0 is kept.
        if (allChannels.size > 2) {
            for (i in allChannels.indices) {
                if (i > 0) {
                    contentResolver.delete(
                        TvContractCompat.buildChannelUri(allChannels[i].id), null, null
                    )
                }
            }
        }
        // Both lookups yield -1 when nothing matches, and later steps read -1 as "insert a new
        // channel".
        channelId = channelWorker.findChannelIdByName(applicationContext.getString(R.string.pending_channel_name))
        previewChannelId = channelWorker.findDefaultChannelId()
        // When the pending channel exists but the default one is missing, the helper clears
        // channels on the io scheduler and the promotion runs on the main thread. In every other
        // case the channels are synced directly on the worker's thread.
        if (channelId != -1L && previewChannelId == -1L) {
            // promote pending
            recommendChannelHelper.clearChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { finishChannelSetup(this) }
                .subscribe()
        } else {
            // finally update/create them
            createOrUpdateChannels()
        }
    }

    /**
     * The preview channel is handled first, so previewChannelId is set before ensureDelayedChannel
     * starts the program fetch.
     */
    private fun createOrUpdateChannels() {
        ensurePreviewChannel()
        ensureDelayedChannel()
    }

    private fun scheduleNextUpdate() {
        // Goes through the uniquely named delayed work, so a newly queued run replaces one already
        // waiting.
        startDelay(applicationContext, 24)
    }

    // -------------------
    // preview channel
    // insert it, or refresh its name
    // -------------------
    private fun ensurePreviewChannel() {
        // With the feature off, no recommended channel is inserted or renamed, and
        // previewChannelId keeps the value from the lookup.
        if (!featuresManager.isFeatureEnabled(Features.mediatekaEnabled)) return

        if (previewChannelId == -1L) {
            val channel = Channel.Builder()
                .setType(TvContractCompat.Channels.TYPE_PREVIEW)
                .setDisplayName(applicationContext.getString(R.string.recommended_channel_name))
                .build()
            // If the provider returns no URI, the method stops and previewChannelId stays -1.
            val channelUri = contentResolver.insert(
                TvContractCompat.Channels.CONTENT_URI, channel.toContentValues()
            ) ?: return
            try {
                // parseId takes the trailing number of the returned URI; for example, a URI ending
                // in /channel/17 gives 17.
                previewChannelId = ContentUris.parseId(channelUri)
                ChannelLogoUtils.storeChannelLogo(
                    applicationContext, previewChannelId, Uri.parse(
                        "android.resource://" + applicationContext.packageName + "/" + R.drawable.recommended_channel_logo
                    )
                )
                TvContractCompat.requestChannelBrowsable(applicationContext, previewChannelId)
            } catch (e: NullPointerException) {
                e.printStackTrace()
                Timber.d("Recommend Program ignored")
            }
        } else {
            // For an existing channel only the display name is rewritten, so it follows the
            // current string resource.
            contentResolver.update(
                TvContractCompat.buildChannelUri(previewChannelId),
                Channel.Builder().setDisplayName(applicationContext.getString(R.string.recommended_channel_name)).build().toContentValues(),
                null,
                null
            )
        }
    }

    private fun ensureDelayedChannel() {
        // A pending channel is created only when none is known; an existing one is left as it is.
        if (channelId == -1L) {
            val channel = Channel.Builder()
                .setType(TvContractCompat.Channels.TYPE_PREVIEW)
                .setDisplayName(applicationContext.getString(R.string.pending_channel_name))
                .build()
            val channelUri = contentResolver.insert(
                TvContractCompat.Channels.CONTENT_URI, channel.toContentValues()
            )
            if (channelUri != null) {
                try {
                    channelId = ContentUris.parseId(channelUri)
                    ChannelLogoUtils.storeChannelLogo(
                        applicationContext, channelId, Uri.parse(
                            "android.resource://" + applicationContext.packageName + "/" + R.drawable.recommended_channel_logo
                        )
                    )
                    TvContractCompat.requestChannelBrowsable(applicationContext, channelId)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    Timber.d("Recommend Program ignored")
                }
            }
        }
        // Runs whether or not an insert happened, so every path through here reaches the program
        // fetch.
        loadCatalogMenu()
    }

    private fun loadCatalogMenu() {
        if (!featuresManager.isFeatureEnabled(Features.mediatekaEnabled)) return
        // No scheduler is set in this chain, so the callbacks run on whatever thread the
        // repository's Single uses.
        programsRepository.fetchGenres()
            .subscribe(object : SingleObserver<List<CatalogMenuItem>> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Timber.d("Error - $e")
                    scheduleNextUpdate()
                }

                override fun onSuccess(it: List<CatalogMenuItem>) {
                    loadTopRatedPrograms(it)
                }

                // The Disposable is not kept, so the request cannot be cancelled from here.
                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    fun loadTopRatedPrograms(catalog: List<CatalogMenuItem>) {
        // Requests the first page with a count of three, so the channel is filled from at most
        // that page per run.
        val pageNum = 1
        val count = 3

        // Without an item whose id1() is 4, nothing is fetched and the next run is scheduled.
        val catalogMenuItem = catalog.firstOrNull {
            it.id1() == 4
        } ?: return scheduleNextUpdate()

        // Changes the injected filter object before fetchPrograms receives it, so the fetch is
        // sorted by rating.
        allFiltersMediateka.setSortType(
            MediatekaSortType(
                "RATE",
                null,
                "За рейтингом"
            )
        )


        programsRepository.fetchPrograms(
            catalogMenuItem, pageNum, count, allFiltersMediateka
        )
            .subscribe(object : SingleObserver<Pair<List<MediatekaProgram>, Int>> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Timber.d("Error - $e")
                    scheduleNextUpdate()
                }

                override fun onSuccess(it: Pair<List<MediatekaProgram>, Int>) {
                    val recommendProgramsList = it.first.map { RecommendedProgram(it) }
                    // The stored list is replaced first. The channel's old preview programs are
                    // then deleted before the new ones go in, so runs do not pile up duplicates.
                    recommendedDao.replacePrograms(recommendProgramsList)
                    channelWorker.deletePreviewProgramsForChannel(previewChannelId)
                    insertPrograms(previewChannelId, recommendProgramsList)
                    // The next run is scheduled on success and on a fetch error.
                    scheduleNextUpdate()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Builds one movie-type preview program per entry and inserts each one into the provider
     * separately.
     */
    fun insertPrograms(channelId: Long, programs: List<RecommendedProgram>) {
        for (p in programs) {

            // Entries with an empty title are skipped.
            if (!p.title.equals("")) {
                val builder = PreviewProgram.Builder()
                builder.setChannelId(channelId)
                    .setType(TvContractCompat.PreviewPrograms.TYPE_MOVIE)
                    .setTitle(p.title)
                    .setPosterArtAspectRatio(TvContractCompat.PreviewPrograms.ASPECT_RATIO_MOVIE_POSTER)
                    .setIntent(
                        applicationContext.packageManager
                            .getLaunchIntentForPackage(applicationContext.packageName)?.apply {
                                // The launch intent carries the program id as a Long under the
                                // model's key. If the package has no launch intent, the program
                                // gets none; poster and logo URIs are set only when present.
                                putExtra(RecommendedProgram.RECOMMENDED_PROGRAM_KEY, p.programId.toLong())
                            }
                    )
                    .setPosterArtUri(p.posterUri?.let { Uri.parse(it) })
                    .setLogoUri(p.channelLogoUri?.let { Uri.parse(it) })

                contentResolver.insert(
                    TvContractCompat.PreviewPrograms.CONTENT_URI, builder.build().toContentValues()
                )
            }
        }

    }

    /**
     * Returns success as soon as refreshChannels returns, while the Rx chains it started finish
     * later.
     */
    override fun doWork(): Result {
        Log.d("test_recommended", "RecommendedProgramsUpdater.doWork()")
        //need to do only on Tv
        if (isTv) {
            refreshChannels()
        }
        return Result.success()
    }

    companion object {
        /**
         * Separate from delayedWorkName, so the startup run and the daily run do not replace each
         * other.
         */
        val workName = "recommened_programs_channel_updater"
        val delayedWorkName = "recommened_programs_channel_updater_deleyed"

        private fun startDelay(context: Context, hours: Long) {
            Log.d("test_recommended", "RecommendedProgramsUpdater.startDelay($hours)")
            // REPLACE cancels any delayed run still waiting, so at most one delayed run is queued
            // at a time.
            WorkManager.getInstance(context).beginUniqueWork(
                delayedWorkName, ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(RecommendedProgramsUpdater::class.java)
                    .setInitialDelay(hours, TimeUnit.HOURS).build()
            ).enqueue()
        }

        /**
         * Queues a first run 2 seconds out under workName. Because of KEEP, it adds nothing new
         * while a run under that name is still pending or running.
         */
        fun start(context: Context, lifecycleOwner: LifecycleOwner) {
            val work = OneTimeWorkRequest.Builder(RecommendedProgramsUpdater::class.java)
                .setInitialDelay(2, TimeUnit.SECONDS).build()
            val st = WorkManager.getInstance(context).getWorkInfoByIdLiveData(work.id)
            // Only logs: SUCCEEDED is logged as a success and a null WorkInfo as an error, while
            // other states are ignored, for as long as the owner's lifecycle allows.
            st.observe(lifecycleOwner, Observer {
                if (it != null) {
                    if (it.state == WorkInfo.State.SUCCEEDED) {
                        Timber.d("Successful update Movies On TV channel")
                    }
                } else {
                    Timber.e("WorkInfo Null Error in RecommendProgramsUpdater")
                }
            })
            WorkManager.getInstance(context).beginUniqueWork(
                workName, ExistingWorkPolicy.KEEP, work
            ).enqueue()
        }

        /**
         * Runs after clearChannels completes. Promotion must come before ensureDelayedChannel, so
         * that call sees channelId at -1 and creates a new pending channel.
         */
        private fun finishChannelSetup(updater: RecommendedProgramsUpdater) {
            updater.promotePendingChannel()
            updater.ensureDelayedChannel()
        }
    }
}
