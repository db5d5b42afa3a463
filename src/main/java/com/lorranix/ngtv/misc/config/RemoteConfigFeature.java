/*
 * Adapts one remote config key to the Feature contract. isEnabled reads the key as a boolean and
 * getStringValue reads it as a string, both through the shared DefaultConfigManager on every call,
 * so results follow the latest activated values.
 */
package com.lorranix.ngtv.misc.config;

import android.content.Context;

import com.lorranix.ngtv.misc.features.Feature;

import org.jetbrains.annotations.NotNull;

public class RemoteConfigFeature implements Feature {

    private final String mKey;

    protected RemoteConfigFeature(String key) {
        mKey = key;
    }

    public static RemoteConfigFeature fromKey(String key) {
        return new RemoteConfigFeature(key);
    }

    public String getStringValue(@NotNull Context context) {
        return DefaultConfigManager.getInstance().getRemoteConfig().getString(mKey);
    }

    @Override
    public boolean isEnabled(@NotNull Context context) {
        return DefaultConfigManager.getInstance().getRemoteConfig().getBoolean(mKey);
    }
}
