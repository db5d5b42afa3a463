/*
 * Binds a FrameLayout root holding a HeaderDrawerView, a LinearLayout and a FrameLayout, all three
 * required. bind looks them up as R.id.z2, then v6, then w6, and throws NullPointerException
 * naming the first absent one. inflate loads R.layout.d1 and can attach it to parent before
 * binding.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.widgets.multileveldrawer.header.HeaderDrawerView;

public final class MultiLevelDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout drawerContent;

  @NonNull
  public final HeaderDrawerView headerDrawer;

  private MultiLevelDrawerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout drawerContent,
      @NonNull HeaderDrawerView headerDrawer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawerContent = drawerContent;
    this.headerDrawer = headerDrawer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLevelDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLevelDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is tested first although it is the last constructor argument, so its absence is
      // reported ahead of the other two.
      id = R.id.z2;
      HeaderDrawerView headerDrawer = ViewBindings.findChildViewById(rootView, id);
      if (headerDrawer == null) {
        break missingId;
      }

      id = R.id.v6;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.w6;
      FrameLayout drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }

      // Arguments are reordered to match the constructor. The cast to FrameLayout comes last and
      // throws ClassCastException for any other root type.
      return new MultiLevelDrawerBinding((FrameLayout) rootView, contentLayout, drawerContent,
          headerDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
