/*
 * Preference contracts grouped by area. Playback keeps the last watched channel and category plus
 * saved per-channel states. Settings pairs flags with Observables that watch them. Other groups
 * hold the password, permission, first-launch, navigation bar and guide flags, and several groups
 * declare no methods.
 */
package com.lorranix.ngtv.contracts;

import com.lorranix.ngtv.data.models.playback.PlaybackPersistState;
import com.lorranix.omegatv.auth.domain.model.LicenseInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface PreferencesContract {
    interface PlaybackPreferences {
        void setLastCategoryChannelName(String name);
        String getLastWatchedChannelUrl();
        void clearLastCategory();
        void clearLastWatchedChannel();

        int getLastWatchedChannelId();
        void setLastWatchedChannelId(int channelId);
        void savePlaybackState(PlaybackPersistState state);
        /**
         * States are keyed by Integer. setPlaybackStates takes a whole map, while
         * savePlaybackState takes one state at a time.
         */
        Map<Integer, PlaybackPersistState> getPersistedStates();
        void setPlaybackStates(Map<Integer, PlaybackPersistState> states);
        int getLastCategoryChannelId();
        void setLastCategoryChannelId(int categoryId);
        void setLicense(LicenseInfo licenseInfo);
        void setLastWatchedChannelUrl(String url);
        String getLastCategoryChannelName();
    }

    interface AuthPreferences {
    }

    interface SettingsPreferences {
        /**
         * The observe methods return raw Observables, so emitted items are untyped and subscribers
         * must cast them.
         */
        Observable observeDebugModeEnabled();
        void setDebugModeEnabled(boolean enabled);
        Observable observeLitePlayerEnabled();
        void setShowCurrentProgramEnabled(boolean enabled);
        void setStartAfterBootEnabled(boolean enabled);
        boolean isStartAfterBootEnabled();
        boolean isDebugLoggerPermitted();
        void setLitePlayerEnabled(boolean enabled);
        Observable observeFullScreenEnabled();
        boolean isFullScreenEnabled();
        void setFullScreenEnabled(boolean enabled);
        /**
         * isFullScreenDefaultSet and setFullScreenDefaultSet keep a separate flag beside the
         * full-screen flag itself.
         */
        boolean isFullScreenDefaultSet();
        void setDebugLoggerPermitted(boolean enabled);
        Observable observeShowCurrentProgramEnabled();
        Observable observeDebugLoggerPermitted();
        Observable observeStartAfterBootEnabled();
        void setFullScreenDefaultSet(boolean set);
    }

    interface PasswordPreferences {
        Observable observePassword();
        String getPassword();
        /**
         * The parameter name marks the value as already encoded; getPassword returns whatever
         * string was stored.
         */
        void setPassword(String passwordEncoded);
    }

    interface HomescreenChannelPreference {
    }

    interface PermissionPreferences {
        boolean isPermissionGranted();
        void setPermissionGranted(boolean permissionGranted);
    }

    interface ApplicationPreferences {
        boolean isSoftNavBar();
        boolean isFirstLaunch();
        void setFirstLaunch(boolean firstLaunch);
        void setSoftNavBar(boolean enabled);
    }

    interface GuidePreferences {
        void setGuideEnabled(boolean enabled);
        boolean isGuideEnabled();
    }

    interface MigrationPreferences {
    }
}
