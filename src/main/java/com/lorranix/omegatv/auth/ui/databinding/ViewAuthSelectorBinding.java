/*
 * Binds layout view_auth_selector, whose four child text views are all optional. Since there is no
 * required view, bind keeps no ID tracker and never throws for a missing child. Each field is
 * simply null when its view is absent, and callers must check before use.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorranix.omegatv.auth.ui.R;

/**
 * View binding for layout view_auth_selector.
 */
public final class ViewAuthSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no view with this ID; the same holds for the three fields below.
   */
  @Nullable
  public final AppCompatTextView appCompatTextView1;

  @Nullable
  public final AppCompatTextView appCompatTextView2;

  @Nullable
  public final AppCompatTextView appCompatTextView3;

  @Nullable
  public final AppCompatTextView appCompatTextView4;

  private ViewAuthSelectorBinding(@NonNull ConstraintLayout rootView, @Nullable AppCompatTextView appCompatTextView1, @Nullable AppCompatTextView appCompatTextView2, @Nullable AppCompatTextView appCompatTextView3, @Nullable AppCompatTextView appCompatTextView4) {
    this.rootView = rootView;
    this.appCompatTextView1 = appCompatTextView1;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout parameters during inflation. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_auth_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthSelectorBinding bind(@NonNull View rootView) {
    // Lookups are independent: a missing appCompatTextView1 does not stop the next three from
    // being resolved.
    AppCompatTextView appCompatTextView1 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView1);
    AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView2);
    AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView3);
    AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView4);
    // The only failure left is the cast: a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ViewAuthSelectorBinding((ConstraintLayout) rootView, appCompatTextView1, appCompatTextView2, appCompatTextView3, appCompatTextView4);
  }
}
