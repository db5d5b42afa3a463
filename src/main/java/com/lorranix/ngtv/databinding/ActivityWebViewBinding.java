/*
 * Binds the web view screen: a ConstraintLayout root with a text view and a web view, both
 * required. bind looks them up in that order and throws a NullPointerException naming the first
 * absent one. The root is then cast to ConstraintLayout, so a differently typed root fails with a
 * ClassCastException even after both lookups succeed.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ActivityWebViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  public final WebView webView;

  private ActivityWebViewBinding(ConstraintLayout rootView, TextView textView,
      WebView webView) {
    this.rootView = rootView;
    this.textView = textView;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only when asked, so parent must
   * be non-null whenever attachToParent is true.
   */
  public static ActivityWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebViewBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.B3;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Ra;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, textView, webView);
    }
    // For example, if the text view is missing, binding stops at once and id still holds the text
    // view's id, so the web view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
