/*
 * Sets the parental control manager and presenter fields on an existing SelectorOfChannelView.
 * injectMembers fetches one value from each stored provider per call and passes it to a static
 * setter, parental control first. The setters assign the view's fields directly and can be called
 * alone.
 */
package com.lorranix.ngtv.ui.selector;

import com.lorranix.ngtv.contracts.ParentalControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectorOfChannelView_MembersInjector
    implements MembersInjector<SelectorOfChannelView> {
  private final Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider;
  private final Provider<SelectorOfChannelContract.Presenter> presenterProvider;

  public SelectorOfChannelView_MembersInjector(Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider, Provider<SelectorOfChannelContract.Presenter> presenterProvider) {
    this.parentalControlManagerProvider = parentalControlManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectorOfChannelView> create(Provider<ParentalControl.ParentalControlManager> parentalControlManagerProvider, Provider<SelectorOfChannelContract.Presenter> presenterProvider) {
    return new SelectorOfChannelView_MembersInjector(parentalControlManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectorOfChannelView instance) {
    injectParentalControlManager(instance, parentalControlManagerProvider.get());
    // Presenter comes second, so the parental control manager is already set when the presenter
    // field is assigned.
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Assigns without a null check; a null from the provider is stored as is.
   */
  public static void injectParentalControlManager(SelectorOfChannelView instance,
      ParentalControl.ParentalControlManager parentalControlManager) {
    instance.parentalControlManager = parentalControlManager;
  }

  public static void injectPresenter(SelectorOfChannelView instance,
      SelectorOfChannelContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
