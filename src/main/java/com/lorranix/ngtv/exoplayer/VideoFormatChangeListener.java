/*
 * Callback receiving the new video format plus every video track paired with its support level.
 */
package com.lorranix.ngtv.exoplayer;

import android.util.Pair;

import androidx.media3.common.Format;

import java.util.ArrayList;

interface VideoFormatChangeListener {
    void onVideoFormatChanged(Format currentFormat, ArrayList<Pair<Integer, Format>> supportedVideoFormats);
}
