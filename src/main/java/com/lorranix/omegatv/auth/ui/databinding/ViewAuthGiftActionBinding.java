/*
 * Binds layout view_auth_gift_action, whose ConstraintLayout root holds one required text view,
 * giftHead. It is also the nested binding that ViewAuthGiftBinding builds from its giftAction
 * child.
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
 * View binding for layout view_auth_gift_action.
 */
public final class ViewAuthGiftActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView giftHead;

  private ViewAuthGiftActionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView giftHead) {
    this.rootView = rootView;
    this.giftHead = giftHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthGiftActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_auth_gift_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthGiftActionBinding bind(@NonNull View rootView) {
    // With a single required view, the only path to the throw is a missing giftHead, and id then
    // holds R.id.giftHead for the message.
    int id;
    missingId: {
      id = R.id.giftHead;
      AppCompatTextView giftHead = ViewBindings.findChildViewById(rootView, id);
      if (giftHead == null) {
        break missingId;
      }

      // Casting fails if the root view is not a ConstraintLayout.
      return new ViewAuthGiftActionBinding((ConstraintLayout) rootView, giftHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
