/*
 * Binds layout R.layout.Q, whose ConstraintLayout root holds a title TextView and two
 * AuthSupportItemView children, to typed fields. inflate creates the hierarchy and passes it to
 * bind. bind checks N2, p4 and x5 in that order and throws for the first one absent. The root is
 * exposed twice, through getRoot and as supportContainer.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSupportItemView;

public final class ViewAuthSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuthSupportItemView emailItem;

  @NonNull
  public final AuthSupportItemView phoneItem;

  /**
   * Same object as rootView; bind assigns the root to both, and it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout supportContainer;

  @NonNull
  public final TextView titleText;

  private ViewAuthSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthSupportItemView emailItem, @NonNull AuthSupportItemView phoneItem,
      @NonNull ConstraintLayout supportContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emailItem = emailItem;
    this.phoneItem = phoneItem;
    this.supportContainer = supportContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthSupportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthSupportBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child can be reported.
      ConstraintLayout supportContainer = (ConstraintLayout) rootView;

      id = R.id.N2;
      AuthSupportItemView phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.p4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x5;
      AuthSupportItemView emailItem = ViewBindings.findChildViewById(rootView, id);
      if (emailItem == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as supportContainer, so the
      // two fields always refer to one view.
      return new ViewAuthSupportBinding((ConstraintLayout) rootView, emailItem, phoneItem,
          supportContainer, titleText);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
