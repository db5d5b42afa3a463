/*
 * Ties a RelativeLayout root and six required children to typed fields. The root itself also
 * serves as contentLayout. Both inflate overloads inflate R.layout.G and pass the result to bind.
 * bind checks each required child in turn and throws a NullPointerException with the resource name
 * of the first one missing. There are no optional fields, so every field is non-null once bind
 * returns.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The same object as the root returned by getRoot, filled by a cast rather than a child lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  private FragmentGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView descriptionText, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent
    // and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent can supply layout params. The addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.G, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // A failed check breaks out of this labeled block with id holding the missing id. The order is
    // v, E, g2, x6, y6, v9, and the first missing one in that order is reported.
    missingId: {
      id = R.id.v;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.E;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The cast comes after the v and E checks. For a root of the wrong type, a missing R.id.v is
      // still reported as a missing view, while a missing g2 is hidden behind the
      // ClassCastException thrown here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.g2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x6;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.y6;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.v9;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is passed twice, as the binding root and as contentLayout.
      return new FragmentGuideBinding(contentLayout, arrowImage, buttonLayout,
          contentLayout, descriptionText, leftImage, rightImage, titleText);
    }
    // getResourceName turns the failing id into its full resource name for the message. It throws
    // Resources.NotFoundException for an id that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
