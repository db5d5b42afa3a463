/*
 * Lists the display aspect modes, each carrying an int code equal to its ordinal.
 */
package com.lorranix.ngtv.exoplayer.video;

public enum AspectRatio {
    ASPECT_RATIO_16_9(0),
    ASPECT_RATIO_4_3(1),
    HORIZONTAL(2),
    VERTICAL(3),
    FIT(4),
    ORIGINAL(5);

    public int value;

    AspectRatio(int value) {
        this.value = value;
    }

    /**
     * Matches by ordinal; any value outside 0 to 5, such as -1 or 9, falls back to
     * ASPECT_RATIO_4_3.
     */
    public static AspectRatio fromOrdinal(int aspectRatio) {
        AspectRatio[] ratios = AspectRatio.values();
        for (int i = 0; i < ratios.length; i++) {
            if (ratios[i].ordinal() == aspectRatio)
                return ratios[i];
        }
        return ASPECT_RATIO_4_3;
    }
}
