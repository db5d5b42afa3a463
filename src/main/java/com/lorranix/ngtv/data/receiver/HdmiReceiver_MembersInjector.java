/*
 * Static helper that writes a ParentalControlManager into an HdmiReceiver's parentalControlManager
 * field, which stays unset until it is called.
 */
package com.lorranix.ngtv.data.receiver;

import com.lorranix.ngtv.contracts.ParentalControl;

public final class HdmiReceiver_MembersInjector {
  public static void injectParentalControlManager(HdmiReceiver instance, ParentalControl.ParentalControlManager parentalControlManager) {
    instance.parentalControlManager = parentalControlManager;
  }

}
