/*
 * Key-based read contract returning a boolean or string per key.
 */
package com.lorranix.ngtv.misc.config;

public interface RemoteConfig {

    interface HasRemoteConfig {
    }

    interface OnRemoteConfigUpdatedListener {

    }

    boolean getBoolean(String key);

    String getString(String key);

}
