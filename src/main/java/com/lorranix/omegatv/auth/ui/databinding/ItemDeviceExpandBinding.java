/*
 * Binds an expanded device item whose root must be a ConstraintLayout and whose nine child views,
 * including an EditText, are all required. inflate inflates the layout and passes its root to
 * bind. bind resolves each id in turn and keeps the current id in a local. On the first null,
 * control leaves the labelled block, and the thrown NullPointerException can name that resource.
 * On success every view field is non-null.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class ItemDeviceExpandBinding implements ViewBinding {
  /**
   * The view passed to bind after its cast to ConstraintLayout; getRoot returns it narrowed to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ImageView chevronView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final TextView tertiaryView;

  @NonNull
  public final EditText inputField;

  private ItemDeviceExpandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull AppCompatTextView titleView, @NonNull TextView valueView,
      @NonNull ImageView chevronView, @NonNull TextView labelView, @NonNull TextView detailView,
      @NonNull TextView secondaryView, @NonNull TextView tertiaryView,
      @NonNull EditText inputField) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.chevronView = chevronView;
    this.labelView = labelView;
    this.detailView = detailView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params for the root without attaching it, so bind always
    // gets the inflated root; a null parent is allowed only when attachToParent is false, since
    // addView is called on it otherwise.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceExpandBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which the throw below reports.
    int id;
    missingId: {
      // R.id.Q1, R.id.R1, R.id.V1, R.id.W1 and R.id.k2 are the same ids ItemDeviceBinding reads,
      // but here every one is required, so a tree lacking R.id.W1 or R.id.k2 makes this bind throw
      // where ItemDeviceBinding would leave a null field.
      id = R.id.Q1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.R1;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.S1;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.T1;
      ImageView chevronView = ViewBindings.findChildViewById(rootView, id);
      if (chevronView == null) {
        break missingId;
      }

      id = R.id.U1;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.V1;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.W1;
      TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.k2;
      TextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      id = R.id.Q4;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the one failure still possible is a
      // ClassCastException from the cast of the root.
      return new ItemDeviceExpandBinding((ConstraintLayout) rootView, iconView, titleView, valueView,
          chevronView, labelView, detailView, secondaryView, tertiaryView, inputField);
    }
    // id still holds the value set just before the failing lookup, so a tree lacking only R.id.Q4
    // passes eight checks and the message carries R.id.Q4's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
