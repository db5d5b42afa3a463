/*
 * Meets Dagger's MembersInjector contract for KinozalView; injectMembers sets nothing on the
 * instance.
 */
package com.lorranix.ngtv.kinozal.ui.views;

import dagger.MembersInjector;

public final class KinozalView_MembersInjector implements MembersInjector<KinozalView> {
  @Override
  public void injectMembers(KinozalView instance) {
  }
}
