/*
 * Dagger members injector for BaseRouterActivity whose six static helpers each write one
 * dependency straight into a field of the activity: router, application and settings preferences,
 * device config, dialog manager and permission manager. Because another class assigns these fields
 * directly, they must stay non-private within this package.
 */
package com.lorranix.ngtv.ui.activity;

import com.lorranix.common.device.DeviceConfigHolder;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.PermissionContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;

import dagger.MembersInjector;

public final class BaseRouterActivity_MembersInjector
    implements MembersInjector<BaseRouterActivity> {

  @Override
  public void injectMembers(BaseRouterActivity instance) {
  }

  /**
   * Writes to activityRouter without a null check, so a null argument leaves the field null.
   */
  public static void injectRouter(BaseRouterActivity instance, ActivityRouter router) {
    instance.activityRouter = router;
  }

  public static void injectApplicationPreferences(
      BaseRouterActivity instance, PreferencesContract.ApplicationPreferences applicationPreferences) {
    instance.applicationPreferences = applicationPreferences;
  }

  /**
   * The device config is stored in the field deviceConfigHolder, whose name differs from the
   * parameter's.
   */
  public static void injectDeviceConfig(BaseRouterActivity instance, DeviceConfigHolder deviceConfig) {
    instance.deviceConfigHolder = deviceConfig;
  }

  public static void injectDialogManager(BaseRouterActivity instance, DialogsContract.DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectPermissionManager(
      BaseRouterActivity instance, PermissionContract.PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectSettingsPreferences(
      BaseRouterActivity instance, PreferencesContract.SettingsPreferences settingsPreferences) {
    instance.settingsPreferences = settingsPreferences;
  }
}
