/*
 * Entry in an audio-track list: a Format with full and short labels, a fixed default flag, and
 * mutable current and available flags. Equality and hashing use only the track, so items wrapping
 * the same Format are equal whatever their labels or flags. The nested Label carries the label
 * pair into the constructors.
 */
package com.lorranix.ngtv.exoplayer.multi_language;

import androidx.media3.common.Format;

import java.util.Objects;

public class AudioTrackItem {

    private final Format track;
    private final String labelShort;
    private final String labelFull;
    private final boolean isDefault;
    /**
     * Stays true until setAvailable changes it; AudioChangeManager clears it for tracks sharing
     * the current track's language.
     */
    private boolean isAvailable = true;
    private boolean isCurrent;

    /**
     * The default item has a null track, so by equals every default item equals every other.
     */
    public static AudioTrackItem createDefaultItem() {
        return new AudioTrackItem("--", "--", null, true);
    }

    public AudioTrackItem(Label label, Format track, boolean isDefault) {
        this(label.labelFull, label.labelShort, track, isDefault, false);
    }

    public AudioTrackItem(Label label, Format track, boolean isDefault, boolean isCurrent) {
        this(label.labelFull, label.labelShort, track, isDefault, isCurrent);
    }

    public AudioTrackItem(String labelFull, String labelShort, Format track, boolean isDefault) {
        this(labelFull, labelShort, track, isDefault, false);
    }

    public AudioTrackItem(String labelFull, String labelShort, Format track, boolean isDefault, boolean isCurrent) {
        this.labelFull = labelFull;
        this.labelShort = labelShort;
        this.track = track;
        this.isDefault = isDefault;
        this.isCurrent = isCurrent;
    }

    public String getLabelFull() {
        return labelFull;
    }

    public String getLabelShort() {
        return labelShort;
    }

    public Format getTrack() {
        return track;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        AudioTrackItem that = (AudioTrackItem) other;
        return Objects.equals(track, that.track);
    }

    @Override
    public int hashCode() {
        return Objects.hash(track);
    }

    public static class Label {
        String labelFull;
        String labelShort;

        public Label(String labelFull, String labelShort) {
            this.labelFull = labelFull;
            this.labelShort = labelShort;
        }

        public Label(String labelFull) {
            // The short label is the first three characters uppercased, e.g. "English" gives
            // "ENG"; a string shorter than three characters, e.g. "de", is kept as is and not
            // uppercased.
            this(labelFull, labelFull.length() >= 3 ? labelFull.substring(0, 3).toUpperCase() : labelFull);
        }
    }
}
