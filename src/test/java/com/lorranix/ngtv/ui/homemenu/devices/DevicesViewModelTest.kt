package com.lorranix.ngtv.ui.homemenu.devices

import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.core.AuthConfig
import com.lorranix.core.ContentHolder
import com.lorranix.core.SessionManager
import com.lorranix.core.SourceType
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.ngtv.ui.homemenu.devices.DevicesViewModel.ResultBundle.SuccessBundle
import com.lorranix.omegatv.auth.ui.data.PreferencesHelperImpl
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode
import com.lorranix.omegatvb2c.domain.usecases.GetListConnectedDevicesUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetSMSCode
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase
import com.lorranix.omegatvb2c.domain.usecases.UpdateCommentForDeviceUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.State

/** MENU-4/5: the devices page's view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DevicesViewModelTest {
    private val b2c = B2cStub()
    private val state = b2c.server.state()
    private val tv = device("TV box")
    private val phone = device("Phone")
    private val core = SessionManager(AuthConfig(), b2c.schedulers, PreferenceStoreImpl(b2c.context, "core_test"))
    private val vm = DevicesViewModel(
        b2c.schedulers, b2c.resources, GetDeviceActivationCode(b2c.devices), GetSMSCode(b2c.auth, b2c.sessions),
        GetListConnectedDevicesUseCase(b2c.devices, b2c.tariffs), UnbindDeviceUseCase(b2c.devices),
        UpdateCommentForDeviceUseCase(b2c.devices), LogOutUseCase(b2c.sessions), core, PreferencesHelperImpl(b2c.context)
    )

    init {
        core.session = Session.Builder().setUserId(tv.uniq).setLastSucesfullUniq(tv.uniq)
            .setContentHolder(ContentHolder(SourceType.DEFAULT, "", "", "", "", "", null))
            .setAccessTokenProvider(object : ContentAccessTokenProvider { override fun get() = ContentAccessToken() })
            .build()
    }

    private fun device(model: String) = State.Device().also {
        it.uniq = model.replace(" ", "-"); it.model = model; it.customerId = b2c.customer.id; it.playlistToken = it.uniq
        state.devices[it.uniq] = it
    }

    @After
    fun stop() = b2c.stop()

    private fun loaded() = b2c.await(vm.result) { it?.currentState == DevicesViewModel.State.SUCCESS }!!.resultBundle as SuccessBundle

    @Test
    fun listPutsThisDeviceFirstThenTheOthersAndPlaylists() {
        vm.load()
        val page = loaded()
        assertEquals(listOf("TV box", "Phone", "M3U player"), page.listDevices.map { it.model })
        assertTrue(page.listDevices[0].isCurrent)
        assertEquals(tv.uniq, page.currentDeviceId)
        assertTrue(page.maxCountDevices > 0)
    }

    @Test
    fun pairingCodeIsOneTheServerWillAccept() {
        vm.loadActivationCode()
        val code = b2c.await(vm.activationCode)!!
        assertEquals(b2c.customer.id, state.activationCodes[code])
    }

    @Test
    fun unbindingAnotherDeviceKeepsTheSessionAndUnbindingThisOneLogsOut() {
        vm.load()
        vm.onUnbindClick(loaded().listDevices.first { it.model == "Phone" })
        b2c.await(vm.messages)
        assertNull(phone.customerId)
        assertTrue(b2c.sessions.hasSession())

        vm.onUnbindClick(loaded().listDevices.first { it.model == "TV box" })
        b2c.until { core.session == null }
        assertNull(tv.customerId)
        assertFalse(b2c.sessions.hasSession())
        assertNull(core.session)
    }
}
