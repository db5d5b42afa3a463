package com.lorranix.ngtv.ui.channelmenu.infotelecast;

import dagger.MembersInjector;

public final class ViewInfoTelecast_MembersInjector
    implements MembersInjector<ViewInfoTelecast> {
  public static void injectPresenter(ViewInfoTelecast instance,
      InfoTelecastContract.Presenter presenter) {
    // There is no null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
