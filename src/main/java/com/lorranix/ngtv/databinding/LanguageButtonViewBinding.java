/*
 * Binds a layout whose LinearLayout root holds one required text view, R.id.E9. inflate loads
 * R.layout.X0 and defers to bind, which throws NullPointerException naming E9 when that child is
 * absent.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class LanguageButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  private LanguageButtonViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.X0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the text view lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when R.id.E9 exists.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.E9;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LanguageButtonViewBinding((LinearLayout) rootView, container, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
