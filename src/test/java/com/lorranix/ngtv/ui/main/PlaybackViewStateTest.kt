package com.lorranix.ngtv.ui.main

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CORE-8: main-screen modes switch through the view-state interactor; a repeated mode is not re-sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackViewStateTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun postedModesReachObserversOnceEachAndTheCurrentModeFollows() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val schedulers = object : SchedulerProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val analytics = AppAnalytics(context, SharedPrefManager(context), "user", AppConfig(false, false, false, false))
        val catchUp = CatchUpManager(none(), none(), none(), none(), none(), ResourceProvider(context), AuthConfig(), schedulers)
        val interactor = PlaybackViewState.Interactor(
            ChannelMenuInteractor(none(), none(), none(), catchUp, EpgHolder(schedulers), schedulers, analytics), none()
        )
        val seen = ArrayList<PlaybackViewState.State>()
        interactor.states.observeForever { seen.add(it) }

        for (state in listOf(PlaybackViewState.State.MAIN_MENU, PlaybackViewState.State.MAIN_MENU, null, PlaybackViewState.State.KINOPZAL)) {
            interactor.postState(state)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(PlaybackViewState.State.TV, PlaybackViewState.State.MAIN_MENU, PlaybackViewState.State.KINOPZAL), seen)
        assertEquals(PlaybackViewState.State.KINOPZAL, interactor.getState())
    }
}
