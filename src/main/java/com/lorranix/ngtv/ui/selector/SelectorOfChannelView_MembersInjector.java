package com.lorranix.ngtv.ui.selector;

import com.lorranix.ngtv.contracts.ParentalControl;

import dagger.MembersInjector;

/**
 * Assigns the parental control manager and the presenter into the view's fields, with no null
 * checks.
 */
public final class SelectorOfChannelView_MembersInjector
    implements MembersInjector<SelectorOfChannelView> {

  public static void injectParentalControlManager(SelectorOfChannelView instance,
      ParentalControl.ParentalControlManager parentalControlManager) {
    instance.parentalControlManager = parentalControlManager;
  }

  public static void injectPresenter(SelectorOfChannelView instance,
      SelectorOfChannelContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
