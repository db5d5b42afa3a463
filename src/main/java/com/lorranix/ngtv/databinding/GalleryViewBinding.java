/*
 * Binds the views of layout R.layout.O, whose root is a ConstraintLayout, to typed fields so
 * callers can reach the poster, logo, close image, progress bar and GalleryRecyclerView without
 * their own lookups. inflate builds the view tree and passes its root to bind. bind looks each
 * child up by id, throws at the first required one that is absent, and otherwise hands every
 * result to the private constructor. The fields are final, so a binding keeps the views found at
 * bind time.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.widgets.gallery.GalleryRecyclerView;

public final class GalleryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlayView;

  /**
   * Null when no view with id R.id.k0 exists under the root; bind does not check it, so callers
   * must test it before use.
   */
  @Nullable
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView closeImage;

  /**
   * Null in the same way when no R.id.o3 view exists under the root.
   */
  @Nullable
  public final FrameLayout buttonContainer;

  @NonNull
  public final View separatorView;

  @NonNull
  public final GalleryRecyclerView galleryRecyclerView;

  private GalleryViewBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
      @Nullable FrameLayout frameContainer, @NonNull ImageView posterImage,
      @NonNull ImageView logoImage, @NonNull ProgressBar progressBar,
      @NonNull ImageView closeImage, @Nullable FrameLayout buttonContainer,
      @NonNull View separatorView, @NonNull GalleryRecyclerView galleryRecyclerView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.frameContainer = frameContainer;
    this.posterImage = posterImage;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.closeImage = closeImage;
    this.buttonContainer = buttonContainer;
    this.separatorView = separatorView;
    this.galleryRecyclerView = galleryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters; false keeps the
    // view detached until the explicit addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.O, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id;
    // optional views may stay null.
    int id;
    // Each required lookup stores its id before searching, so at a break id names the absent view:
    // if R.id.j0 and R.id.k3 are found but R.id.l3 is not, id holds R.id.l3 and the later lookups
    // never run.
    missingId: {
      id = R.id.j0;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Optional lookups skip the id assignment, so a null here neither ends the block nor changes
      // the id that would be reported.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, R.id.k0);

      id = R.id.k3;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.l3;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.m3;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.n3;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.o3);

      id = R.id.u3;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.v3;
      GalleryRecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new GalleryViewBinding((ConstraintLayout) rootView, overlayView, frameContainer,
          posterImage, logoImage, progressBar, closeImage, buttonContainer, separatorView,
          galleryRecyclerView);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
