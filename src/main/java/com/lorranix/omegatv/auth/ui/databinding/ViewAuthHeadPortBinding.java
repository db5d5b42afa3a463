/*
 * Binds layout view_auth_head_port, a ConstraintLayout root holding one required text view,
 * authBack. inflate creates the tree and defers to bind, which either returns the binding or
 * throws, naming the missing view.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorranix.omegatv.auth.ui.R;

/**
 * View binding for layout view_auth_head_port.
 */
public final class ViewAuthHeadPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView authBack;

  private ViewAuthHeadPortBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView authBack) {
    this.rootView = rootView;
    this.authBack = authBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthHeadPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only shapes layout parameters. addView then
    // attaches when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_auth_head_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthHeadPortBinding bind(@NonNull View rootView) {
    int id;
    // If authBack is absent, the break skips the return, and the exception message carries the
    // resource name of R.id.authBack held in id.
    missingId: {
      id = R.id.authBack;
      AppCompatTextView authBack = ViewBindings.findChildViewById(rootView, id);
      if (authBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is another view class.
      return new ViewAuthHeadPortBinding((ConstraintLayout) rootView, authBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
