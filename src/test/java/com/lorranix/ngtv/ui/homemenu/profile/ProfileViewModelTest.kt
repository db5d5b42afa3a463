/*
 * Checks that ProfileViewModel.logOut clears both the account session held by B2cStub and the
 * SessionManager's device session. The test gives SessionManager a session with minimal fields,
 * calls logOut, then waits until that session is gone. Only after that wait does it assert that
 * both sessions are cleared.
 */
package com.lorranix.ngtv.ui.homemenu.profile

import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.core.AuthConfig
import com.lorranix.core.ContentHolder
import com.lorranix.core.SessionManager
import com.lorranix.core.SourceType
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Log-out from the profile page drops the account session, then the device session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {
    private val b2c = B2cStub()

    @After
    fun stop() = b2c.stop()

    @Test
    fun logOutClearsBothSessions() {
        // The SessionManager keeps its data in the separate preference file "core_test".
        val core = SessionManager(AuthConfig(), b2c.schedulers, PreferenceStoreImpl(b2c.context, "core_test"))
        // These builder fields are enough to build a session: user and uniq "tv", an empty
        // ContentHolder, and a token provider returning a new ContentAccessToken.
        core.session = Session.Builder().setUserId("tv").setLastSucesfullUniq("tv")
            .setContentHolder(ContentHolder(SourceType.DEFAULT, "", "", "", "", "", null))
            .setAccessTokenProvider(object : ContentAccessTokenProvider { override fun get() = ContentAccessToken() })
            .build()
        ProfileViewModel(LogOutUseCase(b2c.sessions), core, b2c.schedulers).logOut()
        // The log-out does not finish within the call, so the test polls for the cleared session
        // before asserting.
        b2c.until { core.session == null }
        assertFalse(b2c.sessions.hasSession())
        assertNull(core.session)
    }
}
