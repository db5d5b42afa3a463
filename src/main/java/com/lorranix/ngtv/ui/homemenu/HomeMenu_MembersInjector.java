/*
 * Static helper that writes a MenuItemsCreator straight into a HomeMenu's menuItemsCreator field.
 */
package com.lorranix.ngtv.ui.homemenu;

public final class HomeMenu_MembersInjector {
  public static void injectMenuItemsCreator(
      HomeMenu instance, MenuItemsCreator menuItemsCreator) {
    instance.menuItemsCreator = menuItemsCreator;
  }
}
