/*
 * Binds layout R.layout.V, a ConstraintLayout root with a title, two icons and a RecyclerView of
 * tariffs, to typed fields. inflate passes the new hierarchy to bind. bind resolves N, D1, G3 and
 * M4 in that order and throws on the first one absent. No adapter or layout manager is attached
 * here; the binding only holds the RecyclerView reference.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class ViewAuthTariffsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView tariffsList;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order (leftIcon, titleText, rightIcon, tariffsList) differs from the field
   * order. Because leftIcon and rightIcon are both ImageViews, passing them in the wrong slot
   * would compile and silently swap them.
   */
  private ViewAuthTariffsBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftIcon, @NonNull TextView titleText, @NonNull ImageView rightIcon,
      @NonNull RecyclerView tariffsList) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.tariffsList = tariffsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthTariffsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.V, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthTariffsBlockBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.N;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.D1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.G3;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.M4;
      RecyclerView tariffsList = ViewBindings.findChildViewById(rootView, id);
      if (tariffsList == null) {
        break missingId;
      }

      // leftIcon comes from G3 and rightIcon from N; arguments follow the constructor's parameter
      // order, not the lookup order.
      return new ViewAuthTariffsBlockBinding((ConstraintLayout) rootView, leftIcon, titleText,
          rightIcon, tariffsList);
    }
    // Names the first of N, D1, G3 and M4 found missing, since later lookups never run after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
