/*
 * Dagger member injector for TestActivity. It has no fields to inject, so injection does nothing.
 */
package com.lorranix.ngtv.catalog.share;

import dagger.MembersInjector;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  @Override
  public void injectMembers(TestActivity instance) {
  }
}
