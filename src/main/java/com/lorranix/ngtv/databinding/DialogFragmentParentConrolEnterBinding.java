/*
 * Binds a dialog layout with a ConstraintLayout root holding three images, three text views, one
 * PinEntryEditText and one TextInputLayout. Only bind is offered, so callers must supply an
 * already inflated view, as DialogParentControlRootBinding does with a nested child. bind checks
 * the children in a fixed order and throws on the first id that is absent.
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

public final class DialogFragmentParentConrolEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final PinEntryEditText pinInput;

  @NonNull
  public final TextInputLayout pinLayout;

  @NonNull
  public final TextView thirdText;

  private DialogFragmentParentConrolEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull PinEntryEditText pinInput,
      @NonNull TextInputLayout pinLayout, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.pinInput = pinInput;
    this.pinLayout = pinLayout;
    this.thirdText = thirdText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * x, y, z and Y6 are the same ids that DialogFragmentParentConrolNewBinding looks up, so a
   * change to any of them must be mirrored there.
   */
  @NonNull
  public static DialogFragmentParentConrolEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still holds the id that failed;
      // the throw below relies on that.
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

      id = R.id.P6;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Q6;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.U6;
      // The view under U6 is typed as PinEntryEditText at this assignment. A view of another type
      // there fails with ClassCastException, not with the missing-id error.
      PinEntryEditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.X6;
      TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.Y6;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast only once all eight children are found, so a root of another type fails
      // here with ClassCastException.
      return new DialogFragmentParentConrolEnterBinding((ConstraintLayout) rootView, firstImage,
          secondImage, thirdImage, firstText, secondText, pinInput, pinLayout, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
