/*
 * Binds a layout whose root is a ConstraintLayout to its two required text views. A caller can
 * wrap an existing root with bind, or build the layout with inflate, which then calls bind. Both
 * paths end in the same lookups, so a layout that lacks either view fails the same way.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class ViewCrossedOutPriceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView oldPriceText;

  public final TextView newPriceText;

  private ViewCrossedOutPriceBinding(ConstraintLayout rootView,
      TextView oldPriceText, TextView newPriceText) {
    this.rootView = rootView;
    this.oldPriceText = oldPriceText;
    this.newPriceText = newPriceText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks oldPriceText before newPriceText. The first null leaves the labeled block with id set
   * to that view's id, and the resource name for that id goes into the exception message.
   */
  public static ViewCrossedOutPriceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.n2;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.V7;
      TextView newPriceText = ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
        break missingId;
      }

      return new ViewCrossedOutPriceBinding((ConstraintLayout) rootView, oldPriceText,
          newPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewCrossedOutPriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment forced off lets the parent supply layout parameters. The view is
    // added manually only when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
