/*
 * Implements the custom EPG provider so that every request returns a Single that fails immediately
 * with a RuntimeException, whatever asset name is given.
 */
package com.lorranix.ngtv.feature;

import com.lorranix.ngtv.contracts.EpgContract;

import io.reactivex.Single;

public class MockCustomEpgRepository implements EpgContract.CustomEpgProvider {
    @Override
    public Single getCustomEpg(String assetName) {
        return Single.error(new RuntimeException("Stub"));
    }
}
