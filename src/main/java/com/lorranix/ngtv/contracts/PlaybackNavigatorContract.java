package com.lorranix.ngtv.contracts;

public interface PlaybackNavigatorContract {
    void openHomeMenuWithPaidChannels(int[] channelIds, int paidChannelId);

    boolean isChannelMenuOpen();
    boolean isPlaybackLocked();
    boolean isPlaybackOpen();

    boolean isSelectorOpen();
    boolean isActionOpened();
    boolean isAnyViewOpen();
    boolean isHomeMenuOpen();
    boolean isScreenOpen();

    void closeTopView();
    void openSelector();
    void setupStateListeners();
    void closeChannelMenu();
    void openHomeMenu();
    void showChannelList();
    void openChannelMenu();
    void openScreen();
    void refreshChannelMenu();
    void setActionOpened(boolean opened);
    void closeHomeMenu();

    void addListener(PlaybackNavigatorListener listener);
    void removeListener(PlaybackNavigatorListener listener);

    /**
     * Only opening and closing are pushed to listeners. Which view is open must be polled
     * through the is... queries above.
     */
    interface PlaybackNavigatorListener {
        void onViewOpened();
        void onViewClosed();
    }
}
