/*
 * Static methods with empty bodies for the opened, focus-search and focus-back callbacks, each
 * taking the listener as its first argument, so calling them does nothing.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.content;

import android.view.View;

/**
 * empty default callbacks of {@link DrawerLevelInteractor.DrawerLevelListener}
 */
public abstract class DrawerLevelListenerDefaults {
  public static void onOpened(DrawerLevelInteractor.DrawerLevelListener listener) {}

  public static void onFocusSearch(DrawerLevelInteractor.DrawerLevelListener listener, int direction, View focused) {}

  public static void onFocusBack(DrawerLevelInteractor.DrawerLevelListener listener) {}
}
