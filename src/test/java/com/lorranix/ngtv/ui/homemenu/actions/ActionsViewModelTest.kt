/*
 * Checks that ActionsViewModel turns the CMS promotions into a list of names and shows the
 * media-box offer depending on the AppStorage flag mediaboxAvailable. The view model is built on
 * the real CMS service and repository, with the service's requests sent to the B2cStub server.
 * Before each load the test writes the flag and clears the LiveData, then waits for the new list.
 * So each run depends on the flag written just before it, not on earlier loads.
 */
package com.lorranix.ngtv.ui.homemenu.actions

import com.lorranix.common.ui.AppStorage
import com.lorranix.core.EndpointConfig
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatvb2c.di.ApiCmsModule
import com.lorranix.omegatvb2c.di.B2CCoreModule
import com.lorranix.omegatvb2c.domain.usecases.ActionsUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Promotions from the CMS, the media-box offer only where the flag allows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionsViewModelTest {
    private val b2c = B2cStub()
    private val storage = AppStorage.getInstance(b2c.context)
    private val base = b2c.server.baseUrl()
    /**
     * Every EndpointConfig address, the CMS one included, is the same base URL, so all CMS
     * requests reach the test server.
     */
    private val cms = ApiCmsModule().provideApiCmsService(OkHttpClient.Builder(), EndpointConfig(false, base, base, base, base, base, base, cmsUrl = base))
    /**
     * The view model gets the same AppStorage instance that names() writes the flag into.
     */
    private val vm = ActionsViewModel(ActionsUseCase(B2CCoreModule().provideActionsRepository(cms)), b2c.schedulers, storage)

    @After
    fun stop() {
        b2c.stop()
        // AppStorage keeps its instance in a static field named instance; nulling it by reflection
        // makes the next test's getInstance build a new one for its own context.
        AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    }

    private fun names(mediabox: Boolean): List<String?> {
        storage.putBoolean(AppStorage.mediaboxAvailable, mediabox)
        // Clearing the value first means the awaited value is the one this load posts, not the
        // list left by the previous call.
        vm.getActionsLiveData().value = null
        vm.loadActions("en")
        return b2c.await(vm.getActionsLiveData())!!.map { it.name }
    }

    @Test
    fun promotionsInOrderAndTheMediaBoxOfferOnlyWhenAvailable() {
        assertEquals(listOf("Spring offer"), names(false))
        // The flag is off in the first call and on in the second, so the second list adds "Media
        // box" after "Spring offer".
        assertEquals(listOf("Spring offer", "Media box"), names(true))
    }
}
