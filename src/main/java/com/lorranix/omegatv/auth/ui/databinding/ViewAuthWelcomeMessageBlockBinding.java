/*
 * Binds layout R.layout.X to typed fields: a ConstraintLayout root holding an AuthWelcomeMessage,
 * a ShapeableImageView logo, a message TextView and four AuthPbView indicators. inflate creates
 * the hierarchy and calls bind. bind resolves Q, X1, x2 and then I2 through L2, returning a
 * binding only when all seven children exist. The four indicators are separate fields rather than
 * a collection, so code walking them must name each one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthPbView;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthWelcomeMessage;

public final class ViewAuthWelcomeMessageBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested custom view found by id Q; its own internal views are not bound here.
   */
  @NonNull
  public final AuthWelcomeMessage welcomeContainer;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final TextView messageText;

  /**
   * pageIndicator1 to pageIndicator4 come from I2, J2, K2 and L2 in that order. All share the
   * AuthPbView type, so a wrong id order would still compile.
   */
  @NonNull
  public final AuthPbView pageIndicator1;

  @NonNull
  public final AuthPbView pageIndicator2;

  @NonNull
  public final AuthPbView pageIndicator3;

  @NonNull
  public final AuthPbView pageIndicator4;

  private ViewAuthWelcomeMessageBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthWelcomeMessage welcomeContainer, @NonNull ShapeableImageView logoImage,
      @NonNull TextView messageText, @NonNull AuthPbView pageIndicator1,
      @NonNull AuthPbView pageIndicator2, @NonNull AuthPbView pageIndicator3,
      @NonNull AuthPbView pageIndicator4) {
    this.rootView = rootView;
    this.welcomeContainer = welcomeContainer;
    this.logoImage = logoImage;
    this.messageText = messageText;
    this.pageIndicator1 = pageIndicator1;
    this.pageIndicator2 = pageIndicator2;
    this.pageIndicator3 = pageIndicator3;
    this.pageIndicator4 = pageIndicator4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthWelcomeMessageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.X, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthWelcomeMessageBlockBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.Q;
      AuthWelcomeMessage welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      id = R.id.X1;
      ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.x2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.I2;
      AuthPbView pageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator1 == null) {
        break missingId;
      }

      id = R.id.J2;
      AuthPbView pageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator2 == null) {
        break missingId;
      }

      id = R.id.K2;
      AuthPbView pageIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator3 == null) {
        break missingId;
      }

      id = R.id.L2;
      AuthPbView pageIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator4 == null) {
        break missingId;
      }

      // The four indicators are passed as 1, 2, 3, 4, matching I2 through L2; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewAuthWelcomeMessageBlockBinding((ConstraintLayout) rootView, welcomeContainer,
          logoImage, messageText, pageIndicator1, pageIndicator2, pageIndicator3, pageIndicator4);
    }
    // If, for example, J2 and L2 are both missing, the block exits at J2 and only J2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
