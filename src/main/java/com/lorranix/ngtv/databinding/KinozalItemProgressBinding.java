/*
 * Binds a layout whose root must be a ConstraintLayoutLostFocus and keeps no child references.
 * inflate loads R.layout.T0 against parent, attaches it only on request, then passes the root to
 * bind.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.kinozal.ui.ConstraintLayoutLostFocus;

public final class KinozalItemProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayoutLostFocus rootView;

  private KinozalItemProgressBinding(@NonNull ConstraintLayoutLostFocus rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayoutLostFocus getRoot() {
    return rootView;
  }

  @NonNull
  public static KinozalItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KinozalItemProgressBinding bind(@NonNull View rootView) {
    // An explicit test in spite of the @NonNull annotation, so a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is of any other type.
    return new KinozalItemProgressBinding((ConstraintLayoutLostFocus) rootView);
  }
}
