/*
 * Injects a ProgramDetailContract.Presenter into a ProgramDetailView by writing it to the view's
 * infoTelecastPresenter field. injectMembers fetches the presenter from the stored provider and
 * delegates to the static injectPresenter.
 */
package com.lorranix.ngtv.mediateka.ui.program_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDetailView_MembersInjector implements MembersInjector<ProgramDetailView> {
  private final Provider<ProgramDetailContract.Presenter> presenterProvider;

  public ProgramDetailView_MembersInjector(Provider<ProgramDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProgramDetailView> create(Provider<ProgramDetailContract.Presenter> presenterProvider) {
    return new ProgramDetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProgramDetailView instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Sets the field directly, replacing any earlier presenter. It can be called with a presenter
   * already at hand, without a provider.
   */
  public static void injectPresenter(ProgramDetailView instance, ProgramDetailContract.Presenter presenter) {
    instance.infoTelecastPresenter = presenter;
  }
}
