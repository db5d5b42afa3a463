/*
 * Drawer level whose content is filled from a Bundle or a typed value, or cleared.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.content;

import android.os.Bundle;

public interface ContentDrawer<T> extends DrawerLevelInteractor<T> {
  void setData(Bundle data);

  void setData(T data);

  void clearContent();

}
