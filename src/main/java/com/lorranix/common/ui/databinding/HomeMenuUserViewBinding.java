/*
 * Binds the home menu user layout to fourteen typed child fields plus its root. inflate builds the
 * tree and hands the root to bind. bind looks up each child id in a fixed order, stops at the
 * first one that is absent, and throws NullPointerException naming that id's resource. Only when
 * every lookup succeeds is the root cast to ConstraintLayout and the binding built. The Barrier
 * and Group helpers are required just like the visible views.
 */
package com.lorranix.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.common.ui.HomeMenuAvatarView;
import com.lorranix.common.ui.R;

public final class HomeMenuUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView actionText;

  /**
   * Typed as the custom HomeMenuAvatarView, so the view found under avatarId must be that class or
   * a subclass.
   */
  @NonNull
  public final HomeMenuAvatarView avatarView;

  @NonNull
  public final TextView balanceText;

  /**
   * Barrier and Group are constraint helpers; they are required here even though they draw
   * nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  private HomeMenuUserViewBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull TextView actionText,
                                  @NonNull HomeMenuAvatarView avatarView,
                                  @NonNull TextView balanceText, @NonNull Barrier barrier, @NonNull Group group,
                                  @NonNull ImageView iconImage, @NonNull TextView phoneText,
                                  @NonNull TextView emailText, @NonNull TextView loginText,
                                  @NonNull TextView footerText, @NonNull TextView statusText,
                                  @NonNull TextView subtitleText, @NonNull TextView nameText,
                                  @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.avatarView = avatarView;
    this.balanceText = balanceText;
    this.barrier = barrier;
    this.group = group;
    this.iconImage = iconImage;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.loginText = loginText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeMenuUserViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching waits; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.homeMenuUserView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuUserViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Breaking out of this block with id still set gives the error path the exact id whose lookup
    // failed.
    missingId: {
      id = R.id.titleId;
      // Each lookup searches the root's descendants; a view with the right id but the wrong type
      // throws ClassCastException on assignment rather than being reported as missing.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avatarId;
      HomeMenuAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.barrierId;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.subtitleId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.balanceId;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.groupId;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.phoneId;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.emailId;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.loginId;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.logoId;
      // The view under logoId is stored in the iconImage field.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The view under statusId is stored in the nameText field.
      id = R.id.statusId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The view under actionId is stored in the statusText field.
      id = R.id.actionId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The view under footerId is stored in the actionText field.
      id = R.id.footerId;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The view under footerSecondaryId is stored in the footerText field.
      id = R.id.footerSecondaryId;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeMenuUserViewBinding((ConstraintLayout) rootView, actionText, avatarView, balanceText,
              barrier, group, iconImage, phoneText, emailText, loginText, footerText, statusText,
              subtitleText, nameText, titleText);
    }
    // For example, if barrierId were absent, the lookups after it would never run and the message
    // would name that barrier's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
