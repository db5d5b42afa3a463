package com.lorranix.ngtv.contracts;

public interface PlaybackNavigatorContract {
    void setTracks(int[] to, int from);

    boolean isPlaying();
    boolean hasNext();
    boolean canSeek();

    boolean isLive();
    boolean isFullscreen();
    boolean isPaused();
    boolean isReady();
    boolean isBuffering();

    void play();
    void pause();
    void stop();
    void next();
    void prepare();
    void rewind();
    void reset();
    void fastForward();
    void skip();
    void setMuted(boolean muted);
    void toggleFullscreen();

    void addListener(PlaybackNavigatorListener listener);
    void removeListener(PlaybackNavigatorListener listener);

    /**
     * Only start and stop are pushed to listeners. Pause, buffering and readiness must be polled
     * through the is... queries above.
     */
    interface PlaybackNavigatorListener {
        void onPlaybackStarted();
        void onPlaybackStopped();
    }
}
