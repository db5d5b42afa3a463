package com.lorranix.ngtv.domain.analytics

import android.content.Context
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.domain.analytics.event.BlockedChannelEvent
import com.lorranix.ngtv.domain.analytics.event.ChangeAspectRatioEvent
import com.lorranix.ngtv.domain.analytics.event.EpgViewContentEvent
import com.lorranix.ngtv.domain.analytics.event.FavoriteChannelEvent
import com.lorranix.ngtv.domain.analytics.event.KeycodeSelectorEvent
import com.lorranix.ngtv.domain.analytics.event.SwitchChannelEvent
import com.lorranix.ngtv.domain.analytics.event.TvSessionEvent
import com.lorranix.ngtv.domain.analytics.event.WatchProgramClickEvent
import com.lorranix.ngtv.domain.analytics.event.WatchingTvEvent
import com.lorranix.ngtv.ui.screen.debugview.StatsCollector
import com.lorranix.tools.analytics.AnalyticsEvent
import com.lorranix.tools.analytics.AnalyticsManager
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Analytics facade: each track method builds one event object and hands it to logEvent from
 * AnalyticsManager.
 */
class AppAnalytics(
    appContext: Context,
    sharedPrefManager: SharedPrefManager,
    userId: String,
    appConfig: AppConfig
) : AnalyticsManager() {
    private var context: Context = appContext
    private var sharedPrefManager: SharedPrefManager = sharedPrefManager
    private val userId: String = userId
    private var disposables = CompositeDisposable()

    init {
        // Tracing by hash is off and event tracking follows the config, and both are set before
        // anything is logged.
        setTraceByHash(false)
        setTrackEventsEnabled(appConfig.enableTrackEvents)
        // device_type is set on an IO thread through GlobalScope. It may land after the first
        // events are logged, and the coroutine is not tied to this object's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            setUserProperty("device_type", AndroidUtil.getDeviceType(context).name)
        }
    }

    /**
     * Every event passes through here, so a filter added in this method covers all the track
     * methods.
     */
    private fun track(event: AnalyticsEvent) {
        logEvent(event)
    }

    companion object {}

    // track blocked channel choosen
    fun trackBlockedChannel(actionType: String) {
        track(BlockedChannelEvent(actionType))
    }

    // track change aspect ratio in player
    fun trackAspectRatioChange() {
        track(ChangeAspectRatioEvent())
    }

    // track keycode selector
    fun trackKeycodeSelector(keyCodeWasSelected: Boolean) {
        track(KeycodeSelectorEvent(keyCodeWasSelected))
    }

    // track favorite channel choosen
    fun trackFavoriteChannel(isFavorite: Boolean) {
        track(FavoriteChannelEvent(isFavorite))
    }

    // track epg detail content
    fun trackEpgDetailView() {
        track(EpgViewContentEvent(EpgViewContentEvent.getDetailContent()))
    }

    // track epg list content
    fun trackEpgListView() {
        track(EpgViewContentEvent(EpgViewContentEvent.getListContent()))
    }

    // track channel switching from channel menu
    fun trackChannelMenuSwitch() {
        // These source strings are the values reported under source_of_switch. Renaming them
        // splits the existing reports.
        track(SwitchChannelEvent("channel_menu"))
    }

    // track channel switching from keypad
    fun trackKeypadSwitch() {
        track(SwitchChannelEvent("keypad"))
    }

    // track channel switching from next prev playback
    fun trackNextPrevSwitch() {
        track(SwitchChannelEvent("next_prev_playback"))
    }

    // track channel switching from dpad
    fun trackDpadSwitch() {
        track(SwitchChannelEvent("up_down_dpad"))
    }


    /*
    * Add data for Interactions with Player - Session TV (Aggr)
    * Behaviour of the User when switching channels
    * Действия Пользователя при переклюении каналов
    */
    fun trackTvSession(tvSession: StatsCollector.TvSession) {
        track(TvSessionEvent(tvSession))
    }

    /* Add Data for User Interactions with EPG
    *Проверка на доступность и на интеракцию пользователя при нажатии на программу в EPG
    * */
    fun trackWatchProgramClick(available: Boolean, channelName: String?, programName: String?) {
        // A null channel or program name is sent as not_set by the event itself.
        track(WatchProgramClickEvent(available, channelName, programName))
    }


    // Add Data for Interactions with Player - Watching TV
    fun trackWatchingTv(
        watchedRecord: StatsCollector.WatchedRecord,
        bufferingTimeMs: Long,
        tuningTimeMs: Long,
        errorCount: Int
    ) {
        // Plain pass-through: the event object decides which fields become params.
        track(
            WatchingTvEvent(
                watchedRecord,
                bufferingTimeMs,
                tuningTimeMs,
                errorCount
            )
        )
    }


}
