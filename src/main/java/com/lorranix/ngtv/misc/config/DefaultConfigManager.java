/*
 * Holds one lazily created, process-wide RemoteConfig backed by Firebase Remote Config. Creating
 * the manager builds FireRemoteConfig, whose constructor sets a zero fetch interval, registers
 * defaults and starts an asynchronous fetch-and-activate, so the first getInstance call is what
 * kicks off the fetch. Reads go straight to Firebase and log each key and value. Until activation
 * finishes they return defaults or previously activated values.
 */
package com.lorranix.ngtv.misc.config;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorranix.ngtv.R;

import timber.log.Timber;

public class DefaultConfigManager {
    private static DefaultConfigManager instance;
    private RemoteConfig remoteConfig = new FireRemoteConfig();

    public static DefaultConfigManager getInstance() {
        if (instance == null)
            instance = new DefaultConfigManager();
        return instance;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    private static class FireRemoteConfig implements RemoteConfig {
        private FirebaseRemoteConfig firebaseConfig;

        public FireRemoteConfig() {
            firebaseConfig = FirebaseRemoteConfig.getInstance();

            // A zero minimum interval lets every fetch reach the server instead of reusing a
            // cached result.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0L)
                    .build();
            firebaseConfig.setConfigSettingsAsync(configSettings);
            firebaseConfig.setDefaultsAsync(R.xml.a);

            // Completion only logs the outcome and callers are not notified, so a value read
            // before it may differ from one read after.
            firebaseConfig.fetchAndActivate().addOnCompleteListener(task -> onFetchComplete(task));
        }

        private static void onFetchComplete(Task task) {
            if (task.isSuccessful()) {
                Timber.d("Fetch And Activate Succeeded");
            } else {
                Timber.d("Fetch Failed: %s", task.getException().getMessage());
            }
        }

        private void logValue(String key, String value) {
            Timber.d("Key: " + key + " value: " + value);
        }

        @Override
        public boolean getBoolean(String key) {
            // Firebase returns false for a key that has neither a default nor a fetched value.
            boolean value = firebaseConfig.getBoolean(key);
            logValue(key, Boolean.toString(value));
            return value;
        }

        @Override
        public String getString(String key) {
            String value = firebaseConfig.getString(key);
            logValue(key, value);
            return value;
        }
    }

    private static class StubRemoteConfig implements RemoteConfig {
        @Override
        public boolean getBoolean(String key) {
            return false;
        }

        @Override
        public String getString(String key) {
            return null;
        }
    }
}
