/*
 * Turns a loaded TVSession into the core Session. createSession picks the uniq value to record,
 * reading the auth database when needed, and then buildSession fills a Session.Builder.
 * buildContentHolder supplies the playlist and EPG links and moves them onto the custom CDN when
 * the config forces it.
 */
package com.lorranix.omegatv.auth.ui

import com.lorranix.core.AuthConfig
import com.lorranix.core.ContentHolder
import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.core.SourceType
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import com.lorranix.omegatv.auth.di.AuthDatabase
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.domain.model.TypePromo
import com.lorranix.omegatv.auth.misc.UserAgentProvider

object SessionCreator {

    private fun buildSession(
        tvSession: TVSession,
        authConfig: AuthConfig,
        info: String,
        userAgentProvider: UserAgentProvider,
    ): Session {
        // The user id is always uniqDevice; only the last successful uniq uses the value picked in
        // createSession.
        val sessionBuilder = Session.Builder()
            .setContentHolder(buildContentHolder(tvSession, authConfig))
            .setUserId(tvSession.uniqDevice)
            .setLastSucesfullUniq(info)
            .setClientIP(tvSession.clientIP)
            .setCompanyInfo(tvSession.companyInfo)
            .setAccessTokenProvider(HLSContentAccessTokenProvider(tvSession.uniqDevice, tvSession.token, userAgentProvider))

        // Without a promo, the session type, timeout and display days keep the builder's defaults;
        // a promo type other than BIG or PAUSED maps to SMALL_PROMO.
        if (tvSession.promo != null) {

            val sessionType = when (tvSession.promo.type) {
                TypePromo.BIG -> SessionType.BIG_PROMO
                TypePromo.PAUSED -> SessionType.PAUSED
                else -> SessionType.SMALL_PROMO
            }

            sessionBuilder
                .setSessionType(sessionType)
                .setSessionTimeout(tvSession.promo.intervalShowMessage)
                .setDisplayTimeoutDays(tvSession.promo.daysLeft)
        }

        return sessionBuilder.build()
    }

    private fun buildContentHolder(tvSession: TVSession, authConfig: AuthConfig): ContentHolder {
        var playlistUrl = tvSession.dataSource.playlistUrl
        var epgUrl = tvSession.dataSource.epgUrl

        val customCdn = tvSession.dataSource.customCdn
        val timeshiftCdn = tvSession.dataSource.timeshiftCdn

        // Replace the scheme and host of both links with the custom CDN
        if (authConfig.isForceUseCustomCdn && customCdn != null) {
            playlistUrl = "(https?://).*?(?=/)".toRegex().replace(playlistUrl, customCdn)
            epgUrl = "(https?://).*?(?=/)".toRegex().replace(epgUrl, customCdn)
        }

        // A missing custom CDN becomes an empty string, and a missing timeshift CDN falls back to
        // LOCAL_SERVER_URL.
        return ContentHolder(
            SourceType.DEFAULT,
            playlistUrl,
            epgUrl,
            tvSession.dataSource.playlistToken,
            customCdn ?: "",
            timeshiftCdn ?: LOCAL_SERVER_URL,
            tvSession.archiveKinozal?.baseUrl
        )
    }

    fun createSession(
        tvSession: TVSession,
        authDatabase: AuthDatabase,
        userAgentProvider: UserAgentProvider,
        authConfig: AuthConfig
    ) : Session {

        // An 8-character device id is swapped for the uniq of the first stored auth info row, read
        // with blockingGet so the calling thread waits; with no rows the value is "FAILOVER". An
        // id of any other length is used as is.
        val info: String = if (tvSession.uniqDevice.length == 8) {
            val authInfoList = authDatabase.authDao().fetchAuthInfo().blockingGet()

            if (authInfoList.isNotEmpty()) {
                authInfoList[0].uniq
            } else {
                "FAILOVER"
            }
        } else {
            tvSession.uniqDevice
        }

        return buildSession(tvSession, authConfig, info, userAgentProvider)
    }

}
