/*
 * Keeps the audio formats reported through CustomTrackSelector.TrackSelectorAudioListener and
 * turns them into AudioTrackItem lists and short labels for a UI Callback. attach stores the
 * VideoView and registers this object as its audio listener. The listener methods refresh a
 * per-language map and the current format, then push the short label and whether more than one
 * language exists. Selecting an item writes a preferred language back to the VideoView. release
 * unregisters and clears the callback and map, after which selectAudioTrack does nothing until
 * attach is called again.
 */
package com.lorranix.ngtv.exoplayer.multi_language;

import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;

import com.lorranix.ngtv.exoplayer.CustomTrackSelector;
import com.lorranix.ngtv.exoplayer.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioChangeManager implements CustomTrackSelector.TrackSelectorAudioListener {

    /**
     * Format last reported as playing; null until onAudioFormatChanged runs.
     */
    private Format currentFormat;
    private Callback callback = null;
    /**
     * Keyed by language, so among supported formats sharing a language only the last one put is
     * kept; its size counts distinct languages, with a null language counting as one key.
     */
    private HashMap<String, Format> tracksByLanguage = new HashMap<>();
    private ExtendedTrackNameProvider trackNameProvider;
    private VideoView videoView;

    public AudioChangeManager(ExtendedTrackNameProvider nameProvider) {
        this.trackNameProvider = nameProvider;
    }

    private AudioTrackItem.Label createLabel(Format track) {
        return new AudioTrackItem.Label(
                track != null ? trackNameProvider.getTrackName(track) : "--",
                track != null ? trackNameProvider.getShortTrackName(track) : "--"
        );
    }

    private boolean hasMultipleLanguages() {
        return tracksByLanguage.size() > 1;
    }

    /**
     * Each item is flagged current when it equals the stored currentFormat, and unavailable when
     * it shares currentTrack's language; the second pair element is the last unavailable item, or
     * null if none matched.
     */
    private Pair<List<AudioTrackItem>, AudioTrackItem> buildItems(List<Format> formats, Format currentTrack) {
        List<AudioTrackItem> result = new ArrayList<>();
        AudioTrackItem firstAvailable = null;
        for (Format f : formats) {
            AudioTrackItem item = new AudioTrackItem(createLabel(f), f, false);
            item.setCurrent(item.getTrack().equals(currentFormat));
            // a track in the language of the current track is marked unavailable and reported separately
            item.setAvailable(!isSameLanguage(f, currentTrack));
            if (!item.isAvailable()) firstAvailable = item;
            result.add(item);
        }
        return new Pair<>(result, firstAvailable);
    }

    @Override
    public void onAudioDisabled() {
        tracksByLanguage.clear();
        // createLabel(null) yields "--" and the map was just emptied, so the callback always
        // receives false here.
        if (callback != null) callback.onAudioLabelChanged(createLabel(null).labelShort, hasMultipleLanguages());
    }

    @Override
    public void onAudioFormatChanged(Format format, ArrayList<Format> supportedFormats) {
        // Cleared before refilling so languages from an earlier set of formats do not linger.
        tracksByLanguage.clear();
        for (Format supportedFormat : supportedFormats) {
            tracksByLanguage.put(supportedFormat.language, supportedFormat);
        }
        currentFormat = format;
        if (callback != null) callback.onAudioLabelChanged(createLabel(format).labelShort, hasMultipleLanguages());
    }

    @Override
    public void onAudioFormatSelected(Format newFormat, Format currentFormat) {
        if (callback != null) callback.onAudioFormatChanged(newFormat, currentFormat);
    }

    @Override
    public void onAudioLanguagesChanged(List<Format> supportedTracks, Format currentFormat) {
        Pair<List<AudioTrackItem>, AudioTrackItem> result = buildItems(supportedTracks, currentFormat);
        if (callback != null) callback.onAudioItemsReady(result.first, result.second);
    }


    public void attach(VideoView videoView) {
        this.videoView = videoView;
        videoView.setTrackSelectorAudioListener(this);
    }

    public boolean isSameLanguage(Format f1, Format f2) {
        // Two nulls or the same instance count as the same language; Util.areEqual also treats two
        // null languages as equal.
        if (f1 == f2) return true;
        if (f1 == null || f2 == null) return false;
        return Util.areEqual(f1.language, f2.language);
    }

    public List<AudioTrackItem> getAudioTrackItems() {
        List<AudioTrackItem> items = new ArrayList<>();
        // With zero or one language, a single item is built from currentFormat and marked current;
        // if currentFormat is null it has "--" labels and a null track.
        if (!hasMultipleLanguages()) {
            items.add(new AudioTrackItem(createLabel(currentFormat), currentFormat, false, true));
            return items;
        }
        // HashMap iteration order is unspecified, so the order of the returned items is not
        // stable.
        for (Format t : tracksByLanguage.values()) {
            items.add(new AudioTrackItem(createLabel(t), t, false, isSameLanguage(t, currentFormat)));
        }
        return items;
    }

    public void selectAudioTrack(AudioTrackItem item) {
        if (videoView == null) return;
        if (item == null) return;
        // A default item passes an empty language and returns before the callback, so no label
        // update is sent for it.
        if (item.isDefault()) {
            videoView.setPreferredAudioLanguage("");
            return;
        }
        // A non-default item with a null track throws NullPointerException here.
        videoView.setPreferredAudioLanguage(item.getTrack().language);
        if (callback != null) callback.onAudioLabelChanged(item.getLabelShort(), hasMultipleLanguages());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Needs attach to have run first; videoView is null before that and after release.
     */
    public void setPreferredLanguage(String language) {
        videoView.setPreferredAudioLanguage(language);
    }

    public void release() {
        if (videoView != null) videoView.setTrackSelectorAudioListener(null);
        videoView = null;
        callback =  null;
        tracksByLanguage.clear();
    }


    public interface Callback {
        void onAudioItemsReady(List<AudioTrackItem> items, AudioTrackItem firstUnavailable);

        void onAudioLabelChanged(String audioCode, boolean hasMultipleTracks);

        void onAudioFormatChanged(Format newFormat, Format currentFormat);
    }
}
