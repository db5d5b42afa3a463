/*
 * Exposes FirebaseRemoteConfig.getInstance() as a no-argument function, so callers can take a
 * provider instead of the instance.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigProvider : () -> FirebaseRemoteConfig {
    override fun invoke(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
