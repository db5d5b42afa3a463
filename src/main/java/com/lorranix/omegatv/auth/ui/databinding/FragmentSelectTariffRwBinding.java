/*
 * Binds a FrameLayout-rooted layout that holds an overlay view and two nested sub-layouts, each
 * bound by its own binding class. bind first finds the overlay by R.id.w2. It then finds the views
 * at R.id.O4 and R.id.P4 and hands them to FragmentSelectTariffTariffBlockBinding.bind and
 * FragmentSelectTariffMaxDeviceBinding.bind, so each nested lookup is scoped to its own subtree.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class FragmentSelectTariffRwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FragmentSelectTariffTariffBlockBinding tariffBlockBinding;

  @NonNull
  public final FragmentSelectTariffMaxDeviceBinding maxDeviceBinding;

  private FragmentSelectTariffRwBinding(@NonNull FrameLayout rootView, @NonNull View overlayView,
      @NonNull FrameLayout contentLayout,
      @NonNull FragmentSelectTariffTariffBlockBinding tariffBlockBinding,
      @NonNull FragmentSelectTariffMaxDeviceBinding maxDeviceBinding) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.contentLayout = contentLayout;
    this.tariffBlockBinding = tariffBlockBinding;
    this.maxDeviceBinding = maxDeviceBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTariffRwBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.w2;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child, so both fields point at the same object.
      // The cast throws ClassCastException when the root is not a FrameLayout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.O4;
      View tariffBlockBinding = ViewBindings.findChildViewById(rootView, id);
      if (tariffBlockBinding == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a required view inside this subtree
      // is missing, so a failure can come from either level.
      FragmentSelectTariffTariffBlockBinding binding_tariffBlockBinding = FragmentSelectTariffTariffBlockBinding.bind(tariffBlockBinding);

      id = R.id.P4;
      View maxDeviceBinding = ViewBindings.findChildViewById(rootView, id);
      if (maxDeviceBinding == null) {
        break missingId;
      }
      // Runs only after the tariff block has bound; any exception here propagates and no binding
      // is returned.
      FragmentSelectTariffMaxDeviceBinding binding_maxDeviceBinding = FragmentSelectTariffMaxDeviceBinding.bind(maxDeviceBinding);

      return new FragmentSelectTariffRwBinding((FrameLayout) rootView, overlayView, contentLayout,
          binding_tariffBlockBinding, binding_maxDeviceBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
