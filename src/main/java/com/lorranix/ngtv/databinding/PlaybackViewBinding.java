/*
 * Binds the playback controls layout: transport buttons, audio, subtitle and settings buttons, a
 * custom seek bar with time labels, a thumbnail, and text views for title, channel, description,
 * age rating, genre and status. inflate builds R.layout.i1 against a parent and passes the new
 * root to bind, which walks the children in a fixed order. Twenty-four children are looked up as
 * required and make bind throw when absent. Five others (two guidelines, a divider, the skip-next
 * button and a footer row) are optional and may end up null.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.ui.screen.playback.CustomSeekBar;

public final class PlaybackViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to contentLayout, so both fields
   * point at one view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nullable: bind stores whatever the lookup of R.id.G3 returns, so callers must check before
   * use. The same holds for endGuideline, divider, skipNextButton and footerRow.
   */
  @Nullable
  public final Guideline startGuideline;

  @Nullable
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @Nullable
  public final View divider;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ImageButton skipPreviousButton;

  /**
   * May be null, unlike the other transport buttons, since its lookup result is never checked.
   */
  @Nullable
  public final ImageButton skipNextButton;

  @NonNull
  public final View progressDivider;

  @NonNull
  public final ImageButton subtitlesButton;

  @NonNull
  public final LinearLayout controlsRow;

  @NonNull
  public final ImageButton audioButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final CustomSeekBar seekBar;

  @NonNull
  public final TextView currentTimeText;

  /**
   * Not a child: it is the root ConstraintLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView channelText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView ageRatingText;

  @NonNull
  public final AppCompatTextView genreText;

  @NonNull
  public final TextView statusText;

  @Nullable
  public final LinearLayout footerRow;

  private PlaybackViewBinding(@NonNull ConstraintLayout rootLayout,
      @Nullable Guideline startGuideline, @Nullable Guideline endGuideline,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatImageView logoImage, @Nullable View divider,
      @NonNull ImageButton rewindButton, @NonNull ImageButton playButton,
      @NonNull ImageButton forwardButton, @NonNull ImageButton skipPreviousButton,
      @Nullable ImageButton skipNextButton, @NonNull View progressDivider,
      @NonNull ImageButton subtitlesButton, @NonNull LinearLayout controlsRow,
      @NonNull ImageButton audioButton, @NonNull ImageButton settingsButton,
      @NonNull LinearLayout bottomRow, @NonNull ImageButton fullscreenButton,
      @NonNull AppCompatImageView thumbnailImage, @NonNull CustomSeekBar seekBar,
      @NonNull TextView currentTimeText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView durationText, @NonNull TextView titleText,
      @NonNull AppCompatTextView channelText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView ageRatingText, @NonNull AppCompatTextView genreText,
      @NonNull TextView statusText, @Nullable LinearLayout footerRow) {
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.logoImage = logoImage;
    this.divider = divider;
    this.rewindButton = rewindButton;
    this.playButton = playButton;
    this.forwardButton = forwardButton;
    this.skipPreviousButton = skipPreviousButton;
    this.skipNextButton = skipNextButton;
    this.progressDivider = progressDivider;
    this.subtitlesButton = subtitlesButton;
    this.controlsRow = controlsRow;
    this.audioButton = audioButton;
    this.settingsButton = settingsButton;
    this.bottomRow = bottomRow;
    this.fullscreenButton = fullscreenButton;
    this.thumbnailImage = thumbnailImage;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.contentLayout = contentLayout;
    this.durationText = durationText;
    this.titleText = titleText;
    this.channelText = channelText;
    this.descriptionText = descriptionText;
    this.ageRatingText = ageRatingText;
    this.genreText = genreText;
    this.statusText = statusText;
    this.footerRow = footerRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies parent's layout params but returns the new root rather
    // than parent; addView attaches it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding whose required fields are non-null, or throws; it does not inflate or attach
   * anything, it only searches the given tree.
   */
  @NonNull
  public static PlaybackViewBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id; optional views may be null.
    int id;
    // id is assigned only before required lookups, so after a break it still names the failed one
    // even if optional lookups ran since; e.g. if G3 and H3 are missing, d7 is present and e7 is
    // missing, the error names e7.
    missingId: {
      // Optional: these lookups bypass id and are never checked, so a missing guideline leaves the
      // field null rather than failing the bind.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.G3);

      Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.H3);

      id = R.id.d7;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.e7;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.f7;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Read into its own variable with a literal id, which leaves id on R.id.f7 until the next
      // required lookup overwrites it.
      View divider = ViewBindings.findChildViewById(rootView, R.id.u7);
      id = R.id.v7;
      ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.w7;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.x7;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.y7;
      ImageButton skipPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (skipPreviousButton == null) {
        break missingId;
      }

      // Optional like the divider, while the transport lookups before and after it stay required.
      ImageButton skipNextButton = ViewBindings.findChildViewById(rootView, R.id.z7);

      id = R.id.A7;
      View progressDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressDivider == null) {
        break missingId;
      }

      id = R.id.B7;
      ImageButton subtitlesButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesButton == null) {
        break missingId;
      }

      id = R.id.C7;
      LinearLayout controlsRow = ViewBindings.findChildViewById(rootView, id);
      if (controlsRow == null) {
        break missingId;
      }

      id = R.id.D7;
      ImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.E7;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.F7;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.G7;
      ImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.H7;
      AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.I7;
      CustomSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.J7;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup; if the root is not a ConstraintLayout this cast
      // throws ClassCastException, but only once every earlier required view was found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.K7;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.L7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.M7;
      AppCompatTextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.N7;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.O7;
      AppCompatTextView ageRatingText = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingText == null) {
        break missingId;
      }

      id = R.id.P7;
      AppCompatTextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.Q7;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The last lookup and an optional one, so a layout without R.id.R7 still binds and footerRow
      // is null.
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, R.id.R7);

      // The root is cast again for rootLayout, which gives getRoot and contentLayout the same
      // instance.
      return new PlaybackViewBinding((ConstraintLayout) rootView, startGuideline, endGuideline,
          firstButton, secondButton, logoImage, divider, rewindButton, playButton, forwardButton,
          skipPreviousButton, skipNextButton, progressDivider, subtitlesButton, controlsRow,
          audioButton, settingsButton, bottomRow, fullscreenButton, thumbnailImage, seekBar, currentTimeText,
          contentLayout, durationText, titleText, channelText, descriptionText, ageRatingText,
          genreText, statusText, footerRow);
    }
    // Only reachable through a break; the message carries the resource name of id, for example the
    // seek bar's name when R.id.I7 is the first required id missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
