/*
 * Lets code observe activity lifecycle events through the abstract Callbacks class instead of
 * implementing Application.ActivityLifecycleCallbacks. The manager resolves the Application from
 * the given context and owns one wrapper. registerCallbacks passes a Callbacks object to that
 * wrapper, which builds an adapter that forwards each platform event to the matching Callbacks
 * method and registers it with the application.
 */
package com.lorranix.ngtv.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ActivityLifecycleManager {

  private final Application application;

  private ActivityLifecycleCallbacksWrapper callbacksWrapper;

  public ActivityLifecycleManager(Context context) {
    // The application context is cast to Application. A context whose application context is not
    // an Application throws ClassCastException here, before the wrapper is created.
    this.application = (Application) context.getApplicationContext();
    callbacksWrapper = new ActivityLifecycleCallbacksWrapper(application);
  }

  /**
   * Returns true once an adapter is registered and false when the wrapper or its application is
   * null. Each call adds a new adapter, so registering the same Callbacks twice delivers every
   * event to it twice.
   */
  public boolean registerCallbacks(Callbacks callbacks) {
    return callbacksWrapper != null && ActivityLifecycleCallbacksWrapper.register(callbacksWrapper, callbacks);
  }

  private static class ActivityLifecycleCallbacksWrapper {
    private final Application application;
    private final Set callbacksSet = new HashSet<Application.ActivityLifecycleCallbacks>();

    ActivityLifecycleCallbacksWrapper(Application application) {
      this.application = application;
    }

    static boolean register(ActivityLifecycleCallbacksWrapper wrapper, Callbacks callbacks){
      return wrapper.addCallbacks(callbacks);
    }

    private boolean addCallbacks(Callbacks callbacks) {
      if (application != null) {
        // The adapter captures callbacks and forwards each platform event, passing the activity
        // and any Bundle unchanged. Events the subclass does not override reach the empty defaults
        // in Callbacks.
        Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
          @Override
          public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            callbacks.onActivityCreated2(activity, savedInstanceState);
          }

          @Override
          public void onActivityDestroyed(Activity activity) {
            callbacks.onActivityDestroyed2(activity);
          }

          @Override
          public void onActivityPaused(Activity activity) {
            callbacks.onActivityPaused2(activity);
          }

          @Override
          public void onActivityResumed(Activity activity) {
            callbacks.onActivityResumed2(activity);
          }

          @Override
          public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            callbacks.onActivitySaveInstanceState2(activity, outState);
          }

          @Override
          public void onActivityStarted(Activity activity) {
            callbacks.onActivityStarted2(activity);
          }

          @Override
          public void onActivityStopped(Activity activity) {
            callbacks.onActivityStopped2(activity);
          }
        };
        // Registration with the application happens before the adapter is recorded in
        // callbacksSet. From this point the application starts sending events to it.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        callbacksSet.add(lifecycleCallbacks);

        return true;
      }

      return false;
    }

  }

  /**
   * Every method has an empty body, so a subclass overrides only the events it needs and ignores
   * the rest.
   */
  public static abstract class Callbacks {
    public void onActivityCreated2(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityDestroyed2(Activity activity) {
    }

    public void onActivityPaused2(Activity activity) {
    }

    public void onActivityResumed2(Activity activity) {
    }

    public void onActivitySaveInstanceState2(Activity activity, Bundle outState) {
    }

    public void onActivityStarted2(Activity activity) {
    }

    public void onActivityStopped2(Activity activity) {
    }
  }

}
