/*
 * Dagger members injector for GeneralMenuPortraitFragment whose one static helper stores the
 * MenuItemsCreator in the fragment's menuItemsListCreator field.
 */
package com.lorranix.ngtv.ui.bottommenu;

import com.lorranix.ngtv.ui.homemenu.MenuItemsCreator;

import dagger.MembersInjector;

public final class GeneralMenuPortraitFragment_MembersInjector
    implements MembersInjector<GeneralMenuPortraitFragment> {

  @Override
  public void injectMembers(GeneralMenuPortraitFragment instance) {
  }

  public static void injectMenuItemsCreator(
      GeneralMenuPortraitFragment instance, MenuItemsCreator menuItemsCreator) {
    instance.menuItemsListCreator = menuItemsCreator;
  }
}
