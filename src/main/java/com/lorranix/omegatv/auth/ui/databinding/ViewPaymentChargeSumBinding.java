/*
 * Binds the charge-sum layout, which holds a label and a value text. inflate loads the layout and
 * hands its root to bind, which looks up D2 and then G2. If both are found, they are wrapped with
 * the ConstraintLayout root; if either is missing, a NullPointerException names the first absent
 * id.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

@SuppressWarnings("unused")
public final class ViewPaymentChargeSumBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView labelText;

  @androidx.annotation.NonNull
  public final android.widget.TextView valueText;

  private ViewPaymentChargeSumBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView labelText,
      @androidx.annotation.NonNull android.widget.TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewPaymentChargeSumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. attachToParent true makes the explicit
    // addView run, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewPaymentChargeSumBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The id is recorded before each lookup. If both D2 and G2 are missing, the lookup stops at
    // D2, and that is the id reported.
    missingId: {
      id = R.id.D2;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.G2;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only once both text views are found. The root is cast to ConstraintLayout, which
      // throws if the layout root has another type.
      return new ViewPaymentChargeSumBinding((ConstraintLayout) rootView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
