/*
 * Implements the custom playlist provider so that every request returns a Single that fails
 * immediately with a RuntimeException, whatever asset name is given.
 */
package com.lorranix.ngtv.feature;

import com.lorranix.ngtv.contracts.PlaylistContract;

import io.reactivex.Single;

public class MockCustomPlaylistRepository implements PlaylistContract.CustomPlaylistProvider {
    @Override
    public Single getCustomPlaylist(String assetName) {
        return Single.error(new RuntimeException("Stub"));
    }
}
