/*
 * Static helpers that assign dependencies straight into a BootReceiver's fields. Those fields stay
 * unset until these methods run. The SettingsPreferences argument is stored in the field named
 * sharedPrefManager.
 */
package com.lorranix.ngtv.data.receiver;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.misc.ActivityLifecycleMonitor;

public final class BootReceiver_MembersInjector {
  public static void injectSettingsPreferences(BootReceiver instance, PreferencesContract.SettingsPreferences settingsPreferences) {
    instance.sharedPrefManager = settingsPreferences;
  }

  public static void injectActivityLifecycleMonitor(BootReceiver instance, ActivityLifecycleMonitor activityLifecycleMonitor) {
    instance.activityLifecycleMonitor = activityLifecycleMonitor;
  }

}
