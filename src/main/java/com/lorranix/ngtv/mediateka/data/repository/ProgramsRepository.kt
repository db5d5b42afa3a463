/*
 * Loads media library programs, seasons, episodes, genres and program details through the loader,
 * and joins each list with the channel playlist. The playlist is read once into a shared cache
 * keyed by channel id. Program lists are fetched page by page, recursively, until enough items
 * have been gathered or the end marker appears; each item then gets a poster height. Joining
 * copies channel logo, names, paid flag, quality and storage time into each item. It keeps only
 * items inside the channel's archive window that pass the HD and availability filters. release
 * clears the cache, so the next call reloads the playlist.
 */
package com.lorranix.ngtv.mediateka.data.repository

import android.content.Context
import android.content.res.Configuration
import android.util.SparseArray

import com.lorranix.common.extensions.isNotNull
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.data.database.dao.RecommendChannelDao
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.mediateka.data.model.Quality
import com.lorranix.ngtv.mediateka.data.model.response.MediatekaDetailProgramsResponse
import com.squareup.picasso.Picasso

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.toObservable

class ProgramsRepository(
    val context: Context,
    private val loader: MediatekaContract.MediatekaProgramsLoader,
    private val channelsRepository: ChannelsContract.PlaylistRepository,
    private val appStorage: AppStorage,
    val filters: AllFiltersMediateka,
    private val recommendChannelDao: RecommendChannelDao
) : MediatekaContract.ProgramsRepository {

    /**
     * Computed once, on first use, from the screen width at that moment, so a later rotation does
     * not change it for this instance. With integer division, a 1080 px portrait width gives 1080
     * / 3 = 360, then / 9 = 40, then * 16 = 640.
     */
    private val heightPoster by lazy {
        val quantityCell = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 7
        val widthScreen = context.resources.displayMetrics.widthPixels
        val подсказка = 9
        widthScreen / quantityCell / подсказка * 16
    }
    /**
     * Channels keyed by id and shared by every fetch; filled by getAvailableChannelIds and emptied
     * by release.
     */
    private var channelCache = SparseArray<ChannelItem>()


    //Загрузка программ, до того момента, пока не будет достигнут маркер EndPoint или пока количество не станет не меньше minCount
    //@outList - накопленный список программ
    private fun loadWhileEndOrEnough(
        genre: CatalogMenuItem,
        page: Int,
        minCount: Int,
        outList: MutableList<MediatekaProgram> = mutableListOf(),
        filters: AllFiltersMediateka?
    ): Single<Pair<List<MediatekaProgram>, Int>> {
        // Holds the page number the loader reports back, because the zip step drops it and the
        // recursion needs it to pick the next page.
        var tempPage = page
        return loader.loadPrograms(genre, page, minCount, filters)         //Загрузка программ
            .map {
                tempPage = it.second
                it.first
            }
            .zipWith(getAvailableChannelIds(), createZipper<MediatekaProgram>())   //Совмещение программ с данными каналов
            .map { it to tempPage }                                               //Результат преобразования для текущей страницы
            .doOnSuccess { applyPrograms(it) }
            .doOnSuccess {
                outList.addAll(it.first)                                                   //Добавление распарсеных программ в результирующий список
            }
            .flatMap {
                // outList is the same list across all recursive calls, so the count covers every
                // page so far; with minCount 20, pages keeping 8 and then 15 items stop at 23.
                // Items dropped by the zip step do not count, so sparse pages lead to more
                // requests.
                if (outList.size < minCount && !outList.contains(MediatekaProgram.EndPoint))  //Проверка конечной точки
                    loadWhileEndOrEnough(genre, it.second + 1, minCount, outList, filters)                //Рекурсия
                else Single.just(outList to it.second)
            }
    }

    override fun fetchPrograms(
        genre: CatalogMenuItem,
        page: Int,
        minCount: Int,
        filters: AllFiltersMediateka?
    ): Single<Pair<List<MediatekaProgram>, Int>> {
        // No outList is passed, so each call starts from a new empty list. The filters argument
        // only reaches the loader, while the HD and availability checks in zipPrograms read the
        // class field.
        return loadWhileEndOrEnough(genre, page, minCount, filters = filters)
            .map { result ->
                //Установка кэш-высоты постера для всех программ
                result.first.forEach { program ->
                    program.maxHeightPoster = heightPoster
                }
                result
            }
    }

    override fun fetchSeasons(seasonListId: Int): Single<List<MediatekaSeason>> =
        loader.loadSeasons(seasonListId)
            .zipWith(getAvailableChannelIds(), createZipper<MediatekaSeason>())

    override fun fetchEpisodes(seasonId: Int): Single<List<MediatekaEpisode>> =
        loader.loadEpisodes(seasonId)
            .zipWith(getAvailableChannelIds(), createZipper<MediatekaEpisode>())

    override fun getAvailableChannelIds(): Single<SparseArray<ChannelItem>> {
        // An empty cache triggers a reload, so a playlist with no channels is reloaded on every
        // call.
        if (channelCache.size() == 0)
            return channelsRepository.loadPlaylist()                 //Чтение каналов
                .doOnSuccess { channelCache.clear() }
                .flatMapObservable {
                    it.toObservable()                            //Конвертация списка каналов в Observable
                }
                .filter {
                    it.isNotNull()                                                          //Отсев пустых эл-тов
                }
                .map { channelItem ->
                    channelCache.put(channelItem.id ?: -1, channelItem)                                              //Конвертация в мапу
                }
                .toList()
                .map { channelCache }
        else
            return Single.just(channelCache)
    }

    override fun fetchGenres(): Single<List<CatalogMenuItem>> =
        loader.loadGenres()
            .map {
                val result = it.genre.toMutableList<CatalogMenuItem>()
                // Stores the sorting types from the response in the shared filters as a side
                // effect of fetching genres.
                filters.setSortTypes(it.sorting)
                // All is inserted first, but the stable sort by priority1 decides where it finally
                // ends up.
                result.add(0, CatalogMenuItem.All)
                result.sortBy { it.priority1() }
                result
            }

    override fun fetchProgramDetails(mediatekaProgram: MediatekaProgram): Single<Pair<MediatekaDetailProgramsResponse, Boolean>> {
        return loader.loadProgramDetails(mediatekaProgram)
            .zipWith(
                getAvailableChannelIds(),
                BiFunction { response, channels -> combineDetailWithPaid(mediatekaProgram, response, channels) }
            )
    }

    override fun release() {
        // After this, the next getAvailableChannelIds call reloads the playlist.
        channelCache.clear()
    }

    private fun applyPrograms(programs: Pair<List<MediatekaProgram>, Int>?) {
        Picasso.get().setIndicatorsEnabled(false)
        programs?.first?.forEach {
        }
    }


    /**
     * Wraps zipPrograms for zipWith, so a loaded list and the channel cache combine into one
     * filtered list.
     */
    private fun <T : MediatekaProgram> createZipper() = BiFunction<List<T>, SparseArray<ChannelItem>, List<T>> { programs, channels ->
        zipPrograms(programs, channels)
    }

    private fun <T : MediatekaProgram> zipPrograms(
        programs: List<T>,
        channels: SparseArray<ChannelItem>
    ): MutableList<T> {
        val result = mutableListOf<T>()

        programs.forEach { program ->
            when (program) {
                is MediatekaProgram.EndPoint -> result.add(program)
                else -> {
                    // A null channel id is looked up under -2, while channels without an id are
                    // cached under -1. Such programs therefore match no channel and are dropped,
                    // unless some channel has id -2.
                    channels[program.channel?.id ?: -2]?.let { channel ->                                         //Установка в программу данных из канала с таким же id
                        program.channel?.logo = channel.logo ?:  ""
                        program.channel?.names = channel.names
                        program.isPaidContent = channel.isPaidChannel                                               //Установить платность канала
                        program.quality = if (channel.isHD) Quality.HD else Quality.SD                                          //Назначить качество канала каждой программе
                        program.storageTimeSec = channel.storageTimeSec

                        // Keeps only programs that started within the channel's storage time
                        // before now, taking now as the elapsed value divided by 1000. With now at
                        // 10000 and storage 3600, startAt from 6400 to 10000 is kept. Channel data
                        // is copied above even into programs this check drops.
                        if ((program.startAt >= SystemGapTime.getElapsedSinceGap()/1000 - channel.storageTimeSec)   //проверка если программа в АРХИВЕ
                            && (program.startAt <= SystemGapTime.getElapsedSinceGap()/1000)) {
                            when {
                                // Programs failing the HD or availability filter are skipped
                                // without being parsed.
                                filters.isOnlyHd()   && program.quality == Quality.SD -> Unit
                                filters.isOnlyAvailable() && program.isPaidContent -> Unit
                                else -> {
                                    result.add(program)
                                    program.parseSeasonsAndEpisodesId()
                                }
                            }
                        }
                    }
                    Unit
                }
            }
        }
        return result
    }

    /**
     * If the program has no channelId, or its channel is not in the cache, it is reported as paid
     * (true) alongside the detail response.
     */
    private fun combineDetailWithPaid(
        mediatekaProgram: MediatekaProgram,
        detail: MediatekaDetailProgramsResponse,
        channels: SparseArray<ChannelItem>
    ) = detail to (channels[mediatekaProgram.channelId ?: -2]?.isPaidChannel ?: true)
}
