package com.lorranix.omegatv.auth.ui.base;

import dagger.MembersInjector;

public final class BaseFragment_MembersInjector<T extends BaseViewModel>
    implements MembersInjector<BaseFragment<T>> {
  public BaseFragment_MembersInjector() {
  }

  /**
   * Does nothing for any T, since no fields are set here.
   */
  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // BaseFragment has no injected members of its own.
  }
}
