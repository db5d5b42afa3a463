/*
 * Ties a ScrollView root to twelve required child views: three PinEntryEditText inputs, three
 * TextInputLayout views, two LinearLayouts and four TextViews. Both inflate overloads inflate
 * R.layout.J and pass the result to bind. bind checks each child in a fixed order and throws a
 * NullPointerException with the resource name of the first one missing. There are no optional
 * fields, so a successful bind means every field is non-null. The root is cast to ScrollView only
 * after all twelve children are found.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lorranix.ngtv.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.PinEntryEditText;

public final class FragmentSettingParentControlBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, this is non-null whenever bind returns normally, because any
   * missing child aborts the bind.
   */
  @NonNull
  public final TextView parentControlCaption;

  @NonNull
  public final PinEntryEditText newPassEditText;

  @NonNull
  public final PinEntryEditText passEditText;

  @NonNull
  public final PinEntryEditText verifyNewPassEditText;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final LinearLayout newPinLayout;

  @NonNull
  public final TextInputLayout newPassLabel;

  @NonNull
  public final TextInputLayout verifyNewPassLabel;

  @NonNull
  public final TextInputLayout passLabel;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  private FragmentSettingParentControlBinding(@NonNull ScrollView rootView,
      @NonNull TextView parentControlCaption, @NonNull PinEntryEditText newPassEditText,
      @NonNull PinEntryEditText passEditText, @NonNull PinEntryEditText verifyNewPassEditText,
      @NonNull LinearLayout pinLayout, @NonNull LinearLayout newPinLayout,
      @NonNull TextInputLayout newPassLabel, @NonNull TextInputLayout verifyNewPassLabel,
      @NonNull TextInputLayout passLabel, @NonNull TextView errorText,
      @NonNull TextView hintText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.parentControlCaption = parentControlCaption;
    this.newPassEditText = newPassEditText;
    this.passEditText = passEditText;
    this.verifyNewPassEditText = verifyNewPassEditText;
    this.pinLayout = pinLayout;
    this.newPinLayout = newPinLayout;
    this.newPassLabel = newPassLabel;
    this.verifyNewPassLabel = verifyNewPassLabel;
    this.passLabel = passLabel;
    this.errorText = errorText;
    this.hintText = hintText;
    this.infoText = infoText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingParentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root without parent layout params. The caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingParentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the parent only supplies layout params. The
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.J, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingParentControlBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // A failed check breaks out of this labeled block with id holding the missing id. The order is
    // h0, I2, J2, K2, M6, N6, s9, t9, u9, w9, y9, z9, so if I2 and w9 are both missing, I2 is
    // reported.
    missingId: {
      id = R.id.h0;
      TextView parentControlCaption = ViewBindings.findChildViewById(rootView, id);
      if (parentControlCaption == null) {
        break missingId;
      }

      id = R.id.I2;
      PinEntryEditText newPassEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPassEditText == null) {
        break missingId;
      }

      id = R.id.J2;
      PinEntryEditText passEditText = ViewBindings.findChildViewById(rootView, id);
      if (passEditText == null) {
        break missingId;
      }

      id = R.id.K2;
      PinEntryEditText verifyNewPassEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyNewPassEditText == null) {
        break missingId;
      }

      id = R.id.M6;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.N6;
      LinearLayout newPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPinLayout == null) {
        break missingId;
      }

      id = R.id.s9;
      TextInputLayout newPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (newPassLabel == null) {
        break missingId;
      }

      id = R.id.t9;
      TextInputLayout verifyNewPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (verifyNewPassLabel == null) {
        break missingId;
      }

      id = R.id.u9;
      TextInputLayout passLabel = ViewBindings.findChildViewById(rootView, id);
      if (passLabel == null) {
        break missingId;
      }

      id = R.id.w9;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.y9;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.z9;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A wrong root type therefore surfaces
      // as ClassCastException only when no child is missing.
      return new FragmentSettingParentControlBinding((ScrollView) rootView, parentControlCaption,
          newPassEditText, passEditText, verifyNewPassEditText, pinLayout, newPinLayout,
          newPassLabel, verifyNewPassLabel, passLabel, errorText, hintText, infoText);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
