/*
 * Holds one entry of the resolution list: either a concrete Format with its labels and selection
 * flag, or the Auto entry, which has no format. A comparator orders entries by height, and
 * equality depends only on the format.
 */
package com.lorranix.ngtv.exoplayer.multi_resolution;

import androidx.media3.common.Format;

import java.util.Comparator;

public class VideoTrackItem {
    private Format format;
    private boolean auto;
    private String name;
    private String resolutionLabel;
    private boolean selected;

    public VideoTrackItem(String s, String abbreviation, Format format, boolean selected) {
        // Delegates with auto set to false, then fills in the label, format and selection that the
        // shorter constructor leaves unset.
        this(s, abbreviation, false);
        this.resolutionLabel = abbreviation;
        this.format = format;
        this.selected = selected;
    }

    public VideoTrackItem(String s, String abbreviation, boolean auto) {
        this.name = s;
        this.auto = auto;
    }

    public static VideoTrackItem createAuto() {
        // Builds the Auto entry through the constructor without a format, so getFormat returns
        // null for it.
        return new VideoTrackItem("Auto", "A", true);
    }

    public static Comparator byHeightDescending() {
        return new Comparator<VideoTrackItem>() {
            @Override
            public int compare(VideoTrackItem item1, VideoTrackItem item2) {
                return compareHeight(item1, item2);
            }
        };
    }

    /**
     * Subtracts a's height from b's, so taller formats sort first: a=720 and b=1080 gives 360,
     * which places 1080 before 720. Both items must have a format.
     */
    private static int compareHeight(VideoTrackItem a, VideoTrackItem b) {
        return b.getFormat().height - a.getFormat().height;
    }

    public String getName() {
        return name;
    }

    public Format getFormat() {
        return format;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof VideoTrackItem) {
            VideoTrackItem source = (VideoTrackItem) object;
            Format format = source.getFormat();
            // Only two items with non-null, equal formats are equal, so two Auto items never
            // compare equal.
            if (format != null && this.format != null) {
                return this.format.equals(format);
            }
        }
        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
