/*
 * Builds the channel list for the default playlist. getDefaultPlaylist picks one of two paths by
 * feature flag: the server playlist zipped with upsale tariff channels, or that result further
 * zipped with a two-transcoder list. Building the licensed playlist has side effects on each call:
 * it stores a hide-promo flag and launches a background coroutine that saves a license URL.
 * Exceptions from that coroutine end up in an error dialog. Paid channels not already in the
 * playlist are appended and flagged, then every name is localized to the device language and items
 * are filtered depending on whether the default source is enabled.
 */
package com.lorranix.ngtv.data.repository.playlist

import com.google.gson.Gson
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.PlaylistContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.data.models.categories.PlaylistCategory
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.channel.ChannelItemTwoTranscoder
import com.lorranix.ngtv.data.network.DefaultPlaylistClient
import com.lorranix.ngtv.domain.helpers.ScreenHelper
import com.lorranix.ngtv.domain.helpers.logger.Logger
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.utils.UtilsChannels
import com.lorranix.omegatv.auth.domain.model.LicenseInfo
import com.lorranix.omegatvb2c.data.api.response.toListChannel
import com.lorranix.omegatvb2c.domain.model.ChannelInfo
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Implementation of DefaultPlaylistProvider using DefaultPlaylistClient to retrieve
 * the default playlist and merge it with paid and two-transcoder channels
 */
class DefaultPlaylistRepository(
    private val defaultPlaylistClient: DefaultPlaylistClient,
    private val tariffRepository: TariffRepository,
    private val sourceManager: SourceContract.SourceManager,
    private val screenHelper: ScreenHelper,
    private val authConfig: AuthConfig,
    private val appStorage: AppStorage,
    private val sourcesConfig: SourcesConfig,
    private val featuresManager: FeaturesManager,
    private val sessionManager: SessionManager,
    private val sharedPrefManager: PreferencesContract.PlaybackPreferences,
    private val dialogManager: DialogsContract.DialogManager
) : PlaylistContract.DefaultPlaylistProvider {
    /**
     * Picks the path from the second-resource feature flag; both paths return a Single that must
     * be subscribed for any network work to happen.
     */
    override fun getDefaultPlaylist(): Single<List<ChannelItem>> {
        return if (featuresManager.isFeatureEnabled(Features.instance.secondResourceFeature)) {
            getZippedPlaylist()
        } else {
            getPlaylistWithLicense()
        }
    }

    /**
     * A missing session, company info or upsale tariff id gives an empty list, and a network error
     * is also turned into an empty list, so this side can never fail the zip in
     * getPlaylistWithLicense.
     */
    private fun getUpsaleTariffChannels(): Single<List<ChannelInfo>> {
        val companyInfo = sessionManager.session?.companyInfo
        val upsaleTariffId = companyInfo?.upsaleTariffIdB2B

        return if (companyInfo != null && upsaleTariffId != null) {
            return defaultPlaylistClient.createApi()
                .getFullListChannelsByTariffs(companyInfo.companyId)
                .map { it.toListChannel(upsaleTariffId) }
                .onErrorReturnItem(emptyList())
        } else {
            Single.just(emptyList())
        }
    }

    private fun getPlaylistWithLicense(): Single<List<ChannelItem>> {
        // Locale.language gives a language code such as "en"; it is sent with the playlist request
        // and reused for localization after the merge.
        val countryCode = Locale.getDefault().language
        // Stays true unless the B2C branch finds a stored tariff with a positive monthly price.
        var hidePromo = true
        // String?.equals is null-safe, so a session or userId that is null does not match
        // "FAILOVER" and falls through to the next branches.
        val callback: Single<List<ChannelInfo>> = if (sessionManager.session?.userId.equals("FAILOVER")) {
            Single.just(emptyList())
        } else if (authConfig.isOmegaB2c || authConfig.isOnlyB2C) {
            var channelCount: Float
            val gson = Gson()
            val currentTariff =
                gson.fromJson(appStorage.getString(AppStorage.currentTariff), (Tariff::class.java))
            // A tariff priced 4.99 gives hidePromo false; if no tariff is parsed or it has no
            // price, 0 is used and hidePromo stays true.
            channelCount = currentTariff?.pricePerMonth ?: 0f
            hidePromo = channelCount > 0.0f
            getUpsaleTariffChannels()
        } else if (authConfig.onlyB2B || !authConfig.isOmegaB2c) {
            getUpsaleTariffChannels()
        } else {
            Single.just(emptyList())
        }

        // Launched on every call and never awaited, so the license URL may be stored before or
        // after the playlist arrives.
        loadLicenseMsgIfNeed()
        // Written when the Single is assembled, before any subscription, so it reflects the tariff
        // read above even if the request later fails.
        appStorage.putBoolean(AppStorage.hidePromoCategory, hidePromo)
        // zip emits only when both sources succeed; a failing playlist request fails the whole
        // Single. Localization and filtering run after the merge, so appended paid channels are
        // localized and filtered too.
        return Single
            .zip(
                defaultPlaylistClient.createApi().getPlaylist(
                    url = sourceManager.sourceId,
                    language = countryCode,
                    quality = qualityLow
                ),
                callback,
                BiFunction { l1, l2 ->
                    this.mergeWithPaidChannels(l1, l2)
                }
            )
            .subscribeOn(Schedulers.io())
            .map { channelItems ->
                this.localizeAndFilterChannels(channelItems, countryCode)
            }
    }

    /**
     * Calling getPlaylistWithLicense here runs its storage and license side effects when this
     * Single is built.
     */
    private fun getZippedPlaylist(): Single<List<ChannelItem>> {
        return Single.zip(
            getPlaylistWithLicense(),
            defaultPlaylistClient.createApi().getPlaylistTwoTranscoder(URL_TWO_TRANSCODER),
            BiFunction { l1, l2 ->
                this.mergeTwoTranscoderChannels(l1, l2)
            }
        )
    }

    // Gets licence message from server
    private fun loadLicenseMsgIfNeed() {
        // B2C configurations never fetch a license message.
        if (authConfig.isOmegaB2c || authConfig.isOnlyB2C) {
            return
        } else {
            // A new scope is created for each call and never cancelled; uncaught exceptions go to
            // exceptionHandler.
            with(CoroutineScope(Dispatchers.IO + exceptionHandler)) {
                launch {
                    val regexUrl = Regex(".+\\.\\w+/")
                    val playlist =
                        sessionManager.session?.contentHolder?.playlistUrl ?: ""
                    val main = regexUrl.find(playlist)?.value ?: "$LOCAL_SERVER_URL/"
                    val playlistToken =
                        sessionManager.session?.contentHolder?.playlistToken
                    val url = main + "v1/catalog/message/$playlistToken/license.html"
                    // Saved under the fixed tag "ua", whatever the device language is.
                    sharedPrefManager.setLicense(LicenseInfo("ua", url))
                }
            }
        }
    }

    /**
     * Called only from exceptionHandler, so it runs on the IO coroutine's thread.
     */
    private fun reportError(error: String) {
        dialogManager.showErrorDialog(error)
    }

    /**
     * Member extension, so it can be used only inside this repository; the stream URL is passed as
     * null and the genre is copied into a PlaylistCategory.
     */
    fun ChannelInfo.toChannelItem(): ChannelItem {
        val language = Locale.getDefault().language
        val localizedName = UtilsChannels().localize(name, names, language)
        val category =
            PlaylistCategory(genre.name, genre.id, genre.names, genre.priority, genre.iconUrl)
        return ChannelItem.create(
            id,
            localizedName,
            names,
            null,
            logoUrl,
            keycode,
            category,
            aspect,
            type,
            timeshift,
            adultOnly,
            hd,
            storageTime
        )
    }

    /**
     * A primary channel that has a match in the second list is replaced by one item per transcoder
     * key, and the original item is not kept. A match with no URL keys drops the channel, and
     * unmatched channels pass through unchanged in their original order.
     */
    private fun mergeTwoTranscoderChannels(
        lPrimary: List<ChannelItem>,
        tSecond: List<ChannelItemTwoTranscoder>
    ): List<ChannelItem> {
        val result = mutableListOf<ChannelItem>()
        for (primaryItem in lPrimary) {
            val secondItem = tSecond.find { it.id == primaryItem.id }
            if (secondItem != null) {
                secondItem.urls.keys.forEachIndexed { index, transcoder ->
                    result.add(
                        ChannelItem.create(
                            (primaryItem.id ?: 0) + 100_000 * index,
                            primaryItem.name + " " + transcoder,
                            HashMap(primaryItem.names.mapValues { it.value + " " + transcoder }),
                            secondItem.urls[transcoder],
                            primaryItem.logo,
                            primaryItem.keycode ?: "0",
                            primaryItem.category!!,
                            "0",
                            primaryItem.type,
                            0,
                            0,
                            primaryItem.hd,
                            primaryItem.storageTimeSec
                        )
                    )
                }
            } else {
                result.add(primaryItem)
            }
        }
        return result
    }

    private fun mergeWithPaidChannels(
        playlistChannels: List<ChannelItem>,
        listChannelInfo: List<ChannelInfo>
    ): List<ChannelItem> {
        // Only entries with isActive == 1 are kept, and an entry is dropped when the playlist
        // already contains an equal ChannelItem, as decided by ChannelItem equality.
        val paidChannels = listChannelInfo
            .filter { it.isActive == 1 }
            .map { it.toChannelItem() }
            .filter { !playlistChannels.contains(it) }
        // Set after filtering, so items that came from the playlist are never flagged as paid.
        paidChannels.forEach { it.isPaidChannel = true }
        return playlistChannels + paidChannels
    }

    /**
     * Implemented as a context element under CoroutineExceptionHandler.Key so it can be added to
     * Dispatchers.IO in loadLicenseMsgIfNeed; it shows the message in an error dialog.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            reportError("Exception handled: ${exception.localizedMessage}")
        }
    }

    private fun localizeAndFilterChannels(
        channelItems: List<ChannelItem>,
        language: String
    ): List<ChannelItem> {
        // Names are rewritten in place on the incoming items, so callers holding the same objects
        // see the localized names.
        for (cItem in channelItems) {
            cItem.name = UtilsChannels().localize(cItem.name, cItem.names, language)
        }

        // With the default source disabled, only channels whose type is "hls" or whose channelType
        // is FAST or NOSLATE survive; each removed item is logged.
        if (!sourcesConfig.isDefaultSourceEnabled()) {
            val filtered = ArrayList(channelItems)
            val iterator = filtered.iterator()
            var item: ChannelItem
            while (iterator.hasNext()) {
                item = iterator.next()
                if (HTTP_LIVE_STREAMING != item.type
                    && ChannelItem.Type.FAST !== item.channelType
                    && ChannelItem.Type.NOSLATE !== item.channelType
                ) {
                    Logger.logError(
                        DefaultPlaylistRepository::class.java.simpleName,
                        "Removing default channel: $item"
                    )
                    iterator.remove()
                }
            }
            return filtered
        } else {
            // With the default source enabled, every channel is kept except those without a
            // keycode.
            val filtered = ArrayList(channelItems)
            filtered.removeAll { it.keycode == null }
            return filtered
        }
    }

    companion object {
        private const val qualityLow = "low"
        private const val qualityHigh = "high"
        private const val HTTP_LIVE_STREAMING = "hls"
        private const val URL_TWO_TRANSCODER =
            "$LOCAL_SERVER_URL/playlist_only_two_transcoder/list.json"
    }

}
