/*
 * Helpers shared by the repository tests. stubSession registers a device with a playlist token in
 * the stub server's state. It returns a SessionManager whose session points its playlist, EPG and
 * base addresses at that server. defaultSources enables only the default source, with caching on.
 */
package com.lorranix.ngtv.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.core.AuthConfig
import com.lorranix.core.ContentHolder
import com.lorranix.core.SessionManager
import com.lorranix.core.SourceType
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.utils.TestSchedulerProvider
import stubserver.State
import stubserver.StubServer

/** A device seeded on the stand-in [server] and a signed-in session whose content addresses point at it. */
internal fun stubSession(server: StubServer, uniq: String, token: String): SessionManager {
    // Registering the device under uniq is what lets the server accept this session's token;
    // EpgRepositoryTest clears the devices to get a forbidden answer.
    server.state().devices[uniq] = State.Device().apply { this.uniq = uniq; playlistToken = token }
    val context = ApplicationProvider.getApplicationContext<Context>()
    val base = server.baseUrl()
    // The session is set right after construction, so callers receive a manager already signed in
    // with a FULL session.
    return SessionManager(AuthConfig(), TestSchedulerProvider(), PreferenceStoreImpl(context, "test")).apply {
        session = Session(
            ContentHolder(SourceType.DEFAULT, "$base/playlist/$token/list.json", "$base/epg/", token, "", base, null),
            "user", uniq, null, null,
            object : ContentAccessTokenProvider { override fun get() = ContentAccessToken("tk") },
            SessionType.FULL, 0, 0
        )
    }
}

/** The default source, cached. */
internal val defaultSources = object : SourcesConfig {
    override fun isDefaultSourceEnabled() = true
    override fun isCustomSourceEnabled() = false
    override fun isCacheEnabled() = true
}
