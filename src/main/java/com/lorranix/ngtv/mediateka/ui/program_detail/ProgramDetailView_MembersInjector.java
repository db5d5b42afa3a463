package com.lorranix.ngtv.mediateka.ui.program_detail;

import dagger.MembersInjector;

public final class ProgramDetailView_MembersInjector implements MembersInjector<ProgramDetailView> {

  /**
   * Assigns the presenter straight to the view's infoTelecastPresenter field without any null
   * check.
   */
  public static void injectPresenter(ProgramDetailView instance, ProgramDetailContract.Presenter presenter) {
    instance.infoTelecastPresenter = presenter;
  }
}
