/*
 * Builds a real TariffViewModel over B2cStub's repositories and schedulers. Its ActivityRouter
 * points at a bare Robolectric activity, so started activities can be read from that activity's
 * shadow. Each test acts through the view model, then waits with b2c.until or b2c.await for the
 * stub customer, the shadow or vm.channelList to change, because the use cases run on the stub's
 * schedulers. AppStorage is a process-wide singleton and is reset after each test.
 */
package com.lorranix.ngtv.ui.homemenu.tariff

import android.app.Activity
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetListChannelsForTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.lorranix.tools.analytics.AnalyticsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A chosen tariff is switched to when the balance covers a day of it, else its payment opens; a tariff lists its channels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TariffViewModelTest {
    private val b2c = B2cStub()
    private val storage = AppStorage.getInstance(b2c.context)
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val tariffs = GetAvailableTariffsUseCase(b2c.tariffs, b2c.schedulers, storage)
    /**
     * The channels use case gets the stub server's company id, while the router gets a default
     * AuthConfig and the same storage the tariffs use case reads.
     */
    private val vm = TariffViewModel(
        tariffs, GetListChannelsForTariffUseCase(b2c.tariffs, AuthConfig(companyId = b2c.server.state().company.companyId)),
        ChangeTariffUseCase(b2c.tariffs, b2c.schedulers),
        ActivityRouter(b2c.context, SharedPrefManager(b2c.context), DeviceConfigHolder(b2c.context), AuthConfig(), storage, GsonUtils(b2c.context, storage))
            .apply { setCurrentActivity(activity) },
        EventTracker(object : AnalyticsManager() {}), b2c.resources, b2c.schedulers, GetUserInfoUseCase(b2c.users, storage, b2c.schedulers)
    )
    /**
     * Any available tariff other than the customer's current one, so a successful switch shows up
     * as a change of b2c.customer.tariff.
     */
    private val other = b2c.result(tariffs.getAllTariffs()).first { it.id != b2c.customer.tariff }

    @After
    fun stop() {
        b2c.stop()
        // Clears AppStorage's static instance field by reflection, so the next test's getInstance
        // builds a fresh instance over its own context.
        AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    }

    @Test
    fun aCoveredTariffIsSwitchedToDirectly() {
        b2c.customer.balance = 1000f
        vm.prepareToSetTariff(other, 0)
        // The switch completes asynchronously on the stub's schedulers, so the test polls the stub
        // customer until its tariff id changes.
        b2c.until { b2c.customer.tariff == other.id }
        assertEquals(other.id, b2c.customer.tariff)
    }

    @Test
    fun aShortBalanceOpensThePaymentForTheTariff() {
        b2c.customer.balance = 0f
        val before = b2c.customer.tariff
        vm.prepareToSetTariff(other, 7)
        b2c.until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PaymentActivity::class.java.name, intent.component!!.className)
        // Opening the payment must leave the customer's tariff as it was.
        assertEquals(before, b2c.customer.tariff)
    }

    @Test
    fun aTariffListsItsOwnChannels() {
        vm.loadChannels(other)
        val ids = b2c.server.state().tariffs[other.id]!!.channels
        // Both lists are sorted because only the set of channel ids is checked, not the order in
        // which the view model delivers them.
        assertEquals(ids.sorted(), b2c.await(vm.channelList)!!.map { it.id }.sorted())
    }
}
