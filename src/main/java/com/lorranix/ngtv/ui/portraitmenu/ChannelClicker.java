/*
 * Callback the channel list uses to report info-button presses and channel picks.
 */
package com.lorranix.ngtv.ui.portraitmenu;

import com.lorranix.ngtv.data.models.channel.ChannelItem;

public interface ChannelClicker {

    public void onChannelInfoClick(ChannelItem channel);
    public void onChannelClick(ChannelItem channel);
}
