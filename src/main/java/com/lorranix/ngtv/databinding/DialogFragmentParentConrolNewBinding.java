/*
 * Binds a dialog layout on a ConstraintLayout root holding four images, three text views, two
 * PinEntryEditText fields and two TextInputLayouts. It has no inflate method, so a caller binds a
 * view that already exists, as DialogParentControlRootBinding does for its nested child. bind
 * looks up the eleven children one by one. It returns the binding only when every one is found,
 * and otherwise throws naming the first absent id.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lorranix.ngtv.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.PinEntryEditText;

public final class DialogFragmentParentConrolNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final PinEntryEditText firstPinInput;

  @NonNull
  public final PinEntryEditText secondPinInput;

  @NonNull
  public final TextInputLayout firstPinLayout;

  @NonNull
  public final TextInputLayout secondPinLayout;

  @NonNull
  public final TextView thirdText;

  private DialogFragmentParentConrolNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull PinEntryEditText firstPinInput, @NonNull PinEntryEditText secondPinInput,
      @NonNull TextInputLayout firstPinLayout, @NonNull TextInputLayout secondPinLayout,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstPinInput = firstPinInput;
    this.secondPinInput = secondPinInput;
    this.firstPinLayout = firstPinLayout;
    this.secondPinLayout = secondPinLayout;
    this.thirdText = thirdText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Compared with DialogFragmentParentConrolEnterBinding, this adds a fourth image under A and a
   * second PIN field and layout. Its first two texts use O6 and R6 rather than P6 and Q6, while x,
   * y, z and Y6 are shared.
   */
  @NonNull
  public static DialogFragmentParentConrolNewBinding bind(@NonNull View rootView) {
    // id always holds the most recent id tried, so the error path names the view whose lookup
    // failed; if both S6 and T6 are absent, S6 is reported.
    int id;
    missingId: {
      id = R.id.x;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.y;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.z;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.A;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.O6;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.R6;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The PIN inputs (S6, T6) and the layouts (V6, W6) are paired only by field name.
      // firstPinInput goes with firstPinLayout by naming alone, and nothing in this code links
      // them.
      id = R.id.S6;
      PinEntryEditText firstPinInput = ViewBindings.findChildViewById(rootView, id);
      if (firstPinInput == null) {
        break missingId;
      }

      id = R.id.T6;
      PinEntryEditText secondPinInput = ViewBindings.findChildViewById(rootView, id);
      if (secondPinInput == null) {
        break missingId;
      }

      id = R.id.V6;
      TextInputLayout firstPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstPinLayout == null) {
        break missingId;
      }

      id = R.id.W6;
      TextInputLayout secondPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPinLayout == null) {
        break missingId;
      }

      id = R.id.Y6;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another type raises
      // ClassCastException only after all children have been found.
      return new DialogFragmentParentConrolNewBinding((ConstraintLayout) rootView, firstImage,
          secondImage, thirdImage, fourthImage, firstText, secondText, firstPinInput,
          secondPinInput, firstPinLayout, secondPinLayout, thirdText);
    }
    // getResourceName turns the integer id into its resource name so the message is readable; for
    // example, it names W6 if that lookup was the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
