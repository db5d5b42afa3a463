/*
 * Builds InfoPaidContentPresenter on B2cStub's modules, with the real tariff and user use cases
 * talking HTTP to its server, and records each call the presenter makes on its view by method
 * name. The test first waits for the channel's tariff comparison and tariff list. It then asks for
 * tariff Maximum twice: with a balance of 500 the server's customer is switched to tariff 1 and a
 * success dialog follows, and with a balance of 0 the view is told to buy it. Server state is
 * edited and read directly through B2cStub.
 */
package com.lorranix.ngtv.ui.channelmenu.paidcontent

import android.app.Application
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.TariffInfo
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.lorranix.tools.analytics.AnalyticsManager
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With B2C, against the stand-in: the channel's tariff comparison and tariffs; a balance that covers a day changes the tariff, a short one goes to buying it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoPaidContentPresenterTest {
    private val b2c = B2cStub()
    private val state = b2c.server.state()
    private val storage = AppStorage.getInstance(b2c.context)
    /**
     * Holds the last argument array for each view method name; a repeated call overwrites its
     * entry and entries are never removed, so each wait below targets a method not yet seen.
     */
    private val calls = mutableMapOf<String, Array<Any?>>()

    /**
     * Proxy for interface T; hashCode answers 0 because a null from an int-returning method would
     * throw NullPointerException whenever the proxy is hashed, and a call with no arguments (a
     * null array) is passed on as an empty one.
     */
    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            if (m.name == "hashCode") 0 else answer(m.name, a ?: arrayOf())
        } as T

    private val channel = ChannelItem().apply { id = 7; name = "Sport"; isPaidChannel = true }
    private val presenter = InfoPaidContentPresenter(
        ActivityRouter(b2c.context, SharedPrefManager(b2c.context), DeviceConfigHolder(b2c.context), AuthConfig(), storage, GsonUtils(b2c.context, storage)),
        stub { m, _ -> if (m == "getChannelById") channel else null },
        GetAvailableTariffsUseCase(b2c.tariffs, b2c.schedulers, storage), GetUserInfoUseCase(b2c.users, storage, b2c.schedulers),
        b2c.schedulers, EventTracker(object : AnalyticsManager() {}), ChangeTariffUseCase(b2c.tariffs, b2c.schedulers), b2c.schedulers,
        b2c.resources, stub(), storage, stub(), AuthConfig(isOmegaB2c = true)
    ).apply { attachView(stub { m, a -> calls[m] = a; null }) }

    @After
    fun stop() {
        b2c.stop()
        // AppStorage keeps a static instance; clearing it by reflection makes the next test's
        // getInstance start from fresh storage.
        AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    }

    @Test
    fun theChannelsTariffsThenAChangeWhenTheBalanceCoversADayElseABuy() {
        presenter.setChannelId(7, false)
        // until idles the main looper for up to 250 rounds, sleeping 20 ms between them, and
        // returns quietly on timeout, so a call that never comes fails on the next line instead.
        b2c.until { "showChannelTariffs" in calls }
        val compare = calls["showChannelTariffs"]!![1] as Pair<*, *>
        assertEquals(listOf("Free", "Maximum"), listOf(compare.first, compare.second).map { (it as TariffInfo).name })
        presenter.loadTariffs(7, "Sport")
        b2c.until { "setTariffsToView" in calls }
        // The first argument pairs all tariffs with the ids of the tariffs that include the
        // channel; here that is only tariff 1.
        val (tariffs, forChannel) = calls["setTariffsToView"]!![0] as Pair<*, *>
        assertEquals(listOf(1), forChannel)
        val maximum = (tariffs as List<*>).map { it as Tariff }.single { it.id == 1 }

        b2c.customer.balance = 500f
        presenter.prepareToSetTariff(maximum, 7)
        b2c.until { "showDialog" in calls }
        assertEquals(1, b2c.customer.tariff)
        assertEquals(7, storage.getInt(AppStorage.channelToPaid))
        assertEquals(b2c.resources.getFormattedString(com.lorranix.omegatv.auth.ui.R.string.message_success_tariff, "Maximum"), (calls["showDialog"]!![0] as DialogBundle).msg)

        b2c.customer.balance = 0f
        presenter.prepareToSetTariff(maximum, 7)
        // "showDialog" is still recorded from the first attempt, so the wait is for buyTariff.
        b2c.until { "buyTariff" in calls }
        assertEquals(maximum, calls["buyTariff"]!![0])
    }
}
