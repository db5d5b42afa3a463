/*
 * Ties any root view, without a type cast, to three required and five optional child views through
 * bind. Optional lookups are stored as found and may be null. Required ones are checked in order,
 * and the first one missing throws a NullPointerException naming its resource. Because the root is
 * never cast, bind cannot fail on the root's type.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.widgets.dpadrecyclerview.DpadRecyclerView;

public final class FragmentTariffBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast in bind, so any root type is accepted.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final DpadRecyclerView dpadList;

  @Nullable
  public final LinearLayout firstInfoLayout;

  @Nullable
  public final ProgressBar firstPb;

  @Nullable
  public final RecyclerView list;

  @Nullable
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar secondPb;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView tariffSelectNameText;

  private FragmentTariffBinding(@NonNull View rootView, @Nullable DpadRecyclerView dpadList,
      @Nullable LinearLayout firstInfoLayout, @Nullable ProgressBar firstPb,
      @Nullable RecyclerView list, @Nullable FrameLayout listContainer,
      @NonNull ProgressBar secondPb, @NonNull RecyclerView secondaryList,
      @NonNull TextView tariffSelectNameText) {
    this.rootView = rootView;
    this.dpadList = dpadList;
    this.firstInfoLayout = firstInfoLayout;
    this.firstPb = firstPb;
    this.list = list;
    this.listContainer = listContainer;
    this.secondPb = secondPb;
    this.secondaryList = secondaryList;
    this.tariffSelectNameText = tariffSelectNameText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Both optional lookups run before the first required check and never break out, so their
      // absence never causes an error.
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, R.id.f2);
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.A8);

      // A failed check breaks out of this labeled block with id holding the missing id. Required
      // checks run G8, o9, then p9, so if o9 and p9 are both missing, o9 is reported.
      id = R.id.G8;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      DpadRecyclerView dpadList = ViewBindings.findChildViewById(rootView, R.id.H8);
      LinearLayout firstInfoLayout = ViewBindings.findChildViewById(rootView, R.id.k9);
      ProgressBar firstPb = ViewBindings.findChildViewById(rootView, R.id.l9);

      id = R.id.o9;
      TextView tariffSelectNameText = ViewBindings.findChildViewById(rootView, id);
      if (tariffSelectNameText == null) {
        break missingId;
      }

      id = R.id.p9;
      ProgressBar secondPb = ViewBindings.findChildViewById(rootView, id);
      if (secondPb == null) {
        break missingId;
      }

      // rootView is passed as given, with no cast, because the root field is typed as View.
      return new FragmentTariffBinding(rootView, dpadList, firstInfoLayout, firstPb, list,
          listContainer, secondPb, secondaryList, tariffSelectNameText);
    }
    // getResourceName turns the failing id into its full resource name. It throws
    // Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
