/*
 * Binds layout view_auth_phone to typed fields under a ConstraintLayout root: the custom
 * InputPhoneView, the phoneNextBt and inputPhoneMsg text views, and an optional phoneBack. inflate
 * inflates the layout and passes it to bind. bind resolves each child in field order and fails
 * fast on the first required one it cannot find.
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
import com.lorranix.omegatv.auth.ui.b2c.auth.views.InputPhoneView;

/**
 * View binding for layout view_auth_phone.
 */
public final class ViewAuthPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputPhoneView inputPhoneView;

  @NonNull
  public final AppCompatTextView phoneNextBt;

  @Nullable
  public final AppCompatTextView phoneBack;

  @NonNull
  public final AppCompatTextView inputPhoneMsg;

  private ViewAuthPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull InputPhoneView inputPhoneView, @NonNull AppCompatTextView phoneNextBt, @Nullable AppCompatTextView phoneBack, @NonNull AppCompatTextView inputPhoneMsg) {
    this.rootView = rootView;
    this.inputPhoneView = inputPhoneView;
    this.phoneNextBt = phoneNextBt;
    this.phoneBack = phoneBack;
    this.inputPhoneMsg = inputPhoneMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout parameters during inflation and receives the view only through
    // addView, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_auth_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthPhoneBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw after the block names whichever required view
    // was missing first.
    int id;
    missingId: {
      id = R.id.inputPhoneView;
      InputPhoneView inputPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneView == null) {
        break missingId;
      }

      id = R.id.phoneNextBt;
      AppCompatTextView phoneNextBt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNextBt == null) {
        break missingId;
      }

      id = R.id.phoneBack;
      // phoneBack is optional: it has no check, a missing view leaves the field null, and the
      // lookup of inputPhoneMsg still follows.
      AppCompatTextView phoneBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.inputPhoneMsg;
      AppCompatTextView inputPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneMsg == null) {
        break missingId;
      }

      return new ViewAuthPhoneBinding((ConstraintLayout) rootView, inputPhoneView, phoneNextBt, phoneBack, inputPhoneMsg);
    }
    // For example, a layout that lacks inputPhoneMsg but holds the other three views passes the
    // first checks, breaks at the last one, and reports inputPhoneMsg's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
