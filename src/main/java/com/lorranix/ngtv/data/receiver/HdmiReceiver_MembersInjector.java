package com.lorranix.ngtv.data.receiver;

import com.lorranix.ngtv.contracts.ParentalControl;

import dagger.MembersInjector;

/**
 * Assigns straight into the receiver field, which is null until this runs.
 */
public final class HdmiReceiver_MembersInjector implements MembersInjector<HdmiReceiver> {
  public static void injectParentalControlManager(HdmiReceiver instance, ParentalControl.ParentalControlManager parentalControlManager) {
    instance.parentalControlManager = parentalControlManager;
  }

}
