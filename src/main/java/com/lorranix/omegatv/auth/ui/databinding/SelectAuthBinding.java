/*
 * Gives typed access to the five child views of the device-code screen under one root view. bind
 * is the only way in: it looks up each child by ID once and hands them to the private constructor,
 * after which the fields never change.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorranix.omegatv.auth.ui.R;

/**
 * The device-code screen (layout f_select_auth): title, subtitle, the device code and the two
 * options.
 */
public final class SelectAuthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final Button firstOptionButton;

  @NonNull
  public final Button secondOptionButton;

  private SelectAuthBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView codeView,
      @NonNull Button firstOptionButton, @NonNull Button secondOptionButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.codeView = codeView;
    this.firstOptionButton = firstOptionButton;
    this.secondOptionButton = secondOptionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child with findViewById in constructor-argument order and casts each result to
   * its parameter type. No lookup is checked, so the root must contain all five IDs with matching
   * view types.
   */
  @NonNull
  public static SelectAuthBinding bind(@NonNull View rootView) {
    return new SelectAuthBinding(rootView, rootView.findViewById(R.id.select_auth_title),
        rootView.findViewById(R.id.select_auth_subtitle), rootView.findViewById(R.id.select_auth_code),
        rootView.findViewById(R.id.select_auth_first_option), rootView.findViewById(R.id.select_auth_second_option));
  }
}
