/*
 * Parental-control contract for a manager bound to an Activity. It checks passwords, stores a PIN
 * and locks. It answers per-channel block, unblock and play checks through Singles, and exposes
 * password and lock changes as Observables.
 */
package com.lorranix.ngtv.contracts;

import android.app.Activity;

import com.lorranix.ngtv.data.models.channel.ChannelItem;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ParentalControl {
    interface ParentalControlManager {

        /**
         * Names the action that a submitRequest call asks permission for.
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
        void unbindActivity();
        void submitRequest(RequestType requestType, String category, boolean remember);
        /**
         * isPasswordCorrect answers synchronously. The check methods below answer
         * per channel through a Single.
         */
        boolean isPasswordCorrect(String password);
        /**
         * A raw Single, so the value it emits reaches subscribers untyped.
         */
        Single checkBlock(ChannelItem channel);
        Single checkUnblock(ChannelItem channel);
        Single checkBlockedChannelPlay(ChannelItem channel);
        Observable<String> observePassword();
        Observable observeLocked();
        boolean isLocked();
        void lock();
        void release();
    }
}
