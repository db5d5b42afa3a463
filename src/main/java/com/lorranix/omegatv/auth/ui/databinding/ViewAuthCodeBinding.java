/*
 * Binds layout view_auth_code to typed fields: a ConstraintLayout root, two optional views and
 * five required ones. inflate creates the layout and delegates to bind. bind looks up each child
 * in field order and throws as soon as a required one is absent, naming its resource. Optional
 * views, marked @Nullable, are stored as null when the layout lacks them.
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

/**
 * View binding for layout view_auth_code.
 */
public final class ViewAuthCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final AppCompatTextView authCodeBack;

  @NonNull
  public final AppCompatTextView watchPromo;

  @NonNull
  public final AppCompatEditText inputCode;

  @Nullable
  public final AppCompatEditText inputCodeTv;

  @NonNull
  public final AppCompatTextView codeNextBt;

  @NonNull
  public final AppCompatTextView codeMsg;

  @NonNull
  public final AppCompatTextView codeHead;

  private ViewAuthCodeBinding(@NonNull ConstraintLayout rootView, @Nullable AppCompatTextView authCodeBack, @NonNull AppCompatTextView watchPromo, @NonNull AppCompatEditText inputCode, @Nullable AppCompatEditText inputCodeTv, @NonNull AppCompatTextView codeNextBt, @NonNull AppCompatTextView codeMsg, @NonNull AppCompatTextView codeHead) {
    this.rootView = rootView;
    this.authCodeBack = authCodeBack;
    this.watchPromo = watchPromo;
    this.inputCode = inputCode;
    this.inputCodeTv = inputCodeTv;
    this.codeNextBt = codeNextBt;
    this.codeMsg = codeMsg;
    this.codeHead = codeHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then adds the
    // view itself when asked. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthCodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each ID is assigned before its lookup, so when a
    // check breaks out of the block, the message after it names the view that was missing.
    int id;
    missingId: {
      id = R.id.authCodeBack;
      // No null check: authCodeBack is optional, as is inputCodeTv below, so an absent view just
      // leaves its field null.
      AppCompatTextView authCodeBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.watchPromo;
      AppCompatTextView watchPromo = ViewBindings.findChildViewById(rootView, id);
      if (watchPromo == null) {
        break missingId;
      }

      id = R.id.inputCode;
      AppCompatEditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.inputCodeTv;
      AppCompatEditText inputCodeTv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.codeNextBt;
      AppCompatTextView codeNextBt = ViewBindings.findChildViewById(rootView, id);
      if (codeNextBt == null) {
        break missingId;
      }

      id = R.id.codeMsg;
      AppCompatTextView codeMsg = ViewBindings.findChildViewById(rootView, id);
      if (codeMsg == null) {
        break missingId;
      }

      id = R.id.codeHead;
      AppCompatTextView codeHead = ViewBindings.findChildViewById(rootView, id);
      if (codeHead == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every lookup succeeded.
      return new ViewAuthCodeBinding((ConstraintLayout) rootView, authCodeBack, watchPromo, inputCode, inputCodeTv, codeNextBt, codeMsg, codeHead);
    }
    // Reached only by a break. For example, if codeNextBt is absent, id still equals
    // R.id.codeNextBt, and the exception reads "Missing required view with ID: " followed by that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
