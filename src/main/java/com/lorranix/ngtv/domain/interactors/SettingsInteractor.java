package com.lorranix.ngtv.domain.interactors;

import com.lorranix.ngtv.domain.helpers.EventHelper;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import io.reactivex.Observable;

/**
 * The class mostly forwards to the repository. Only the IP address, speed and reset methods add
 * logic.
 */
public class SettingsInteractor implements SettingsContract.SettingsInteractor {

    private final SettingsContract.SettingsRepository repository;

    public SettingsInteractor(SettingsContract.SettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable observeSpeedTest() {
        return repository.observeSpeedTest();
    }

    @Override
    public Observable observeIpAddress() {
        return repository.observeIpAddress();
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        repository.setAutoUpdate(autoUpdate);
    }

    @Override
    public void setNotificationsEnabled(boolean notificationsEnabled) {
        repository.setNotificationsEnabled(notificationsEnabled);
    }

    @Override
    public void setParentalControl(boolean parentalControl) {
        repository.setParentalControl(parentalControl);
    }

    @Override
    public void setSubtitlesEnabled(boolean subtitlesEnabled) {
        repository.setSubtitlesEnabled(subtitlesEnabled);
    }

    @Override
    public void setHdEnabled(boolean hdEnabled) {
        repository.setHdEnabled(hdEnabled);
    }

    @Override
    public void setAdultContent(boolean adultContent) {
        repository.setAdultContent(adultContent);
    }

    @Override
    public Observable observeLanguage() {
        return repository.observeLanguage();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        repository.setAutoPlay(autoPlay);
    }

    @Override
    public String getHost() {
        return repository.getHost();
    }

    @Override
    public Observable observeSessionState() {
        return repository.observeSessionState();
    }

    @Override
    public String getIpAddress() {
        return repository.getIpAddress().replace("AuthByIP","");
    }

    @Override
    public Observable observeSpeed() {
        return repository.observeSpeed();
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        repository.setDebugMode(debugMode);
    }

    @Override
    public Observable observeDeviceState() {
        return repository.observeDeviceState();
    }

    @Override
    public Observable observeMacAddress() {
        return repository.observeMacAddress();
    }

    @Override
    public Observable observeVersion() {
        return repository.observeVersion();
    }

    @Override
    public Observable observeTimeZone() {
        return repository.observeTimeZone();
    }

    @Override
    public void setSecureMode(boolean secureMode) {
        repository.setSecureMode(secureMode);
    }

    /**
     * The same marker stripping is applied to the speed text.
     */
    @Override
    public String getSpeed() {
        return repository.getSpeed().replace("AuthByIP","");
    }

    /**
     * This resets only six flags. Auto-update, notifications and subtitles keep their values.
     */
    @Override
    public void clearCache() {
        setDebugMode(false);
        setAdultContent(false);
        setAutoPlay(false);
        setSecureMode(false);
        setParentalControl(false);
        setHdEnabled(false);
        // The event is raised only after all six setters have returned.
        EventHelper.handleEvent("RESET_SETTINGS");
    }
}
