package com.lorranix.ngtv.contracts;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Completable;

/**
 * Authenticator is what AuthActivity signs in through; its Listener declares no methods.
 */
public interface AuthContract {
    interface Authenticator {
        Completable authenticate(Activity activity);

        void handleAuthResult(int requestCode, int resultCode, Intent data);

        void detach(Activity activity);

        interface Listener {
        }
    }
}
