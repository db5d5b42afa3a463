/*
 * Holds a ready view as a ViewBinding and nothing else: bind performs no id lookup or type check,
 * and getRoot returns exactly the view bind received.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CatalogProgramPaidLabelGroupBinding implements ViewBinding {
  private final View rootView;

  private CatalogProgramPaidLabelGroupBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CatalogProgramPaidLabelGroupBinding bind(View rootView) {
    return new CatalogProgramPaidLabelGroupBinding(rootView);
  }
}
