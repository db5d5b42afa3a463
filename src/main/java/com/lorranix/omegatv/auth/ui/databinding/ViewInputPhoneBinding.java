/*
 * Binds the phone-input layout. inflate loads the layout and passes its root to bind, which finds
 * two text views and an EditText in that order. When all three are present, it builds the binding
 * around a ConstraintLayout root. Otherwise it throws a NullPointerException naming the first id
 * that could not be found.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

@SuppressWarnings("unused")
public final class ViewInputPhoneBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView firstText;

  @androidx.annotation.NonNull
  public final android.widget.TextView secondText;

  /**
   * The EditText read by callers for the typed phone number; bind assigns it only after the two
   * text views are found.
   */
  @androidx.annotation.NonNull
  public final android.widget.EditText phoneInput;

  private ViewInputPhoneBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView firstText,
      @androidx.annotation.NonNull android.widget.TextView secondText,
      @androidx.annotation.NonNull android.widget.EditText phoneInput) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.phoneInput = phoneInput;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewInputPhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. A true attachToParent adds the view
    // afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewInputPhoneBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if Z0
    // and I1 are found but P2 is not, the exception reports P2.
    missingId: {
      id = R.id.Z0;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.I1;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.P2;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, otherwise a
      // ClassCastException replaces the missing-view error.
      return new ViewInputPhoneBinding((ConstraintLayout) rootView, firstText, secondText,
          phoneInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
