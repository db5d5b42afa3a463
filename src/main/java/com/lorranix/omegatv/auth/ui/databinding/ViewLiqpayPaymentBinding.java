/*
 * Binds the payment layout with a logo, a message and a badge. inflate loads the layout and hands
 * its root to bind, which checks three child ids in turn. The root itself also serves as
 * containerLayout, so getRoot and containerLayout return the same ConstraintLayout. Any child not
 * found ends in a NullPointerException naming its id.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

@SuppressWarnings("unused")
public final class ViewLiqpayPaymentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView logoImage;

  /**
   * Not a child lookup: bind fills this with the root view, so changes to it affect the whole
   * layout.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView messageText;

  @androidx.annotation.NonNull
  public final android.widget.ImageView badgeImage;

  private ViewLiqpayPaymentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView logoImage,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout containerLayout,
      @androidx.annotation.NonNull android.widget.TextView messageText,
      @androidx.annotation.NonNull android.widget.ImageView badgeImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.containerLayout = containerLayout;
    this.messageText = messageText;
    this.badgeImage = badgeImage;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewLiqpayPaymentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent triggers the explicit addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.b0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewLiqpayPaymentBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The logo is checked first, so a layout lacking both E and p2 reports E.
      id = R.id.E;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // No id is set or looked up here. The root is cast directly, and a non-ConstraintLayout root
      // throws ClassCastException before any later lookup runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;
      id = R.id.p2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.g3;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new ViewLiqpayPaymentBinding((ConstraintLayout) rootView, logoImage, containerLayout,
          messageText, badgeImage);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
