package com.lorranix.ngtv.widgets.multileveldrawer.content;

import android.view.View;

/**
 * The default bodies of the optional {@link DrawerLevelInteractor.DrawerLevelListener} callbacks
 * (shown, hidden, focus search): a listener that does not handle them ends up here, and nothing
 * happens.
 */
public final class DrawerLevelNotifier {

  private DrawerLevelNotifier() {
  }

  public static void onLevelShown(DrawerLevelInteractor.DrawerLevelListener listener) {
  }

  public static void onLevelHidden(DrawerLevelInteractor.DrawerLevelListener listener) {
  }

  public static void onLevelFocusSearch(DrawerLevelInteractor.DrawerLevelListener listener, int direction, View focused) {
  }
}
