package com.lorranix.ngtv.ui.homemenu;

import dagger.MembersInjector;

public final class HomeMenu_MembersInjector implements MembersInjector<HomeMenu> {
  public static void injectMenuItemsCreator(
      HomeMenu instance, MenuItemsCreator menuItemsCreator) {
    // menuItemsCreator must stay non-private for this direct write to compile.
    instance.menuItemsCreator = menuItemsCreator;
  }
}
