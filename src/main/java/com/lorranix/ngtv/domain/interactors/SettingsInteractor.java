/*
 * Implements the settings screen's interactor contract on top of a SettingsRepository. Each setter
 * writes one flag through the repository, and each observe method returns the repository's stream
 * for that flag unchanged. Identifiers read for display have an auth marker removed. resetSettings
 * switches several flags off, then announces the reset through EventHelper.
 */
package com.lorranix.ngtv.domain.interactors;

import com.lorranix.ngtv.domain.helpers.EventHelper;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import io.reactivex.Observable;

/**
 * The class mostly forwards to the repository. Only the user id, last uniq and reset methods add
 * logic.
 */
public class SettingsInteractor implements SettingsContract.SettingsInteractor {

    /**
     * The only state; every method, including resetSettings through the setters, ends in a call on
     * this repository.
     */
    private final SettingsContract.SettingsRepository repository;

    public SettingsInteractor(SettingsContract.SettingsRepository repository) {
        this.repository = repository;
    }

    /**
     * The observe methods return raw Observables exactly as the repository supplies them; no
     * element type, threading or filtering is added here.
     */
    @Override
    public Observable observeDebugLoggerPermitted() {
        return repository.observeDebugLoggerPermitted();
    }

    @Override
    public Observable observeFullScreenEnabled() {
        return repository.observeFullScreenEnabled();
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        repository.setAutoUpdate(autoUpdate);
    }

    @Override
    public void setDebugLoggerPermitted(boolean enabled) {
        repository.setDebugLoggerPermitted(enabled);
    }

    @Override
    public void setGrandmaMode(boolean enabled) {
        repository.setGrandmaMode(enabled);
    }

    @Override
    public void setCorrectServerTime(boolean enabled) {
        repository.setCorrectServerTime(enabled);
    }

    @Override
    public void setDebugModeEnabled(boolean enabled) {
        repository.setDebugModeEnabled(enabled);
    }

    @Override
    public void setFullScreenEnabled(boolean enabled) {
        repository.setFullScreenEnabled(enabled);
    }

    @Override
    public Observable observeDebugModeEnabled() {
        return repository.observeDebugModeEnabled();
    }

    @Override
    public void setLitePlayerEnabled(boolean enabled) {
        repository.setLitePlayerEnabled(enabled);
    }

    @Override
    public String getClientIp() {
        // Unlike the user id and last uniq, the client IP is returned without any marker removal.
        return repository.getClientIp();
    }

    @Override
    public Observable observeLitePlayerEnabled() {
        return repository.observeLitePlayerEnabled();
    }

    @Override
    public String getUserId() {
        // String.replace removes every occurrence of the marker, not just a prefix, so
        // "AuthByIP12345" becomes "12345"; a null id from the repository throws
        // NullPointerException here.
        return repository.getUserId().replace("AuthByIP","");
    }

    @Override
    public Observable observeCorrectServerTime() {
        return repository.observeCorrectServerTime();
    }

    @Override
    public void setStartAfterBootEnabled(boolean enabled) {
        repository.setStartAfterBootEnabled(enabled);
    }

    @Override
    public Observable observeStartAfterBootEnabled() {
        return repository.observeStartAfterBootEnabled();
    }

    @Override
    public Observable observeGrandmaMode() {
        return repository.observeGrandmaMode();
    }

    @Override
    public Observable observeShowCurrentProgramEnabled() {
        return repository.observeShowCurrentProgramEnabled();
    }

    @Override
    public Observable observeAutoUpdate() {
        return repository.observeAutoUpdate();
    }

    @Override
    public void setShowCurrentProgramEnabled(boolean enabled) {
        repository.setShowCurrentProgramEnabled(enabled);
    }

    /**
     * The same marker stripping is applied to the last uniq.
     */
    @Override
    public String getLastSuccesfullUniq() {
        // An id that contains no marker is returned unchanged, and a null value throws
        // NullPointerException as in getUserId.
        return repository.getLastSuccesfullUniq().replace("AuthByIP","");
    }

    /**
     * This resets only six flags. Auto-update, the debug logger permission and server time
     * correction keep their values.
     */
    @Override
    public void resetSettings() {
        // The flags are cleared through this class's own setters in this fixed order; if one
        // throws, the flags after it and the reset event are skipped.
        setStartAfterBootEnabled(false);
        setFullScreenEnabled(false);
        setLitePlayerEnabled(false);
        setShowCurrentProgramEnabled(false);
        setGrandmaMode(false);
        setDebugModeEnabled(false);
        // The event is raised only after all six setters have returned.
        EventHelper.handleEvent("RESET_SETTINGS");
    }
}
