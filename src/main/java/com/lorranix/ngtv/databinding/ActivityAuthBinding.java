/*
 * Binds the authentication screen's layout: a FrameLayout root holding a progress bar and a web
 * view, both required. inflate builds the view tree and hands it to bind. bind looks up both
 * children by id and fails fast if either is absent, so a returned binding always has non-null
 * views.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ActivityAuthBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final WebView webView;

  /**
   * Private so that instances come only from bind, which has already checked both views for null.
   */
  private ActivityAuthBinding(FrameLayout rootView, ProgressBar progressBar,
      WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets parent supply only the layout params, and the view is
   * then added by hand. Passing attachToParent true with a null parent makes addView throw a
   * NullPointerException.
   */
  public static ActivityAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.a7;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.X8;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAuthBinding((FrameLayout) rootView, progressBar, webView);
    }
    // id still holds the lookup that failed. For example, if the progress bar is found but the web
    // view is not, the web view's id is left here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
