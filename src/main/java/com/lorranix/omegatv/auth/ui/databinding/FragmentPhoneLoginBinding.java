/*
 * Collects the views of a sign-in tree into typed fields. bind looks up twenty-six ids with
 * View.findViewById and passes every result to the private constructor. Unlike the other bindings,
 * there is no missing-view check, no cast of the root and no inflate factory. The root may be any
 * View, and callers inflate it themselves. Field, parameter and lookup order are the same, so
 * adding a view means editing all four places in step.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.phoneinput.NextButton;

/**
 * The phone sign-in screen (layout fragment_phone_input): header, the phone, activation-code and
 * SMS-code (pin) steps, the device id and the next button.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot returns whatever root bind received, with no ConstraintLayout
   * cast as in the other bindings.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final View networkDependentView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Step containers are held as plain View, so any layout class under these ids matches without a
   * cast failure.
   */
  @NonNull
  public final View phoneStepLayout;

  @NonNull
  public final View loginOptions;

  @NonNull
  public final TextView phoneLabel;

  /**
   * EditText fields receive the result of a generic lookup, so a different widget class under this
   * id throws ClassCastException during bind.
   */
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public final Button phoneSubmitButton;

  @NonNull
  public final TextView phoneMessage;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeHint;

  @NonNull
  public final Button codeSubmitButton;

  @NonNull
  public final TextView codeMessage;

  @NonNull
  public final View pinStepLayout;

  @NonNull
  public final TextView pinTitle;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final EditText pinEdit;

  @NonNull
  public final Button pinSubmitButton;

  @NonNull
  public final TextView pinMessage;

  /**
   * Project-specific button class; bind's lookup casts to it on assignment, so any other widget
   * under this id throws ClassCastException.
   */
  @NonNull
  public final NextButton nextButton;

  /**
   * Parameter order must match the argument list in bind. Many parameters share TextView, EditText
   * or Button types, so a misordered argument still compiles and swaps fields.
   */
  private FragmentPhoneLoginBinding(@NonNull View rootView, @NonNull TextView headerText, @NonNull TextView footerText, @NonNull ImageView stepIcon, @NonNull TextView stepTitle, @NonNull TextView deviceIdText, @NonNull View networkDependentView, @NonNull ProgressBar progress, @NonNull View phoneStepLayout, @NonNull View loginOptions, @NonNull TextView phoneLabel, @NonNull EditText phoneEdit, @NonNull TextView phoneHint, @NonNull Button phoneSubmitButton, @NonNull TextView phoneMessage, @NonNull TextView codeLabel, @NonNull EditText codeEdit, @NonNull TextView codeHint, @NonNull Button codeSubmitButton, @NonNull TextView codeMessage, @NonNull View pinStepLayout, @NonNull TextView pinTitle, @NonNull TextView phoneNumberText, @NonNull EditText pinEdit, @NonNull Button pinSubmitButton, @NonNull TextView pinMessage, @NonNull NextButton nextButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.footerText = footerText;
    this.stepIcon = stepIcon;
    this.stepTitle = stepTitle;
    this.deviceIdText = deviceIdText;
    this.networkDependentView = networkDependentView;
    this.progress = progress;
    this.phoneStepLayout = phoneStepLayout;
    this.loginOptions = loginOptions;
    this.phoneLabel = phoneLabel;
    this.phoneEdit = phoneEdit;
    this.phoneHint = phoneHint;
    this.phoneSubmitButton = phoneSubmitButton;
    this.phoneMessage = phoneMessage;
    this.codeLabel = codeLabel;
    this.codeEdit = codeEdit;
    this.codeHint = codeHint;
    this.codeSubmitButton = codeSubmitButton;
    this.codeMessage = codeMessage;
    this.pinStepLayout = pinStepLayout;
    this.pinTitle = pinTitle;
    this.phoneNumberText = phoneNumberText;
    this.pinEdit = pinEdit;
    this.pinSubmitButton = pinSubmitButton;
    this.pinMessage = pinMessage;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * View.findViewById checks rootView itself before its descendants, unlike the ViewBindings
   * helper the other bindings use, and returns null for an absent id.
   */
  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Each generic result is cast to the local's type on assignment; a mismatched widget throws
    // ClassCastException, while an absent id yields null.
    TextView headerText = rootView.findViewById(R.id.phone_input_header);
    TextView footerText = rootView.findViewById(R.id.phone_input_footer);
    ImageView stepIcon = rootView.findViewById(R.id.phone_input_step_icon);
    TextView stepTitle = rootView.findViewById(R.id.phone_input_step_title);
    TextView deviceIdText = rootView.findViewById(R.id.phone_input_device_id);
    View networkDependentView = rootView.findViewById(R.id.phone_input_network_dependent);
    ProgressBar progress = rootView.findViewById(R.id.phone_input_progress);
    View phoneStepLayout = rootView.findViewById(R.id.phone_input_phone_step);
    View loginOptions = rootView.findViewById(R.id.phone_input_login_options);
    TextView phoneLabel = rootView.findViewById(R.id.phone_input_phone_label);
    EditText phoneEdit = rootView.findViewById(R.id.phone_input_phone_edit);
    TextView phoneHint = rootView.findViewById(R.id.phone_input_phone_hint);
    Button phoneSubmitButton = rootView.findViewById(R.id.phone_input_phone_submit);
    TextView phoneMessage = rootView.findViewById(R.id.phone_input_phone_message);
    TextView codeLabel = rootView.findViewById(R.id.phone_input_code_label);
    EditText codeEdit = rootView.findViewById(R.id.phone_input_code_edit);
    TextView codeHint = rootView.findViewById(R.id.phone_input_code_hint);
    Button codeSubmitButton = rootView.findViewById(R.id.phone_input_code_submit);
    TextView codeMessage = rootView.findViewById(R.id.phone_input_code_message);
    View pinStepLayout = rootView.findViewById(R.id.phone_input_pin_step);
    TextView pinTitle = rootView.findViewById(R.id.phone_input_pin_title);
    TextView phoneNumberText = rootView.findViewById(R.id.phone_input_phone_number);
    EditText pinEdit = rootView.findViewById(R.id.phone_input_pin_edit);
    Button pinSubmitButton = rootView.findViewById(R.id.phone_input_pin_submit);
    TextView pinMessage = rootView.findViewById(R.id.phone_input_pin_message);
    NextButton nextButton = rootView.findViewById(R.id.phone_input_next);
    // No null check precedes construction, so bind returns an instance whether or not each id was
    // found and never throws a missing-view exception.
    return new FragmentPhoneLoginBinding(rootView, headerText, footerText, stepIcon, stepTitle, deviceIdText, networkDependentView, progress, phoneStepLayout, loginOptions, phoneLabel, phoneEdit, phoneHint, phoneSubmitButton, phoneMessage, codeLabel, codeEdit, codeHint, codeSubmitButton, codeMessage, pinStepLayout, pinTitle, phoneNumberText, pinEdit, pinSubmitButton, pinMessage, nextButton);
  }
}
