package com.lorranix.ngtv.data.receiver;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.misc.ActivityLifecycleMonitor;

import dagger.MembersInjector;

/**
 * Assigns straight into BootReceiver fields. Those fields stay null until these methods have run,
 * so the receiver must be injected before it uses them.
 */
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  public static void injectSettingsPreferences(BootReceiver instance, PreferencesContract.SettingsPreferences settingsPreferences) {
    instance.settingsPreferences = settingsPreferences;
  }

  public static void injectActivityLifecycleMonitor(BootReceiver instance, ActivityLifecycleMonitor activityLifecycleMonitor) {
    instance.activityLifecycleMonitor = activityLifecycleMonitor;
  }

}
