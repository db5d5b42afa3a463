/*
 * Wraps an already inflated welcome-page hierarchy in a binding that holds typed references to
 * seven child views found by id. bind searches the given root once per id and passes each result,
 * found or null, to the private constructor. Binding therefore never fails for an absent child,
 * and callers must null-check every view field.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.auth.views.AuthGiftView;

public final class FragmentWelcomePageBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is never cast, so any View type is
   * accepted as root.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the tree has no child with R.id.x; each view field below behaves the same way for
   * its own id.
   */
  @Nullable
  public final AuthGiftView giftView;

  @Nullable
  public final TextView titleView;

  @Nullable
  public final ImageView logoView;

  @Nullable
  public final AppCompatTextView descriptionView;

  @Nullable
  public final ProgressBar progressBar;

  @Nullable
  public final Space spaceView;

  @Nullable
  public final RecyclerView tariffList;

  private FragmentWelcomePageBinding(@NonNull View rootView, @Nullable AuthGiftView giftView,
      @Nullable TextView titleView, @Nullable ImageView logoView,
      @Nullable AppCompatTextView descriptionView, @Nullable ProgressBar progressBar,
      @Nullable Space spaceView, @Nullable RecyclerView tariffList) {
    this.rootView = rootView;
    this.giftView = giftView;
    this.titleView = titleView;
    this.logoView = logoView;
    this.descriptionView = descriptionView;
    this.progressBar = progressBar;
    this.spaceView = spaceView;
    this.tariffList = tariffList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomePageBinding bind(@NonNull View rootView) {
    // Every view of this layout is optional, so missing ones stay null.
    AuthGiftView giftView = ViewBindings.findChildViewById(rootView, R.id.x);
    // The lookups are independent of each other: a tree holding only R.id.C5, for example, yields
    // a binding with tariffList set and the other six fields null.
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.D1);
    ImageView logoView = ViewBindings.findChildViewById(rootView, R.id.r2);
    AppCompatTextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.y2);
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.M2);
    Space spaceView = ViewBindings.findChildViewById(rootView, R.id.S4);
    RecyclerView tariffList = ViewBindings.findChildViewById(rootView, R.id.C5);

    return new FragmentWelcomePageBinding(rootView, giftView, titleView, logoView, descriptionView,
        progressBar, spaceView, tariffList);
  }
}
