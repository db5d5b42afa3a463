/*
 * Binds a tariff row whose ConstraintLayout root holds a Barrier and seven text views, all of them
 * required. inflate produces the tree and hands it to bind. bind looks each view up by id in a
 * fixed order, then either returns a binding holding all eight or throws naming the first id it
 * could not find. The root is cast, so a root of any other type fails with ClassCastException.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class AuthTariffItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final TextView speedText;

  public final TextView channelsText;

  public final TextView priceText;

  public final TextView oldPriceText;

  public final TextView discountText;

  private AuthTariffItemBinding(ConstraintLayout rootView, Barrier barrier,
      AppCompatTextView titleText, AppCompatTextView subtitleText, TextView speedText,
      TextView channelsText, TextView priceText, TextView oldPriceText, TextView discountText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.speedText = speedText;
    this.channelsText = channelsText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated without attaching, which still lets parent supply layout params.
   * Attachment, when asked for, is a separate addView, so parent must be non-null in that case.
   */
  public static AuthTariffItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthTariffItemBinding bind(View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // id is overwritten before each lookup, so when the block is left early it holds exactly the
    // id that failed. With two views missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.V;
      // findChildViewById searches the root's children, not the root itself.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.d5;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.e5;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.f5;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.g5;
      TextView channelsText = ViewBindings.findChildViewById(rootView, id);
      if (channelsText == null) {
        break missingId;
      }

      id = R.id.h5;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.i5;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.j5;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every field is non-null.
      return new AuthTariffItemBinding((ConstraintLayout) rootView, barrier, titleText,
          subtitleText, speedText, channelsText, priceText, oldPriceText, discountText);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
