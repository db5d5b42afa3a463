/*
 * Loads the channel playlist from either the default or a custom source and routes failures to a
 * fallback resolver, which is given the database-cached playlist at construction. Successfully
 * fetched lists are kept in memory, optionally written to the local database, and pushed to the
 * second home-screen channel as recommendations. Every loaded or fallback list then passes through
 * the playlist filter. The last watched channel and category are read from and written to playback
 * preferences.
 */
package com.lorranix.ngtv.data.repository.playlist

import android.content.Context
import com.lorranix.common.SchedulerProvider
import com.lorranix.core.SourceType
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.PlaylistContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.channel.NoslateConfig
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistResolution
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.initializereciever.ChannelWorker
import com.lorranix.ngtv.initializereciever.RecommendChannelHelper
import io.reactivex.Completable
import io.reactivex.Single

class PlaylistRepository(
        private val appDatabase: AppDatabase,
        private val sharedPrefManager: PreferencesContract.PlaybackPreferences,
        private val schedulerProvider: SchedulerProvider,
        private val sourceManager: SourceContract.SourceManager,
        private val defaultPlaylistRepository: PlaylistContract.DefaultPlaylistProvider,
        private val customPlaylistRepository: PlaylistContract.CustomPlaylistProvider,
        private val resolution: DownloadPlaylistResolution,
        private val sourcesConfig: SourcesConfig,
        private val recommendChannelHelper: RecommendChannelHelper,
        private val context: Context,
        private val playlistFilter: PlaylistFilter
) : ChannelsContract.PlaylistRepository {

    private val HOMESCREEN_CHANNEL_LIMIT = 4808

    private var channels: List<ChannelItem> = ArrayList()

    /**
     * Runs once per instance: the resolver gets a lazy Single over the cached rows, so the
     * database is only read if a fallback subscribes to it.
     */
    init {
        resolution.setCachedPlaylist(getCachedPlaylist())
        NoslateConfig.RemoteConfig().sync(context)
    }

    /**
     * Deleting before inserting means the table holds only the newest list; the chain is
     * fire-and-forget and its Disposable is not kept.
     */
    private fun cacheChannels(channelItemList: List<ChannelItem>) {
        refreshPlaylist()
                .subscribeOn(schedulerProvider.mainScheduler)
                .andThen(Completable.fromAction { saveChannels(channelItemList) })
                .subscribe()
    }

    private fun countChannels(channelItemList: List<ChannelItem>): List<ChannelItem> {
        val channelCount = if (channelItemList.size > HOMESCREEN_CHANNEL_LIMIT)
            HOMESCREEN_CHANNEL_LIMIT else channelItemList.size
        return channelItemList
    }

    private fun saveChannels(channelItemList: List<ChannelItem>) {
        appDatabase.channelDao.insertAll(channelItemList)
    }

    /**
     * Called only from doOnSuccess in loadPlaylist, so lists produced by the fallback resolver are
     * neither cached nor recommended.
     */
    private fun handlePlaylist(channelItemList: List<ChannelItem>) {
        channels = channelItemList

        // Cache Channels to local database if enabled in config
        if (sourcesConfig.isCacheEnabled()) {
            cacheChannels(channelItemList)
        }

        // A value of -1L from the lookup means no channel with that name was found, and
        // recommendations are skipped.
        val worker = ChannelWorker(context)

        val homescreenChannelSecondId =
            worker.findChannelIdByName(context.getString(R.string.homescreen_channel_second_name))

        // Add channels only if the second homescreen channel exists
        if (homescreenChannelSecondId != -1L)
            addRecommendedChannels(channelItemList, homescreenChannelSecondId)
    }

    private fun addRecommendedChannels(moviesList: List<ChannelItem>, homescreenChannelSecondId: Long) {
        recommendChannelHelper.putChannelsToRecommend(moviesList, homescreenChannelSecondId)
    }

    /**
     * firstOrError takes the first emission of the DAO stream, and the Single fails if the stream
     * completes without emitting.
     */
    fun getCachedPlaylist(): Single<List<ChannelItem>> {
        return appDatabase.channelDao.allChannels.firstOrError()
    }

    override fun getLastChannelId(): Int {
        return sharedPrefManager.lastWatchedChannelId
    }

    override fun getLastCategoryId(): Int {
        return sharedPrefManager.lastCategoryChannelId
    }

    /**
     * Custom, operator and firmware sources use strategy 1 and fetch by the source's label, while
     * default or unknown sources use strategy 0. doOnSuccess comes before onErrorResumeNext, so
     * handlePlaylist sees only fetched lists. The filter after the when block applies to both
     * fetched and resolved lists.
     */
    override fun loadPlaylist(): Single<List<ChannelItem>> {
        val sourceType = sourceManager.sourceType
        return when (sourceType) {
                SourceType.CUSTOM, SourceType.OPERATOR, SourceType.FIRMWARE -> {
                    resolution.setStrategy(1)
                    customPlaylistRepository.getCustomPlaylist(sourceManager.getSourceLabel(sourceType))
                            .doOnSuccess { handlePlaylist(it) }
                            .onErrorResumeNext { resolution.resolve(it) }
                }
                SourceType.DEFAULT, null -> {
                    resolution.setStrategy(0)
                    defaultPlaylistRepository.getDefaultPlaylist()
                            .map { countChannels(it) }
                            .doOnSuccess { handlePlaylist(it) }
                            .onErrorResumeNext { resolution.resolve(it) }
                }
            }
            .flatMap(playlistFilter::filterChannels)
    }

    override fun getLastCategoryName(): String? {
        return sharedPrefManager.lastCategoryChannelName
    }

    override fun setLastChannelUrl(channelUrl: String) {
        sharedPrefManager.lastWatchedChannelUrl = channelUrl
    }

    override fun setLastChannelId(channelId: Int) {
        sharedPrefManager.lastWatchedChannelId = channelId
    }

    override fun getLastChannelUrl(): String? {
        return sharedPrefManager.lastWatchedChannelUrl
    }

    /**
     * Only the preference entries are cleared; the channel rows in the database stay untouched.
     */
    override fun clearCache() {
        sharedPrefManager.clearLastWatchedChannel()
        sharedPrefManager.clearLastCategory()
    }

    /**
     * The delete is deferred until subscription, which lets cacheChannels chain the insert after
     * it.
     */
    override fun refreshPlaylist(): Completable {
        return Completable.fromAction { appDatabase.channelDao.deleteAll() }
    }

    override fun setLastCategoryId(categoryId: Int) {
        sharedPrefManager.lastCategoryChannelId = categoryId
    }

    override fun setLastCategoryName(name: String) {
        sharedPrefManager.setLastCategoryChannelName(name)
    }

    companion object {

        private val TAG = PlaylistRepository::class.java.simpleName
    }
}
