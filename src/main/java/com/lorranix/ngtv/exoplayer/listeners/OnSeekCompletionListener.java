/*
 * No-argument callback for the end of a seek.
 */
package com.lorranix.ngtv.exoplayer.listeners;

public interface OnSeekCompletionListener {
    void onSeekCompleted();
}
