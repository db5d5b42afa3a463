/*
 * Binds layout view_auth_qr: three image views and four text views under a ConstraintLayout root,
 * every one required. inflate creates the tree, and bind resolves the seven children in field
 * order. bind returns a binding only when all seven exist and throws on the first that does not.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorranix.omegatv.auth.ui.R;

/**
 * View binding for layout view_auth_qr.
 */
public final class ViewAuthQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authQrIv;

  @NonNull
  public final ImageView qrSoon;

  @NonNull
  public final AppCompatTextView qrSoonTv;

  @NonNull
  public final AppCompatTextView qrUpdateBt;

  @NonNull
  public final AppCompatTextView qrAuthMsg;

  @NonNull
  public final AppCompatTextView qrBackBt;

  @NonNull
  public final ImageView authQrLogo;

  private ViewAuthQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authQrIv, @NonNull ImageView qrSoon, @NonNull AppCompatTextView qrSoonTv, @NonNull AppCompatTextView qrUpdateBt, @NonNull AppCompatTextView qrAuthMsg, @NonNull AppCompatTextView qrBackBt, @NonNull ImageView authQrLogo) {
    this.rootView = rootView;
    this.authQrIv = authQrIv;
    this.qrSoon = qrSoon;
    this.qrSoonTv = qrSoonTv;
    this.qrUpdateBt = qrUpdateBt;
    this.qrAuthMsg = qrAuthMsg;
    this.qrBackBt = qrBackBt;
    this.authQrLogo = authQrLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout parameters, and the later addView does the attaching,
    // so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_auth_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthQrBinding bind(@NonNull View rootView) {
    // Every lookup below is followed by a check, so when a break leaves the block, id always holds
    // the first missing ID.
    int id;
    missingId: {
      id = R.id.authQrIv;
      ImageView authQrIv = ViewBindings.findChildViewById(rootView, id);
      if (authQrIv == null) {
        break missingId;
      }

      id = R.id.qrSoon;
      ImageView qrSoon = ViewBindings.findChildViewById(rootView, id);
      if (qrSoon == null) {
        break missingId;
      }

      id = R.id.qrSoonTv;
      AppCompatTextView qrSoonTv = ViewBindings.findChildViewById(rootView, id);
      if (qrSoonTv == null) {
        break missingId;
      }

      id = R.id.qrUpdateBt;
      AppCompatTextView qrUpdateBt = ViewBindings.findChildViewById(rootView, id);
      if (qrUpdateBt == null) {
        break missingId;
      }

      id = R.id.qrAuthMsg;
      AppCompatTextView qrAuthMsg = ViewBindings.findChildViewById(rootView, id);
      if (qrAuthMsg == null) {
        break missingId;
      }

      id = R.id.qrBackBt;
      AppCompatTextView qrBackBt = ViewBindings.findChildViewById(rootView, id);
      if (qrBackBt == null) {
        break missingId;
      }

      id = R.id.authQrLogo;
      // authQrLogo is checked last. If it is the only absent view, all six earlier lookups have
      // run and the message names authQrLogo.
      ImageView authQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (authQrLogo == null) {
        break missingId;
      }

      // Reaching here means all seven lookups returned non-null views. The root still has to be a
      // ConstraintLayout for the cast.
      return new ViewAuthQrBinding((ConstraintLayout) rootView, authQrIv, qrSoon, qrSoonTv, qrUpdateBt, qrAuthMsg, qrBackBt, authQrLogo);
    }
    // getResourceName gives the full package:type/entry form of the ID, which is appended to a
    // fixed prefix for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
