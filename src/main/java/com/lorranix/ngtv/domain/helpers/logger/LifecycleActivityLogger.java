/*
 * Writes one UI record for each activity lifecycle callback it receives after being registered
 * with an Application, for example UI:MainActivity->ON_RESUMED. Saving instance state is the one
 * callback that logs nothing.
 */
package com.lorranix.ngtv.domain.helpers.logger;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleActivityLogger implements Application.ActivityLifecycleCallbacks {
    /**
     * The target is the activity's runtime simple name, and because both a target and an action
     * are set, the builder joins them as UI:<name>-><action>.
     */
    private void logActivityEvent(Activity activity, String action) {
        new Logger.BuilderLogger()
                .setCategory("UI")
                .setTarget(activity.getClass().getSimpleName())
                .setAction(action)
                .log();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        logActivityEvent(activity, "ON_CREATED");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logActivityEvent(activity, "ON_DESTROYED");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logActivityEvent(activity, "ON_PAUSED");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logActivityEvent(activity, "ON_RESUMED");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logActivityEvent(activity, "ON_STARTED");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logActivityEvent(activity, "ON_STOPPED");
    }
}
