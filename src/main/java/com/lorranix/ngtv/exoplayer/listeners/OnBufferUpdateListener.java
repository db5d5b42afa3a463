/*
 * Callback for buffering progress: buffered position, buffered percent, and end of updates.
 */
package com.lorranix.ngtv.exoplayer.listeners;

public interface OnBufferUpdateListener {

    void onBufferedPositionUpdate(long bufferedPosition);


    void onBufferPercentUpdate(int bufferPercent);

    void onBufferUpdateFinished();


}
