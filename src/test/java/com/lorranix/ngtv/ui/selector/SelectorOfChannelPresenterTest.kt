package com.lorranix.ngtv.ui.selector

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.mvp.view.Openable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CORE-11: number entry in the channel selector finds the channel; the auto-close timer switches to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectorOfChannelPresenterTest {

    private val channels = arrayListOf(channel("1"), channel("12"), channel("125"))
    private val switched = ArrayList<ChannelItem>()
    private val interactor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelsContract.Interactor::class.java)) { _, m, args ->
        when (m.name) {
            "observeState" -> Observable.just(channels)
            "observeCategories" -> Flowable.never<ChannelItem>()
            "addFavorite" -> switched.add(args[0] as ChannelItem).let { null }
            else -> null
        }
    } as ChannelsContract.Interactor

    private fun channel(number: String) = ChannelItem().apply { keycode = number; name = "ch$number" }

    private class FakeView(override val viewContext: Context) : SelectorOfChannelContract.View {
        var open = false
        var keyCode = 0
        var result: ResultSelector? = null
        override val lifecycleOwner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        override fun open() { open = true }
        override fun close() { open = false }
        override fun isOpen() = open
        override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {}
        override fun showResult(resultSelector: ResultSelector) { result = resultSelector }
        override fun showKeyCode(keyCode: Int) { this.keyCode = keyCode }
        override fun setSelectedItem(selectedItem: ChannelItem) {}
    }

    private fun key(code: Int) = KeyEvent(KeyEvent.ACTION_DOWN, code)

    @Test
    fun typedNumberSelectsTheChannelAndTheTimerSwitchesToIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val analytics = AppAnalytics(context, SharedPrefManager(context), "user", AppConfig(false, false, false, false))
        val scheduler = object : SchedulerProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val presenter = SelectorOfChannelPresenter(interactor, scheduler, analytics)
        val view = FakeView(context)
        presenter.bindView(view)
        presenter.open()
        assertTrue(presenter.isOpen())

        assertTrue(presenter.onKeyEvent(key(KeyEvent.KEYCODE_1)))
        presenter.onKeyEvent(key(KeyEvent.KEYCODE_2))
        assertEquals(12, view.keyCode)
        assertTrue(view.result!!.isFound)
        assertEquals(1, view.result!!.selectedIndex)

        // digits typed over a focused row leave it uncommitted; its own number commits it
        presenter.onItemFocused(channels[1], 1)
        presenter.onKeyEvent(key(KeyEvent.KEYCODE_5))
        assertEquals(125, view.keyCode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(switched.isEmpty())
        assertFalse("the auto-close timer closes the selector", view.open)

        presenter.open()
        for (code in listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_5)) presenter.onKeyEvent(key(code))
        presenter.onItemFocused(channels[2], 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(channels[2]), switched)

        // deleting the last digit closes the selector
        presenter.open()
        presenter.onKeyEvent(key(KeyEvent.KEYCODE_3))
        presenter.onKeyEvent(key(KeyEvent.KEYCODE_DEL))
        assertFalse(presenter.isOpen())
    }
}
