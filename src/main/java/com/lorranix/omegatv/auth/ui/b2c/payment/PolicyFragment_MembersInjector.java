/*
 * Satisfies the MembersInjector contract for PolicyFragment while doing nothing: injectMembers
 * leaves the instance unchanged.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment;

import dagger.MembersInjector;

public final class PolicyFragment_MembersInjector implements MembersInjector<PolicyFragment> {
  @Override
  public void injectMembers(PolicyFragment instance) {
  }
}
