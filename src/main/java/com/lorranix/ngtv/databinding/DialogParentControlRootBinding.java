/*
 * Binds a LinearLayout root holding two included dialog views and wraps each in its own nested
 * binding, so both the Enter and the New dialog layouts are reached through one object.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class DialogParentControlRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogFragmentParentConrolEnterBinding parentControlEnter;

  @NonNull
  public final DialogFragmentParentConrolNewBinding parentControlNew;

  @NonNull
  public final LinearLayout content;

  private DialogParentControlRootBinding(@NonNull LinearLayout rootView,
      @NonNull DialogFragmentParentConrolEnterBinding parentControlEnter,
      @NonNull DialogFragmentParentConrolNewBinding parentControlNew,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.parentControlEnter = parentControlEnter;
    this.parentControlNew = parentControlNew;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The nested bind for t2 runs before u2 is looked up. So an absent child inside the Enter layout
   * throws from that nested bind, not through missingId, even if u2 is also absent.
   */
  @NonNull
  public static DialogParentControlRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t2;
      View enterView = ViewBindings.findChildViewById(rootView, id);
      if (enterView == null) {
        break missingId;
      }
      DialogFragmentParentConrolEnterBinding parentControlEnter =
          DialogFragmentParentConrolEnterBinding.bind(enterView);

      id = R.id.u2;
      View newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }
      DialogFragmentParentConrolNewBinding parentControlNew =
          DialogFragmentParentConrolNewBinding.bind(newView);

      // content is the root itself cast to LinearLayout, not a looked-up child, so content and
      // getRoot() are the same object.
      LinearLayout content = (LinearLayout) rootView;

      return new DialogParentControlRootBinding((LinearLayout) rootView, parentControlEnter,
          parentControlNew, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
