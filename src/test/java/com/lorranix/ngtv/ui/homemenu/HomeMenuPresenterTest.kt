package com.lorranix.ngtv.ui.homemenu

import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MENU-2: opening the home menu in B2C mode fills the user card from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeMenuPresenterTest {
    private val b2c = B2cStub()
    private val storage = AppStorage.getInstance(b2c.context)
    private val shown = mutableListOf<User?>()
    private var opened = false
    private val view = object : HomeMenuContract.View {
        override fun open() { opened = true }
        override fun close() {}
        override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {}
        override fun updatePaidChannels(list: IntArray, paidChannelId: Int) {}
        override fun setInfo(user: User?) { shown.add(user) }
    }

    @After
    fun stop() {
        b2c.stop()
        AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    }

    @Test
    fun userCardShowsTheAccountsNameAndTariff() {
        val presenter = HomeMenuPresenter(GetUserInfoUseCase(b2c.users, storage, b2c.schedulers), AuthConfig(isOnlyB2C = true), GsonUtils(b2c.context, storage))
        presenter.attachView(view)
        presenter.open()
        b2c.until { shown.lastOrNull() != null }
        assertTrue(opened)
        val user = shown.last()!!
        assertEquals(b2c.customer.firstName, user.firstName)
        assertEquals(b2c.server.state().tariffs[b2c.customer.tariff]!!.name, user.currentTariff.name)
    }
}
