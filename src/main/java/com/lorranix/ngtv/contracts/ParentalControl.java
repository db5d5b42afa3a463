package com.lorranix.ngtv.contracts;

import android.app.Activity;

import com.lorranix.ngtv.data.models.channel.ChannelItem;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ParentalControl {
    interface ParentalControlManager {

        /**
         * These are the request kinds accepted by submitRequest.
         */
        enum RequestType {
            Play,
            Block,
            Unblock,
            ChangePlaylist
        }

        void bindActivity(Activity activity);
        boolean verifyPassword(String enteredPassword, String storedEncoded);
        void setPin(String pin);
        void unlockAll();
        void submitRequest(RequestType requestType, String category, boolean remember);
        /**
         * isBlockedCategory answers synchronously by category name. The check methods below answer
         * per channel through a Single.
         */
        boolean isBlockedCategory(String channelCategory);
        Single checkBlocked(ChannelItem channel);
        Single checkPlayAccess(ChannelItem channel);
        Single checkChangeAccess(ChannelItem channel);
        Observable<String> observeResults();
        Observable observeBlockedChannels();
        boolean isLocked();
        void lock();
        void release();
    }
}
