/*
 * Binds the tariff-features layout. inflate loads the layout and hands its root to bind, which
 * looks up eight required child views by id in a fixed order and stops at the first one that is
 * absent. When all are found, they go to the private constructor and are kept in final fields that
 * callers read directly. A missing child ends in a NullPointerException naming that id's resource,
 * so an instance never holds a null view.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

@SuppressWarnings("unused")
public final class ViewFeaturesOfTariffBinding implements ViewBinding {
  /**
   * The same view object that bind received, held as a LinearLayout because bind casts it before
   * construction.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView firstImage;

  @androidx.annotation.NonNull
  public final android.widget.ImageView secondImage;

  @androidx.annotation.NonNull
  public final android.widget.ImageView thirdImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView firstText;

  @androidx.annotation.NonNull
  public final android.widget.TextView secondText;

  @androidx.annotation.NonNull
  public final android.widget.TextView thirdText;

  /**
   * Typed AppCompatTextView, so the views with ids a5 and b5 must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView firstLabel;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondLabel;

  private ViewFeaturesOfTariffBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView firstImage,
      @androidx.annotation.NonNull android.widget.ImageView secondImage,
      @androidx.annotation.NonNull android.widget.ImageView thirdImage,
      @androidx.annotation.NonNull android.widget.TextView firstText,
      @androidx.annotation.NonNull android.widget.TextView secondText,
      @androidx.annotation.NonNull android.widget.TextView thirdText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView firstLabel,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewFeaturesOfTariffBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching. The view is attached by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.Z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewFeaturesOfTariffBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first id not
    // found. For example, if e2 and f2 resolve but g2 does not, the remaining lookups are skipped
    // and the message names g2.
    missingId: {
      id = R.id.e2;
      // findChildViewById yields null when no view with this id lies under rootView. The order of
      // these lookups decides which id is reported when several are missing.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.f2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.g2;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.F4;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.G4;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.H4;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.a5;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.b5;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root itself to be a
      // LinearLayout.
      return new ViewFeaturesOfTariffBinding((LinearLayout) rootView, firstImage, secondImage,
          thirdImage, firstText, secondText, thirdText, firstLabel, secondLabel);
    }
    // getResourceName turns the int id into its resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
