/*
 * Forwards key-value metadata to Firebase Crashlytics as custom keys, which it attaches to crash
 * reports.
 */
package com.lorranix.ngtv.domain.helpers.logger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.CompositeDisposable;

public final class MetadataAppLogger {

    private CompositeDisposable disposables = new CompositeDisposable();

    public void setCustomKey(String key, String metadata) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, metadata);
    }
}
