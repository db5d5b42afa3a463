/*
 * Ties a ConstraintLayout root and its child views to typed fields, either from an existing view
 * through bind or from R.layout.D through inflate, which hands the inflated view to bind. bind
 * looks up four required children and one optional text view. The first required child it cannot
 * find stops the lookup and raises a NullPointerException carrying that id's resource name. The
 * returned object only holds view references and keeps no other state.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class FragmentActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ProgressBar pb;

  /**
   * Null when the bound layout has no R.id.ra child, so callers must check it before use.
   */
  @Nullable
  public final TextView extraTextView;

  private FragmentActionsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull ProgressBar pb,
      @Nullable TextView extraTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.pb = pb;
    this.extraTextView = extraTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, and id still
    // holds the id that failed. Only reaching the return skips that path. Checks run in the order
    // l, Z6, A9, la, so if both Z6 and la are missing, Z6 is the one reported.
    missingId: {
      id = R.id.l;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Z6;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.A9;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.la;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This lookup has no null check, so a missing R.id.ra leaves the field null instead of
      // failing the bind.
      TextView extraTextView = ViewBindings.findChildViewById(rootView, R.id.ra);

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException once
      // all required children have been found.
      return new FragmentActionsBinding((ConstraintLayout) rootView, barrier, recyclerView,
          textView, pb, extraTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while the
    // addView below decides attachment.
    View root = inflater.inflate(R.layout.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
