/*
 * Binds a LinearLayout-rooted layout holding a ProgressBar and a BaseCatalogRecyclerView to two
 * final fields. inflate builds the tree, attaches it to parent only on request (parent must then
 * be non-null) and calls bind. bind requires both views: the first one not found ends the labeled
 * block, and its id becomes a resource name in the thrown NullPointerException.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView;

/**
 * A view binding for the {@code R.layout.s} layout.
 */
public final class CatalogLeftMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final BaseCatalogRecyclerView menuList;

  private CatalogLeftMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull BaseCatalogRecyclerView menuList) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogLeftMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw names the right view; for example, if R.id.n1 is
    // absent, id equals R.id.n1 when the break fires.
    missingId: {
      id = R.id.m1;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.n1;
      BaseCatalogRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children are found; a root of any other type
      // throws ClassCastException here.
      return new CatalogLeftMenuBinding((LinearLayout) rootView, loadingIndicator, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
