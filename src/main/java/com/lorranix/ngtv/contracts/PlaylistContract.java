/*
 * Two playlist sources, a default one and one loaded from a URL. Each emits the full channel list
 * once as a Single.
 */
package com.lorranix.ngtv.contracts;

import com.lorranix.ngtv.data.models.channel.ChannelItem;

import io.reactivex.Single;

import java.util.List;

public interface PlaylistContract {
    interface DefaultPlaylistProvider {
        Single<List<ChannelItem>> getDefaultPlaylist();
    }

    interface CustomPlaylistProvider {
        Single<List<ChannelItem>> getCustomPlaylist(String url);
    }
}
