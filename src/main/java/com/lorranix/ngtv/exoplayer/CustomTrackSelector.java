/*
 * Extends the media3 DefaultTrackSelector with audio-language cycling and a video size cap, and
 * also implements AnalyticsListener so the same object reacts to player events. The audio and
 * video input-format callbacks rebuild lists of the tracks the renderers report as handled, then
 * pass those lists and the new format to whichever listeners are set. selectNextAudioLanguage puts
 * the configured preferred codes first in the list of distinct audio languages and picks the one
 * after the current format. It writes that language into the selector parameters. Two flags loaded
 * from resources decide whether a selection first jumps to the top preferred language before
 * cycling.
 */
package com.lorranix.ngtv.exoplayer;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opting in to UnstableApi is needed because DefaultTrackSelector, AnalyticsListener and several
 * other media3 types used here are marked unstable.
 */
@OptIn(markerClass = UnstableApi.class)
public class CustomTrackSelector extends DefaultTrackSelector implements AnalyticsListener {

    /**
     * Callbacks for audio changes, set through setAudioListener; every call site skips the call
     * while no listener is set.
     */
    public interface TrackSelectorAudioListener {
        /**
         * The list passed is this selector's own audioFormats field, which is cleared and refilled
         * on later updates, so a listener that keeps the reference sees it change.
         */
        void onAudioFormatChanged(Format currentAudioFormat, ArrayList<Format> audioFormats);
        void onAudioDisabled();
        /**
         * Called after selectNextAudioLanguage has written a new language into the parameters.
         */
        void onAudioFormatSelected(Format currentAudioFormat, Format nextAudioFormat);
        /**
         * Called from the error retry path when more than one handled audio format exists, with
         * the refreshed list and the last known audio format.
         */
        void onAudioLanguagesChanged(List<Format> resultTrackTracks, Format currentAudioFormat);
    }

    /**
     * Callbacks for video changes, set through setVideoListener.
     */
    public interface TrackSelectorVideoListener {
        /**
         * Receives the new video input format and only the video formats the renderer reports as
         * handled.
         */
        void onVideoTracksChanged(Format currentVideoFormat, ArrayList<Format> videoFormats);
        void onVideoDisabled();
    }

    /**
     * Audio formats the audio renderer reports as FORMAT_HANDLED, in track-group then track order;
     * cleared and refilled by updateAudioFormats.
     */
    private final ArrayList<Format> audioFormats = new ArrayList<>();
    /**
     * Handled video formats only; refilled together with videoTrackSupport by updateVideoFormats.
     */
    private final ArrayList<Format> supportedVideoFormats = new ArrayList<>();
    /**
     * Every video track paired with its support level, handled or not.
     */
    private final ArrayList<Pair<Integer, Format>> videoTrackSupport = new ArrayList<>();
    /**
     * When true, the next chooseAudioFormat call may jump to the top preferred language instead of
     * cycling. It is cleared after each selection and restored from preferDefaultLanguage on every
     * audio input format change.
     */
    private boolean preferenceApplied;
    /**
     * Value that preferenceApplied is restored from. It starts from the resource flag, and the |=
     * in selectNextAudioLanguage keeps it true once it is true.
     */
    private boolean preferDefaultLanguage;
    /**
     * Configured language codes, normalized, most preferred first.
     */
    private String[] preferredLanguages;
    private TrackSelectorAudioListener audioListener;
    private TrackSelectorVideoListener videoListener;
    /**
     * Last audio format known to be playing or chosen; null until the first audio input format,
     * selection or matching setPreferredAudioLanguage call.
     */
    private Format currentAudioFormat;
    /**
     * Decides whether the error retry only notifies the listener (true, the initial value) or
     * switches language itself.
     */
    private boolean autoSelectLanguage = true;


    public CustomTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        super(context, trackSelectionFactory);
        loadLanguageConfig(context);
    }

    private void loadLanguageConfig(Context context) {
        // Each code is rewritten in place with Util.normalizeLanguageCode, so later comparisons
        // use the normalized form.
        String[] languages = context.getResources().getStringArray(R.array.preferredLanguageCodes);
        preferredLanguages = languages;
        for (int i = 0; i < preferredLanguages.length; ++i) {
            preferredLanguages[i] = Util.normalizeLanguageCode(preferredLanguages[i]);
        }
        // Both flags start from the same resource value; preferenceApplied is the one consumed and
        // cleared, preferDefaultLanguage the one it is restored from.
        preferenceApplied = context.getResources().getBoolean(R.bool.preferDefaultLanguage);
        preferDefaultLanguage = preferenceApplied;
    }

    /**
     * Returns the first renderer index whose type equals rendererType, or C.INDEX_UNSET when none
     * matches. Example: renderers [video, audio, text] searched for TRACK_TYPE_AUDIO give 1. The
     * Integer is unboxed for the comparison, so a null type throws NullPointerException.
     */
    public static int findRendererIndex(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo, Integer rendererType) {
        int rendererCount = mappedTrackInfo.getRendererCount();
        for (int i = 0; i < rendererCount; i++) {
            if (mappedTrackInfo.getRendererType(i) == rendererType) {
                return i;
            }
        }
        return C.INDEX_UNSET;
    }

    /**
     * The cause comes from PlaybackException.getCause() and may be null; a null cause fails every
     * instanceof test, so nothing is retried.
     */
    private void handlePlaybackError(Throwable cause) {
        // && binds tighter than ||. A retry happens on a stuck HLS playlist of any
        // kind, or on an InvalidResponseCodeException whose code is 510.
        if (cause instanceof HlsPlaylistTracker.PlaylistStuckException
                || cause instanceof HttpDataSource.InvalidResponseCodeException
                && ((HttpDataSource.InvalidResponseCodeException) cause).responseCode == 510)
            retryAudioSelection();
    }

    /**
     * Rebuilds audioFormats from the current mapped track info. Clearing first leaves the list
     * empty when no mapping exists yet, since getCurrentMappedTrackInfo returns null before the
     * first selection.
     */
    private void updateAudioFormats() {
        audioFormats.clear();
        final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }
        // rendererCount holds the audio renderer's index from findRendererIndex, used for both the
        // group lookup and the support query.
        final int rendererCount = findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_AUDIO);
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererCount);
        for (int i = 0; i < trackGroups.length; ++i) {
            for (int j = 0; j < trackGroups.get(i).length; ++j) {
                // Only fully handled tracks are kept; every other support level is dropped.
                if (mappedTrackInfo.getTrackSupport(rendererCount, i, j)
                        == C.FORMAT_HANDLED) {
                    Format format = trackGroups.get(i).getFormat(j);
                    audioFormats.add(format);
                }
            }
        }
    }

    /**
     * Works like updateAudioFormats but for the video renderer. It also records every track with
     * its support level, so a VideoFormatChangeListener can see unsupported tracks too.
     */
    private void updateVideoFormats() {
        supportedVideoFormats.clear();
        videoTrackSupport.clear();
        final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }
        final int rendererCount = findRendererIndex(mappedTrackInfo, C.TRACK_TYPE_VIDEO);
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererCount);
        for (int i = 0; i < trackGroups.length; ++i) {
            for (int j = 0; j < trackGroups.get(i).length; ++j) {
                Format format = trackGroups.get(i).getFormat(j);
                // The support value is one of the C.FORMAT_* levels reported for that renderer,
                // group and track.
                int support = mappedTrackInfo.getTrackSupport(rendererCount, i, j);
                // Every track is added here regardless of support, in group then track order.
                videoTrackSupport.add(new Pair<>(support, format));
                if (support == C.FORMAT_HANDLED) {
                    supportedVideoFormats.add(format);
                }
            }
        }
    }

    /**
     * Returns a copy of languages with any preferred codes present moved to the front in
     * preferredLanguages order, while the rest keep their relative order. Walking
     * preferredLanguages from the end and inserting at index 0 leaves the first preferred code in
     * front. Example: languages [fr, en, de] with preferred [de, en]: en moves first, giving [en,
     * fr, de], then de, giving [de, en, fr]. Matching uses equals, and remove drops only the first
     * occurrence.
     */
    private ArrayList reorderByPreference(ArrayList languages, String[] preferredLanguages) {
        final ArrayList result = new ArrayList(languages.size());
        result.addAll(languages);
        for (int i = preferredLanguages.length - 1; i >= 0; i--) {
            if (result.remove(preferredLanguages[i])) {
                // Move the preferred language to the front if present.
                result.add(0, preferredLanguages[i]);
            }
        }
        return result;
    }

    /**
     * Sets both the preferred audio and the preferred text language to the format's language;
     * setParameters makes the parent reselect tracks with them.
     */
    private void applyLanguage(Format format) {
        DefaultTrackSelector.Parameters.Builder parameters = buildUponParameters()
                .setPreferredAudioLanguage(format.language)
                .setPreferredTextLanguage(format.language);
        setParameters(parameters);
    }

    /**
     * Refreshes the audio list, and acts only when there is more than one handled audio format to
     * choose among.
     */
    private void retryAudioSelection() {
        updateAudioFormats();
        if (audioFormats.size() > 1) {
            if (autoSelectLanguage) {
                if (audioListener != null)
                    audioListener.onAudioLanguagesChanged(audioFormats, currentAudioFormat);
            } else {
                selectNextAudioLanguage();
            }
        }
    }

    /**
     * Returns a Pair of the chosen Format and its language. With several formats it picks the
     * first language after reordering when currentFormat is null. It also picks the first when
     * preferFirstLanguage is set and the current language is not already first. Otherwise it picks
     * the language after the current one, wrapping to the start. A null language on any format
     * used fails checkNotNull.
     */
    public Pair chooseAudioFormat(
            ArrayList audioFormats,
            String[] preferredLanguages,
            Format currentFormat,
            boolean preferFirstLanguage) {
        if (audioFormats.size() > 1) {
            String nextLanguage = null;
            final Map audioFormatMap = new HashMap<>();
            final ArrayList languages = new ArrayList(audioFormats.size());
            for (Format format : (ArrayList<Format>) audioFormats) {
                // Map keys are normalized, and a later format whose language normalizes to the
                // same key replaces the earlier one.
                audioFormatMap.put(Util.normalizeLanguageCode(Assertions.checkNotNull(format.language)), format);
                // The distinct list keeps first-seen order, which is the order that non-preferred
                // languages end up in.
                if (!languages.contains(format.language))
                    languages.add(format.language);
            }
            final ArrayList preferredLanguageList =
                    reorderByPreference(languages, preferredLanguages);
            if (currentFormat == null) {
                // With no current format, the front of the reordered list wins, so a preferred
                // language present in the streams is chosen first.
                nextLanguage = (String) preferredLanguageList.get(0);
                return new Pair(audioFormatMap.get(nextLanguage), nextLanguage);
            }
            final String language =
                    Util.normalizeLanguageCode(Assertions.checkNotNull(currentFormat.language));
            final int currentIndex = preferredLanguageList.indexOf(language);
            // currentIndex is -1 when the current language is not in the list; that also counts as
            // not first, so with preferFirstLanguage set the top language is chosen.
            if (currentIndex != 0 && preferFirstLanguage) {
                nextLanguage = (String) preferredLanguageList.get(0);
                return new Pair(audioFormatMap.get(nextLanguage), nextLanguage);
            }
            // Example with the list [de, en, fr]: current en is index 1, so next is 2 and fr is
            // chosen; current fr gives 3, which wraps to 0, so de is chosen. A missing current
            // language gives -1 + 1 = 0.
            int nextIndex = currentIndex + 1;
            if (nextIndex >= preferredLanguageList.size()) {
                // Rolling back to the first language of the list again.
                nextIndex = 0;
            }
            nextLanguage = (String) preferredLanguageList.get(nextIndex);
            return new Pair(audioFormatMap.get(nextLanguage), nextLanguage);
        } else {
            // Single-format case: audioFormats must not be empty here, since get(0) throws
            // IndexOutOfBoundsException on an empty list.
            return new Pair(
                    (Format) audioFormats.get(0),
                    Util.normalizeLanguageCode(Assertions.checkNotNull(((Format) audioFormats.get(0)).language)));
        }
    }

    /**
     * Switches audio to the next language in preference order. It needs at least two handled
     * formats; with fewer it returns without changing anything.
     */
    public void selectNextAudioLanguage() {
        updateAudioFormats();
        if (audioFormats.size() < 2) {
            return;
        }
        // preferenceApplied is passed as preferFirstLanguage, so the first call after an audio
        // format change can jump to the top preferred language instead of stepping on.
        final Pair result = chooseAudioFormat(audioFormats, preferredLanguages, currentAudioFormat, preferenceApplied);
        final Format chosenFormat = (Format) result.first;
        // The |= keeps preferDefaultLanguage true once preferenceApplied was true, and it must run
        // before preferenceApplied is cleared below.
        preferDefaultLanguage |= preferenceApplied;
        applyLanguage(chosenFormat);
        // Clearing makes further calls cycle. onAudioInputFormatChanged copies
        // preferDefaultLanguage back, so cycling lasts only until the next audio input format
        // change.
        preferenceApplied = false;
        // Setting this at once means a second call before the player reports the new format steps
        // on from the chosen format.
        currentAudioFormat = chosenFormat;
        if (audioListener != null)
            audioListener.onAudioFormatSelected(chosenFormat, chosenFormat);
    }

    /**
     * Sets only the preferred audio language, leaving the text language alone. It then points
     * currentAudioFormat at the first handled format whose language equals the argument exactly,
     * without normalization. A null language or no match leaves currentAudioFormat as it was.
     */
    public void setPreferredAudioLanguage(String language) {
        DefaultTrackSelector.Parameters.Builder parameters = buildUponParameters()
                .setPreferredAudioLanguage(language);
        setParameters(parameters);
        updateAudioFormats();
        for (Format format : audioFormats) {
            if (language != null && language.equals(format.language)) {
                currentAudioFormat = format;
                break;
            }
        }
    }

    /**
     * A positive height caps video width at twice the height and video height at 1.01 times it,
     * truncated. Example: 720 gives a cap of 1440 by 727. Zero or a negative value removes the
     * size limits.
     */
    public void setMaxVideoHeight(int maxHeight) {
        DefaultTrackSelector.Parameters.Builder builder = buildUponParameters();
        if (maxHeight > 0)
            builder.setMaxVideoSize(maxHeight * 2, (int) (maxHeight * 1.01));
        else
            builder.clearVideoSizeConstraints();
        setParameters(builder);
    }

    /**
     * Each analytics callback that only calls AnalyticsListener.super keeps the interface default.
     * Only audio and video disable, player error, and the audio and video input format callbacks
     * add logic.
     */
    @Override
    public void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
        AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);
    }

    @Override
    public void onAudioCodecError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onAudioCodecError(eventTime, error);
    }

    @Override
    public void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializationDurationMs);
    }

    @Override
    public void onAudioDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onAudioDecoderReleased(eventTime, decoderName);
    }

    /**
     * Forwards to the audio listener; the interface default is not called here.
     */
    @Override
    public void onAudioDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        if (audioListener != null) {
            audioListener.onAudioDisabled();
        }
    }

    @Override
    public void onAudioEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onAudioEnabled(eventTime, decoderCounters);
    }

    @Override
    public void onAudioPositionAdvancing(AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
        AnalyticsListener.super.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs);
    }

    @Override
    public void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int audioSessionId) {
        AnalyticsListener.super.onAudioSessionIdChanged(eventTime, audioSessionId);
    }

    @Override
    public void onAudioSinkError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onAudioSinkError(eventTime, error);
    }

    @Override
    public void onAudioTrackInitialized(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig) {
        AnalyticsListener.super.onAudioTrackInitialized(eventTime, audioTrackConfig);
    }

    @Override
    public void onAudioTrackReleased(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig) {
        AnalyticsListener.super.onAudioTrackReleased(eventTime, audioTrackConfig);
    }

    @Override
    public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        AnalyticsListener.super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    @Override
    public void onAvailableCommandsChanged(AnalyticsListener.EventTime eventTime, Player.Commands availableCommands) {
        AnalyticsListener.super.onAvailableCommandsChanged(eventTime, availableCommands);
    }

    @Override
    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        AnalyticsListener.super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    @Override
    public void onCues(AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
        AnalyticsListener.super.onCues(eventTime, cueGroup);
    }

    @Override
    public void onDeviceInfoChanged(AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
        AnalyticsListener.super.onDeviceInfoChanged(eventTime, deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(AnalyticsListener.EventTime eventTime, int volume, boolean muted) {
        AnalyticsListener.super.onDeviceVolumeChanged(eventTime, volume, muted);
    }

    @Override
    public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
    }

    @Override
    public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysLoaded(eventTime);
    }

    @Override
    public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRemoved(eventTime);
    }

    @Override
    public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmKeysRestored(eventTime);
    }

    @Override
    public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime);
    }

    @Override
    public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
    }

    @Override
    public void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onDrmSessionReleased(eventTime);
    }

    @Override
    public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        AnalyticsListener.super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
    }

    @Override
    public void onEvents(Player player, AnalyticsListener.Events events) {
        AnalyticsListener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onIsLoadingChanged(eventTime, isLoading);
    }

    @Override
    public void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
    }

    @Override
    public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
        AnalyticsListener.super.onLoadingChanged(eventTime, isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(AnalyticsListener.EventTime eventTime, long maxSeekToPreviousPositionMs) {
        AnalyticsListener.super.onMaxSeekToPreviousPositionChanged(eventTime, maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
        AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        AnalyticsListener.super.onMediaMetadataChanged(eventTime, mediaMetadata);
    }

    @Override
    public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        AnalyticsListener.super.onMetadata(eventTime, metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
        AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
        AnalyticsListener.super.onPlaybackStateChanged(eventTime, state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {
        AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason);
    }

    /**
     * Only the error's cause is examined, by handlePlaybackError.
     */
    @Override
    public void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        handlePlaybackError(error.getCause());
    }

    @Override
    public void onPlayerErrorChanged(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        AnalyticsListener.super.onPlayerErrorChanged(eventTime, error);
    }

    @Override
    public void onPlayerReleased(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onPlayerReleased(eventTime);
    }

    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int state) {
        AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, state);
    }

    @Override
    public void onPlaylistMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        AnalyticsListener.super.onPlaylistMetadataChanged(eventTime, mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, reason);
    }

    @Override
    public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        AnalyticsListener.super.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }

    @Override
    public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {
        AnalyticsListener.super.onRepeatModeChanged(eventTime, repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(AnalyticsListener.EventTime eventTime, long seekBackIncrementMs) {
        AnalyticsListener.super.onSeekBackIncrementChanged(eventTime, seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(AnalyticsListener.EventTime eventTime, long seekForwardIncrementMs) {
        AnalyticsListener.super.onSeekForwardIncrementChanged(eventTime, seekForwardIncrementMs);
    }

    @Override
    public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
        AnalyticsListener.super.onSeekStarted(eventTime);
    }

    @Override
    public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
        AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(AnalyticsListener.EventTime eventTime, boolean skipSilenceEnabled) {
        AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
        AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);
    }

    @Override
    public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {
        AnalyticsListener.super.onTimelineChanged(eventTime, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(AnalyticsListener.EventTime eventTime, TrackSelectionParameters parameters) {
        AnalyticsListener.super.onTrackSelectionParametersChanged(eventTime, parameters);
    }

    @Override
    public void onTracksChanged(AnalyticsListener.EventTime eventTime, Tracks tracks) {
        AnalyticsListener.super.onTracksChanged(eventTime, tracks);
    }

    @Override
    public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
    }

    @Override
    public void onVideoCodecError(AnalyticsListener.EventTime eventTime, Exception error) {
        AnalyticsListener.super.onVideoCodecError(eventTime, error);
    }

    @Override
    public void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializationDurationMs);
    }

    @Override
    public void onVideoDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
        AnalyticsListener.super.onVideoDecoderReleased(eventTime, decoderName);
    }

    /**
     * Forwards to the video listener when one is set; the interface default is not called.
     */
    @Override
    public void onVideoDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        if (videoListener != null)
            videoListener.onVideoDisabled();
    }

    @Override
    public void onVideoEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        AnalyticsListener.super.onVideoEnabled(eventTime, decoderCounters);
    }

    @Override
    public void onVideoFrameProcessingOffset(AnalyticsListener.EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
        AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, totalProcessingOffsetUs, frameCount);
    }

    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
        AnalyticsListener.super.onVolumeChanged(eventTime, volume);
    }

    /**
     * Replaces any earlier listener; null stops audio callbacks.
     */
    public void setAudioListener(TrackSelectorAudioListener audioListener) {
        this.audioListener = audioListener;
    }

    /**
     * Replaces any earlier listener; null stops video track callbacks.
     */
    public void setVideoListener(TrackSelectorVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    /**
     * Records the new audio input format as current and restores preferenceApplied from
     * preferDefaultLanguage. The next selectNextAudioLanguage may then jump back to the top
     * preferred language. The list is refreshed only when a listener is set, so without one
     * audioFormats can lag until another method refreshes it.
     */
    @Override
    public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
        currentAudioFormat = format;
        preferenceApplied = preferDefaultLanguage;
        if (audioListener != null) {
            updateAudioFormats();
            audioListener.onAudioFormatChanged(currentAudioFormat, audioFormats);
        }
    }

    /**
     * Overload taking a raw List of cues, passed straight to the interface default.
     */
    @Override
    public void onCues(AnalyticsListener.EventTime eventTime, List cues) {
        AnalyticsListener.super.onCues(eventTime, cues);
    }

    @Override
    public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime, int state) {
        AnalyticsListener.super.onDrmSessionAcquired(eventTime, state);
    }

    @Override
    public void onPositionDiscontinuity(
            EventTime eventTime,
            Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition,
            @Player.DiscontinuityReason int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }

    @Override
    public void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    /**
     * Refreshes both video lists before notifying either listener, so both get data from the
     * current mapping. The first listener gets only handled formats, the second every track with
     * its support level.
     */
    @Override
    public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
        updateVideoFormats();
        if (videoListener != null)
            videoListener.onVideoTracksChanged(format, supportedVideoFormats);
        if (videoFormatChangeListener != null)
            videoFormatChangeListener.onVideoFormatChanged(format, videoTrackSupport);
    }

    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        AnalyticsListener.super.onVideoSizeChanged(eventTime, videoSize);
    }

    /**
     * Optional listener for per-track support pairs; null until set, and skipped while null.
     */
    private VideoFormatChangeListener videoFormatChangeListener;

    /**
     * Replaces any earlier listener; null stops these callbacks.
     */
    public void setVideoFormatChangeListener(VideoFormatChangeListener listener) {
        videoFormatChangeListener = listener;
    }
}
