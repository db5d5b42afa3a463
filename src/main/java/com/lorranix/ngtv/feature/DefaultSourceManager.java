/*
 * Answers source queries for the default source type from the current session's content holder. It
 * gives the channels URL as the source URL, the playlist URL as the source ID, and a per-channel
 * URL for each channel. Each lookup reads sessionManager.getSession() again and returns null or
 * false when there is no session. The remaining queries return fixed values.
 */
package com.lorranix.ngtv.feature;

import com.lorranix.core.SessionManager;
import com.lorranix.core.SourceType;
import com.lorranix.ngtv.contracts.SourceContract;

public class DefaultSourceManager implements SourceContract.SourceManager {
    private final SessionManager sessionManager;

    public DefaultSourceManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public String getSourceName() {
        return "";
    }

    @Override
    public SourceType getSourceType() {
        return SourceType.DEFAULT;
    }

    @Override
    public String getSourceUrl() {
        if (sessionManager.getSession() != null) {
            return sessionManager.getSession().getContentHolder().getChannelsUrl();
        } else
            return null;
    }

    @Override
    public boolean isSourceConfigured() {
        // Reports not configured whether or not a session exists.
        return false;
    }

    @Override
    public boolean isSourceAvailable() {
        if (sessionManager.getSession() != null) {
            // Available only when a session exists and its channels URL is non-empty.
            return !sessionManager.getSession().getContentHolder().getChannelsUrl().isEmpty();
        } else
            return false;
    }

    @Override
    public String getSourceId() {
        if (sessionManager.getSession() != null) {
            // The playlist URL serves as this source's identifier.
            return sessionManager.getSession().getContentHolder().getPlaylistUrl();
        } else
            return null;
    }

    @Override
    public String getSourceTitle(SourceType type) {
        return "";
    }

    @Override
    public String getSourceLabel(SourceType type) {
        return null;
    }

    @Override
    public void addConfigurationChangeListener(SourceContract.OnSourceConfigurationChangeListener listener) {

    }

    @Override
    public String getChannelSource(int channelId) {
        if (sessionManager.getSession() != null) {
            return sessionManager.getSession().getContentHolder().getChannelUrl(channelId);
        } else
            return null;
    }

    @Override
    public String getCurrentSourcePath() {
        return "";
    }


}
