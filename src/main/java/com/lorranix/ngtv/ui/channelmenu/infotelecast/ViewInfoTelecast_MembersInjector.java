/*
 * Sets the presenter field of a ViewInfoTelecast. injectMembers fetches one presenter from the
 * provider per call and hands it to the static injectPresenter, which assigns it.
 */
package com.lorranix.ngtv.ui.channelmenu.infotelecast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewInfoTelecast_MembersInjector
    implements MembersInjector<ViewInfoTelecast> {
  private final Provider<InfoTelecastContract.Presenter> presenterProvider;

  public ViewInfoTelecast_MembersInjector(Provider<InfoTelecastContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewInfoTelecast> create(Provider<InfoTelecastContract.Presenter> presenterProvider) {
    return new ViewInfoTelecast_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewInfoTelecast instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ViewInfoTelecast instance,
      InfoTelecastContract.Presenter presenter) {
    // Writes the field directly, so infoTelecastPresenter must stay accessible from this package.
    instance.infoTelecastPresenter = presenter;
  }
}
