/*
 * Binds layout view_auth_gift: a required giftText and an optional giftAction child, which, when
 * present, is bound in turn as a ViewAuthGiftActionBinding. inflate builds the view tree and bind
 * walks it. A caller reaches the gift head text through giftAction.giftHead after a null check on
 * giftAction.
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
 * View binding for layout view_auth_gift.
 */
public final class ViewAuthGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ViewAuthGiftActionBinding giftAction;

  @NonNull
  public final AppCompatTextView giftText;

  private ViewAuthGiftBinding(@NonNull ConstraintLayout rootView, @Nullable ViewAuthGiftActionBinding giftAction, @NonNull AppCompatTextView giftText) {
    this.rootView = rootView;
    this.giftAction = giftAction;
    this.giftText = giftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auth_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftAction;
      View giftActionView = ViewBindings.findChildViewById(rootView, id);
      // The nested bind runs on the found child, so a giftAction view that lacks giftHead throws
      // from ViewAuthGiftActionBinding.bind, naming giftHead, before giftText is checked. An
      // absent giftAction only yields null.
      ViewAuthGiftActionBinding giftAction = giftActionView == null ? null : ViewAuthGiftActionBinding.bind(giftActionView);

      id = R.id.giftText;
      AppCompatTextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      // Only a missing giftText can end the block by break. The root must be a ConstraintLayout
      // for this cast.
      return new ViewAuthGiftBinding((ConstraintLayout) rootView, giftAction, giftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
