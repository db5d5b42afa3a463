package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import android.app.Application
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.b2c.B2CStand
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AUTH-10: choose a tariff; it is changed on the server when the balance covers it, else paid for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectTariffViewModelTest {
    private lateinit var stand: B2CStand

    @After
    fun stop() = stand.server.stop()

    private fun viewModel(phone: Long) = B2CStand(phone).let { stand = it
        SelectTariffViewModel(it.userInfo, it.schedulers, it.resources, it.events, it.availableTariffs,
            ChangeTariffUseCase(it.tariffs, it.schedulers)).apply { getInfo() }
    }

    @Test
    fun aTariffTheBalanceCoversIsChangedOnTheServer() {
        val model = viewModel(380500000001)
        stand.customer.balance = 500f
        val info = stand.await { model.infoLiveData.value }
        assertEquals(listOf("Basic", "Maximum"), info.tariffs.map { it.name }.sorted())
        model.onTariffSelected(info.tariffs.first { it.name == "Maximum" })
        assertEquals(stand.resources.getFormattedString(R.string.W0, "Maximum"), stand.await { model.messageLiveData.value })
        assertEquals(3, stand.customer.tariff)
        assertNull(model.selectedTariffLiveData.value)
    }

    @Test
    fun anEmptyBalanceOpensPaymentAndARefusedChangeShowsTheErrorDialog() {
        val free = viewModel(380500000002)
        val basic = stand.await { free.infoLiveData.value }.tariffs.first { it.name == "Basic" }
        free.onTariffSelected(basic)
        assertEquals(basic, free.selectedTariffLiveData.value)
        assertEquals(1, stand.customer.tariff)
        stop()

        val short = viewModel(380500000001)
        short.onTariffSelected(stand.await { short.infoLiveData.value }.tariffs.first { it.name == "Maximum" })
        assertEquals(stand.resources.getString(R.string.P0), stand.await { short.dialogLiveData.value }.msg)
        assertEquals(2, stand.customer.tariff)
    }
}
