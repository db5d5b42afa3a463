package com.lorranix.ngtv.contracts;

import io.reactivex.Single;

/**
 * Both providers answer through a Single: one playlist or one error per subscription.
 */
public interface PlaylistContract {
    interface DefaultPlaylistProvider {
        Single getDefaultPlaylist();
    }

    interface CustomPlaylistProvider {
        Single getCustomPlaylist(String url);
    }
}
