/*
 * Holds the migration screen's root view for getRoot. bind does no child lookup or null check, so
 * it accepts any view it is given.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityMigrationBinding implements ViewBinding {
  private final View rootView;

  private ActivityMigrationBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityMigrationBinding bind(View rootView) {
    return new ActivityMigrationBinding(rootView);
  }
}
