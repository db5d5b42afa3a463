/*
 * Binds a guide item whose root must be a LinearLayout holding one required text child. inflate
 * builds the layout and defers to bind, which throws a NullPointerException naming the missing id
 * when that child is absent.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;

public final class ItemGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView guideText;

  private ItemGuideFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView guideText) {
    this.rootView = rootView;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here plus the manual addView below mean bind always gets the inflated root; a null
    // parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which the throw below reports.
    int id;
    missingId: {
      id = R.id.k5;
      AppCompatTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The root is cast only after the child was found, so a root of the wrong type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ItemGuideFragmentBinding((LinearLayout) rootView, guideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
