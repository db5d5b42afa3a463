/*
 * Binds a ConstraintLayout root to four required children: a frame container, a DpadRecyclerView
 * from the app's widgets package, a text view and a plain View. The static inflate creates the
 * layout and delegates to bind. bind either returns a fully populated instance or throws, so no
 * field on a returned binding is ever null.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.widgets.dpadrecyclerview.DpadRecyclerView;

public final class ViewKeycodeChannelSelectorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout channelContainer;

  public final DpadRecyclerView channelList;

  public final TextView channelNumber;

  public final View divider;

  private ViewKeycodeChannelSelectorBinding(ConstraintLayout rootView,
      FrameLayout channelContainer, DpadRecyclerView channelList,
      TextView channelNumber, View divider) {
    this.rootView = rootView;
    this.channelContainer = channelContainer;
    this.channelList = channelList;
    this.channelNumber = channelNumber;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so when one returns null the break leaves id pointing at
   * that view. For example, if channelContainer and channelNumber were both absent, only
   * channelContainer's id would appear in the message.
   */
  public static ViewKeycodeChannelSelectorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.e3;
      FrameLayout channelContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelContainer == null) {
        break missingId;
      }

      id = R.id.F8;
      DpadRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.N9;
      TextView channelNumber = ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      id = R.id.xa;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewKeycodeChannelSelectorBinding((ConstraintLayout) rootView, channelContainer,
          channelList, channelNumber, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewKeycodeChannelSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Forcing false on inflate and then adding the view manually keeps the parent's layout
    // parameters while leaving attachment to the caller.
    View root = inflater.inflate(R.layout.B1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
