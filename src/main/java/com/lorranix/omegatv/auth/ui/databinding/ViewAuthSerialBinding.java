/*
 * Binds layout view_auth_serial under a ConstraintLayout root: one required text view, textView4,
 * and two optional ones, textView6 and textView7. inflate builds the tree and bind fills the
 * fields, throwing NullPointerException only when textView4 is absent.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorranix.omegatv.auth.ui.R;

/**
 * View binding for layout view_auth_serial.
 */
public final class ViewAuthSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView4;

  @Nullable
  public final TextView textView6;

  @Nullable
  public final TextView textView7;

  private ViewAuthSerialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView4, @Nullable TextView textView6, @Nullable TextView textView7) {
    this.rootView = rootView;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent serves only for layout parameters here. A true attachToParent needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.view_auth_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthSerialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView4;
      // textView4 is looked up first, so its absence ends the block before the optional views are
      // searched, and id still names it.
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      // There is no check for textView6 or textView7. Either may be missing, leaving its field
      // null, and later changes to id no longer matter since no break follows.
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);

      return new ViewAuthSerialBinding((ConstraintLayout) rootView, textView4, textView6, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
