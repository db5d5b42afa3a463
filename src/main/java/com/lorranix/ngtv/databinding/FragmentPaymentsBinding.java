/*
 * Ties a FrameLayout root to four required and two optional child views through bind alone.
 * Required children are checked in lookup order, and the first one missing throws a
 * NullPointerException naming its resource. Optional children are stored as found and may be null.
 * The root is cast to FrameLayout only after every required child is found.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the bound layout has no R.id.c7 child. emptyText follows the same rule for R.id.P3.
   */
  @Nullable
  public final AppCompatImageView imageView;

  @Nullable
  public final TextView emptyText;

  @NonNull
  public final RecyclerView paymentsRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NestedScrollView working;

  private FragmentPaymentsBinding(@NonNull FrameLayout rootView,
      @Nullable AppCompatImageView imageView, @Nullable TextView emptyText,
      @NonNull RecyclerView paymentsRv, @NonNull ProgressBar progressBar,
      @NonNull TextView titleView, @NonNull NestedScrollView working) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.emptyText = emptyText;
    this.paymentsRv = paymentsRv;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.working = working;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // A failed check breaks out of this labeled block with id holding the missing id. The order is
    // e2, W2, X2, Y2, so if W2 and Y2 are both missing, W2 is reported.
    missingId: {
      id = R.id.e2;
      NestedScrollView working = ViewBindings.findChildViewById(rootView, id);
      if (working == null) {
        break missingId;
      }

      id = R.id.W2;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.X2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Y2;
      RecyclerView paymentsRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRv == null) {
        break missingId;
      }

      // Both optional lookups come after the required ones and never break out, so their absence
      // never causes an error.
      TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.P3);
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.c7);

      // The cast runs only once all four required views are found. A root of the wrong type then
      // throws ClassCastException, while a root with a missing child is reported as a missing
      // view.
      return new FragmentPaymentsBinding((FrameLayout) rootView, imageView, emptyText, paymentsRv,
          progressBar, titleView, working);
    }
    // getResourceName turns the failing id into its full resource name. It throws
    // Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
