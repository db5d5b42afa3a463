package com.lorranix.ngtv.ui.homemenu.payment

import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.lorranix.omegatvb2c.domain.usecases.SetPromocodeUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MENU-8/9 rules: a promo code tops up the balance once; a tariff switch changes the account's tariff. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VoucherAndTariffTest {
    private val b2c = B2cStub()
    private val storage = AppStorage.getInstance(b2c.context)

    @After
    fun stop() {
        b2c.stop()
        AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    }

    @Test
    fun promoCodeCountsOnceAndRefusedCodesKeepTheBalance() {
        val promo = SetPromocodeUseCase(b2c.tariffs, GetUserInfoUseCase(b2c.users, storage, b2c.schedulers), b2c.schedulers)
        val before = b2c.customer.balance
        assertEquals(200, b2c.result(promo.applyPromocode("11111111")).code)
        assertEquals(before + 100, b2c.customer.balance)
        assertEquals(4008, b2c.result(promo.applyPromocode("11111111")).code)
        assertEquals(4007, b2c.result(promo.applyPromocode("33333333")).code)
        assertEquals(4009, b2c.result(promo.applyPromocode("99999999")).code)
        assertEquals(before + 100, b2c.customer.balance)
    }

    @Test
    fun switchingTariffMovesTheAccountToIt() {
        val tariffs = b2c.result(GetAvailableTariffsUseCase(b2c.tariffs, b2c.schedulers, storage).getAllTariffs())
        val other = tariffs.first { it.id != b2c.customer.tariff }
        b2c.result(ChangeTariffUseCase(b2c.tariffs, b2c.schedulers).changeTariff(other))
        assertEquals(other.id, b2c.customer.tariff)
    }
}
