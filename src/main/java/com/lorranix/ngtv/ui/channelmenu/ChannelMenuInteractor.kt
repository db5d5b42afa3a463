/*
 * Mirrors the channel menu's state (channels, categories, current channel and category) from the
 * channels interactor and builds program guide lists for one channel. initialize subscribes to
 * four streams on the io scheduler and writes each result into a field on the main scheduler, so
 * those fields stay null until their first emission; dispose ends the subscriptions. Guide loading
 * runs through fetchEpgList, which maps a program response into list items. loadProgramsForChannel
 * records the channel that later loadEpgItems calls reuse. selectedCategory and lastCategory are
 * kept in step through resolveLastCategory, and switchChannel and a successful playProgram both
 * restore lastCategory before acting.
 */
package com.lorranix.ngtv.ui.channelmenu

import android.content.res.Resources
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.data.models.categories.FilmOnTvCategory
import com.lorranix.ngtv.data.models.categories.PlaylistCategory
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Epg
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.response.ProgramResponse
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.domain.epg.EpgMode
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.KinozalCategory
import com.lorranix.ngtv.ui.channelmenu.epg.mapper.MapperEpg
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.security.InvalidParameterException

class ChannelMenuInteractor(
    private val channelsInteractor: ChannelsContract.Interactor,
    private val epgInteractor: EpgContract.EpgInteractor,
    private val timeshiftInteractor: TimeshiftContract.Interactor,
    private val catchUpManager: CatchUpManager,
    val epgHolder: EpgHolder,
    private val schedulerProvider: SchedulerProvider,
    private val appAnalytics: AppAnalytics
) {
    /**
     * Filled by the channel list subscription in initialize, and stays null until that stream
     * first emits.
     */
    var channelItems: ArrayList<ChannelItem>? = null
        private set

    var categories: ArrayList<Category>? = null
        private set

    /**
     * Category to return to after switching channel or starting a program; only
     * resolveLastCategory sets it, so catalog categories are replaced by the last entry of
     * categories.
     */
    var lastCategory: Category? = null
        private set
    /**
     * Assigned in initialize; initialize must run before dispose, since reading this lateinit
     * property earlier throws.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    var currentChannel: ChannelItem? = null
        private set

    /**
     * Channel whose guide was last requested through loadProgramsForChannel; loadEpgItems needs it
     * to be set.
     */
    var epgChannel: ChannelItem? = null
        private set

    /**
     * Starts as a playlist category named Default until observeCurrentCategory emits or
     * selectCategory is called.
     */
    var selectedCategory: Category? = PlaylistCategory("Default")
        private set
    private val tag = ChannelMenuInteractor::class.java.simpleName

    /**
     * Requests programs for from..to on the io scheduler; with onErrorReturn given, a failed
     * request is replaced by that response, otherwise the error passes on. The extended flag is
     * read from epgHolder's mode when the response is mapped, and the channel id must be non-null.
     */
    private fun fetchEpgList(
        channelItem: ChannelItem,
        from: Int,
        to: Int,
        onErrorReturn: (() -> ProgramResponse)? = null
    ) = epgInteractor.getPrograms(channelItem, from, to)
        .subscribeOn(schedulerProvider.ioScheduler)
        .onErrorResumeNext { throwable ->
            onErrorReturn?.let { Single.just(it()) }
                ?: Single.error(throwable)
        }
        .map { programResponse ->
            MapperEpg(
                Epg(programResponse.programList, channelItem.id!!),
                epgHolder.epgMode == EpgMode.EXTENDED,
                channelItem.hasTimeshift()
            ).buildListItems()
        }

    /**
     * Reuses epgChannel, so loadProgramsForChannel must have run first.
     */
    fun loadEpgItems(from: Int, to: Int) = fetchEpgList(epgChannel!!, from, to)

    fun observeFavoriteChanges() = channelsInteractor.observeFavoriteChanges()

    fun observeCurrentChannel() = channelsInteractor.observeCurrentChannel()

    fun getChannelsByCategory(category: Category) = channelsInteractor.getChannelsByCategory(category)

    fun loadProgramsForChannel(channelItem: ChannelItem): Single<ListProgramBundle> {
        // A channel without an id fails here, before epgChannel changes and before the mapping in
        // fetchEpgList that needs the id.
        if (channelItem.id == null) return Single.error(InvalidParameterException())
        epgChannel = channelItem
        // Uses storageTimeDay as from and 1 as to; if the request fails, the list is built from
        // the programs epgHolder already holds for this channel.
        return fetchEpgList(channelItem, channelItem.storageTimeDay, 1) {
            val epg = epgHolder.getEpg(channelItem)
            ProgramResponse(epg?.programsList!!)
        }
            .map { data -> ListProgramBundle(data, channelItem, epgHolder, timeshiftInteractor) }
    }

    fun initialize() {
        // All four subscriptions go into one composite, so a single dispose ends them all.
        compositeDisposable = CompositeDisposable().apply {
            channelsInteractor.observeCategories()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe { items -> categories = items as ArrayList<Category> }
                .let(::add)
            channelsInteractor.observeChannelList()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe { items -> channelItems = items as ArrayList<ChannelItem> }
                .let(::add)

            channelsInteractor.observeCurrentCategory()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe {
                    // selectedCategory is written first, then lastCategory is derived from the
                    // same value.
                    selectedCategory = it
                    resolveLastCategory(it)
                }
                .let(::add)

            channelsInteractor.observeCurrentChannel()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe { currentChannel = it }
                .let(::add)
        }
    }

    /**
     * True only when both streams have emitted and neither list is empty.
     */
    fun areListsLoaded() = !channelItems.isNullOrEmpty() && !categories.isNullOrEmpty()

    /**
     * On success the outcome is tracked, and only if playback started is lastCategory reselected
     * both here and in channelsInteractor; the emitted value must be non-null.
     */
    fun playProgram(program: Program) =
        catchUpManager.playProgram(program)
            .subscribeOn(schedulerProvider.mainScheduler)
            .doOnSuccess { playbacked ->
                appAnalytics.trackWatchProgramClick(playbacked!!, epgChannel?.name, program.title)

                if (playbacked) {
                    lastCategory?.let {
                        selectCategory(it)
                        channelsInteractor.selectCategory(it)
                    }
                }
            }

    fun dispose() = compositeDisposable.disposeSafely()

    // Catalog categories are not kept as the last category; an entry of the category list is used instead
    fun resolveLastCategory(value: Category?) {
        // Example: with categories [A, B], a KinozalCategory stores B, A stores A and null stores
        // null; while categories is still null a catalog selection also stores null.
        lastCategory = when (value) {
            is KinozalCategory -> categories?.lastOrNull()
            is FilmOnTvCategory -> categories?.lastOrNull()
            else -> value
        }
    }

    val isCurrentProgramFilmOnTv: Boolean
        get() = currentProgram?.isFilmOnTv ?: false

    val isPlayingFilm: Boolean
        get() = currentChannel is FilmItem

    /**
     * Changes local state only; channelsInteractor is not told, unlike in switchChannel.
     */
    fun selectCategory(selectedCategory: Category?) {
        this.selectedCategory = selectedCategory
        resolveLastCategory(selectedCategory)
    }

    fun switchChannel(channel: ChannelItem) {
        // The stored lastCategory is applied locally and in channelsInteractor before the channel
        // changes.
        lastCategory?.let {
            selectCategory(it)
            channelsInteractor.selectCategory(it)
        }

        // Compared with equals, so the switch is tracked only for a different channel.
        if (currentChannel != channel) {
            appAnalytics.trackChannelMenuSwitch()
        }

        // Set at once instead of waiting for observeCurrentChannel to emit the new channel.
        currentChannel = channel
        channelsInteractor.selectChannel(channel)
    }

    fun getActiveChannel() = currentChannel

    val currentProgram: Program?
        get() = timeshiftInteractor.getCurrentProgram()

    fun requestRefresh() {
        channelsInteractor.requestRefresh()
    }

    fun updateLanguage(res: Resources) {
        channelsInteractor.updateLanguage(res)
    }

    /**
     * Recomputes lastCategory from the current selection, so a catalog selection picks up the
     * current last entry of categories.
     */
    fun reapplyCategory() {
        resolveLastCategory(selectedCategory)
    }

    fun observeBlockChanges() = channelsInteractor.observeBlockChanges()
}
