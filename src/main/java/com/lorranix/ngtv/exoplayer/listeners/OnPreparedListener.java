/*
 * No-argument callback for the prepared event.
 */
package com.lorranix.ngtv.exoplayer.listeners;

public interface OnPreparedListener {
    void onPrepared();
}
