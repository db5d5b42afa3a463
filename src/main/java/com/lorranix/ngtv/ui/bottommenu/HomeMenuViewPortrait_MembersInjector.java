/*
 * Dagger members injector for HomeMenuViewPortrait with two static helpers that write the menu
 * items creator and the playback view state interactor directly into the view's fields.
 */
package com.lorranix.ngtv.ui.bottommenu;

import com.lorranix.ngtv.ui.homemenu.MenuItemsCreator;
import com.lorranix.ngtv.ui.main.PlaybackViewState;

import dagger.MembersInjector;

public final class HomeMenuViewPortrait_MembersInjector
    implements MembersInjector<HomeMenuViewPortrait> {

  @Override
  public void injectMembers(HomeMenuViewPortrait instance) {
  }

  public static void injectMenuItemsCreator(
      HomeMenuViewPortrait instance, MenuItemsCreator menuItemsListCreator) {
    instance.menuItemsListCreator = menuItemsListCreator;
  }

  /**
   * The interactor is stored in the field playbackStateInteractor, whose name differs from the
   * parameter's.
   */
  public static void injectInteractor(HomeMenuViewPortrait instance, PlaybackViewState.Interactor interactor) {
    instance.playbackStateInteractor = interactor;
  }
}
