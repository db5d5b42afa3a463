/*
 * Binds layout view_auth_sms under a ConstraintLayout root: the custom AuthSmsSentView, an edit
 * text for input and three text views, all required. inflate creates the tree and passes it to
 * bind. bind checks the five children in field order and throws at the first missing one, naming
 * it.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthSmsSentView;

/**
 * View binding for layout view_auth_sms.
 */
public final class ViewAuthSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuthSmsSentView smsSent;

  @NonNull
  public final AppCompatTextView smsBack;

  @NonNull
  public final AppCompatEditText inputSms;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView smsMsg;

  private ViewAuthSmsBinding(@NonNull ConstraintLayout rootView, @NonNull AuthSmsSentView smsSent, @NonNull AppCompatTextView smsBack, @NonNull AppCompatEditText inputSms, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView smsMsg) {
    this.rootView = rootView;
    this.smsSent = smsSent;
    this.smsBack = smsBack;
    this.inputSms = inputSms;
    this.appCompatTextView = appCompatTextView;
    this.smsMsg = smsMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape layout parameters without adding the
    // view. addView then attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_auth_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthSmsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, and each lookup is checked right after, so the throw
    // below reports the earliest missing view.
    int id;
    missingId: {
      id = R.id.smsSent;
      // The custom view is resolved like any other child. The lookup's result is cast to
      // AuthSmsSentView, so the layout must use that class for this ID.
      AuthSmsSentView smsSent = ViewBindings.findChildViewById(rootView, id);
      if (smsSent == null) {
        break missingId;
      }

      id = R.id.smsBack;
      AppCompatTextView smsBack = ViewBindings.findChildViewById(rootView, id);
      if (smsBack == null) {
        break missingId;
      }

      id = R.id.inputSms;
      AppCompatEditText inputSms = ViewBindings.findChildViewById(rootView, id);
      if (inputSms == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.smsMsg;
      AppCompatTextView smsMsg = ViewBindings.findChildViewById(rootView, id);
      if (smsMsg == null) {
        break missingId;
      }

      // All five children exist here, but the cast still requires the root to be a
      // ConstraintLayout.
      return new ViewAuthSmsBinding((ConstraintLayout) rootView, smsSent, smsBack, inputSms, appCompatTextView, smsMsg);
    }
    // For example, with smsMsg absent, the four earlier checks pass, the last one breaks, and the
    // message ends with smsMsg's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
