/*
 * Binds the start-tariff dialog layout: a close icon, three row layouts with their texts, a
 * confirm button and a footer with a title and text, plus two views that may be absent. inflate
 * builds the tree and calls bind. bind checks eleven required views in a fixed order and throws
 * naming the first missing one. The root is kept as a plain View and never cast, so any root type
 * is accepted.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class DialogStartTariffBinding implements ViewBinding {
  /**
   * Stored without a cast, so getRoot returns whatever view was passed to bind.
   */
  private final View rootView;

  public final AppCompatImageView closeIcon;

  /**
   * May be null: bind tolerates its absence, so callers must check before use.
   */
  public final Flow flow;

  public final LinearLayout firstLayout;

  public final TextView firstTitle;

  public final AppCompatTextView firstValue;

  public final LinearLayout secondLayout;

  public final AppCompatTextView secondValue;

  public final LinearLayout thirdLayout;

  public final Button confirmButton;

  /**
   * May be null for the same reason as flow.
   */
  public final ConstraintLayout contentLayout;

  public final LinearLayout footerLayout;

  public final TextView footerTitle;

  public final TextView footerText;

  private DialogStartTariffBinding(View rootView, AppCompatImageView closeIcon, Flow flow,
      LinearLayout firstLayout, TextView firstTitle, AppCompatTextView firstValue,
      LinearLayout secondLayout, AppCompatTextView secondValue, LinearLayout thirdLayout,
      Button confirmButton, ConstraintLayout contentLayout, LinearLayout footerLayout,
      TextView footerTitle, TextView footerText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.flow = flow;
    this.firstLayout = firstLayout;
    this.firstTitle = firstTitle;
    this.firstValue = firstValue;
    this.secondLayout = secondLayout;
    this.secondValue = secondValue;
    this.thirdLayout = thirdLayout;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.footerText = footerText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogStartTariffBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent still provides layout params, then attaches with addView only on
    // request; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogStartTariffBinding bind(View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is reassigned before each required lookup, so after an early break it names the view
      // that was not found.
      id = R.id.l;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Optional view; stays null when absent.
      Flow flow = ViewBindings.findChildViewById(rootView, R.id.f1);

      // The flow lookup above passes its id directly and leaves id alone, so an absent flow can
      // never be the one reported.
      id = R.id.P3;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.Q3;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.R3;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.S3;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.T3;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.U3;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.V3;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Optional view; stays null when absent.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.W3);

      // The same holds for the content layout: its id is never stored, so its absence never
      // reaches the exception.
      id = R.id.h4;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.m4;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all eleven required views exist; flow and contentLayout are passed
      // through even when null.
      return new DialogStartTariffBinding(rootView, closeIcon, flow, firstLayout, firstTitle,
          firstValue, secondLayout, secondValue, thirdLayout, confirmButton, contentLayout,
          footerLayout, footerTitle, footerText);
    }
    // Resolves the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
