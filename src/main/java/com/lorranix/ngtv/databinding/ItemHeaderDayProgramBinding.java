/*
 * Binds the day header of a program list, a LinearLayout root with a day text and a program count
 * text. inflate creates the view, attaches it to parent on request and calls bind. bind finds the
 * day text and then the count text, and throws a NullPointerException naming whichever id it was
 * resolving when a view turns up missing.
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

public final class ItemHeaderDayProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView programCountText;

  private ItemHeaderDayProgramBinding(@NonNull LinearLayout rootView, @NonNull TextView dayText,
      @NonNull TextView programCountText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.programCountText = programCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderDayProgramBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_header_day_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderDayProgramBinding bind(@NonNull View rootView) {
    // On a missing required view, id names it in the error.
    int id;
    // If both views are absent, only R.id.day_text is reported, because the block exits at the
    // first failure.
    missingId: {
      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.program_count_text;
      TextView programCountText = ViewBindings.findChildViewById(rootView, id);
      if (programCountText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemHeaderDayProgramBinding((LinearLayout) rootView, dayText, programCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
