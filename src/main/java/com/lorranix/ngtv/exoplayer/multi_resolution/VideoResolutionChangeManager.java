/*
 * Keeps the video formats the track selector reports, keyed by pixel height, along with the user's
 * preferred height, and turns them into a resolution list and state callbacks. attach registers
 * this object as the VideoView's track listener and clears all state. Each onVideoTracksChanged
 * refills the map and notifies the Callback, and getTrackItems builds the list a UI can show from
 * that map. selectTrack and setPreferredResolution send the chosen height to the VideoView and
 * then notify. release unregisters the listener and drops the view and the callback.
 */
package com.lorranix.ngtv.exoplayer.multi_resolution;

import androidx.media3.common.Format;
import androidx.media3.ui.TrackNameProvider;

import com.lorranix.ngtv.exoplayer.CustomTrackSelector;
import com.lorranix.ngtv.exoplayer.VideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoResolutionChangeManager implements CustomTrackSelector.TrackSelectorVideoListener {

    public interface Callback {
        void onTrackStateChanged(int currentResolution, boolean isAutoResolution, boolean hasSupportedTracks);
    }

    /**
     * Keys are heights, so two formats of equal height share one entry and the one later in the
     * track list wins.
     */
    private final Map formatsByHeight = new HashMap();
    private final TrackNameProvider nameProvider;
    private Format format;
    private Callback callback = null;
    /**
     * A value of 0 means automatic selection, and a positive value is a fixed height; reset sets
     * -1, which is neither, so isAuto is false until a selection is made.
     */
    private int preferredHeight = 0;
    private int currentHeight = 0;
    private VideoView videoView;

    public VideoResolutionChangeManager(TrackNameProvider nameProvider) {
        this.nameProvider = nameProvider;
    }

    private void reset() {
        currentHeight = -1;
        preferredHeight = -1;
        formatsByHeight.clear();
    }

    private String getTrackName(Format format) {
        return getHeightLabel(format);
    }

    private String getHeightLabel(Format format) {
        // Falls back to "UNK" when there is no format or its height is not positive; upper-casing
        // does not change a string of digits.
        String label = "UNK";
        if (format != null) {
            if (format.height > 0) {
                label = String.valueOf(format.height);
            }
        }
        return label.toUpperCase();
    }

    private boolean isAuto() {
        return preferredHeight == 0;
    }

    private boolean hasMultipleTracks() {
        return formatsByHeight.size() > 1;
    }

    /**
     * A positive preferred height is reported as is; in auto mode the current height is reported
     * if known; otherwise -1. For example, preferred 0 and current 720 reports 720, and preferred
     * -1 after reset reports -1. Auto is reported only when more than one height is available.
     */
    private void notifyCallback() {
        int resolution = -1;
        if (preferredHeight > 0)
            resolution = preferredHeight;
        else if (preferredHeight == 0 && currentHeight > 0)
            resolution = currentHeight;
        if (callback != null) {
            callback.onTrackStateChanged(
                    resolution,
                    isAuto() && hasMultipleTracks(),
                    hasMultipleTracks()
            );
        }
    }

    @Override
    public void onVideoDisabled() {
        // The map is emptied before the callback, so the callback always receives -1 and no
        // multiple tracks.
        formatsByHeight.clear();
        if (callback != null) {
            callback.onTrackStateChanged(
                    -1,
                    isAuto(),
                    hasMultipleTracks()
            );
        }
    }

    @Override
    public void onVideoTracksChanged(Format currentTrackFormat, ArrayList tracks) {
        // currentTrackFormat is read without a null check, so the caller must pass a format.
        this.currentHeight = currentTrackFormat.height;
        this.format = currentTrackFormat;

        formatsByHeight.clear();
        Iterator iterator = tracks.iterator();
        while (iterator.hasNext()) {
            Format format = (Format) iterator.next();
            formatsByHeight.put(format.height, format);
        }
        notifyCallback();
    }

    public void attach(VideoView videoView) {
        this.videoView = videoView;

        videoView.setTrackSelectorVideoListener(this);

        reset();
    }

    /**
     * Builds the list highest resolution first, prepends an Auto entry when two or more heights
     * exist, and marks a lone entry as selected. With heights {1080, 720} and preferred 0 the
     * result is [Auto (selected), 1080, 720]. When the map is empty it falls back to the last
     * current format as a single selected entry.
     */
    public List getTrackItems() {
        List studioItems = new ArrayList();
        Iterator heightNumbers = formatsByHeight.values().iterator();

        while (heightNumbers.hasNext()) {
            Format format = (Format) heightNumbers.next();
            boolean selected = (format.height == this.preferredHeight);

            VideoTrackItem currentItem = new VideoTrackItem(getTrackName(format), getHeightLabel(format), format, selected);
            studioItems.add(currentItem);
        }
        // Sorting happens before Auto is added because the comparator reads each item's format,
        // and Auto has none.
        Collections.sort(studioItems, VideoTrackItem.byHeightDescending());
        if (this.hasMultipleTracks()) {
            VideoTrackItem autoItem = VideoTrackItem.createAuto();
            autoItem.setSelected(this.isAuto());
            studioItems.add(0, autoItem);
        }

        if (studioItems.size() == 1) {
            ((VideoTrackItem) studioItems.get(0)).setSelected(true);
        }
        if (studioItems.isEmpty() && format != null) {
            studioItems.add(new VideoTrackItem(getTrackName(format), getHeightLabel(format), format, true));
        }
        return studioItems;
    }

    public void setPreferredHeight(int height) {

        // Does nothing until a view is attached, and does not notify on its own; selectTrack
        // notifies after calling it.
        if (videoView == null)
            return;
        videoView.setPreferredResolutionVideo(height);
        preferredHeight = height;
    }

    public void selectTrack(VideoTrackItem track) {
        if (null == track) {
            return;
        }

        if (track.isAuto()) {
            this.preferredHeight = 0;
            // This branch calls the view directly, so attach must come before selecting Auto.
            this.videoView.setPreferredResolutionVideo(0);
            notifyCallback();
        } else {
            setPreferredHeight(track.getFormat().height);
            notifyCallback();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Unlike setPreferredHeight, this has no view check and needs attach first.
     */
    public void setPreferredResolution(int height) {
        preferredHeight = height;
        videoView.setPreferredResolutionVideo(height);
        notifyCallback();
    }

    public void release() {
        if (videoView != null)
            videoView.setTrackSelectorVideoListener(null);
        this.videoView = null;
        this.callback = null;
        reset();
    }
}
