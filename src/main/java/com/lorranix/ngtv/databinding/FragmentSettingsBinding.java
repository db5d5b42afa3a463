/*
 * Ties a NestedScrollView root to four required children and one optional label through bind. The
 * root also fills the public nsv field. Required children are checked in order, and the first one
 * missing throws a NullPointerException naming its resource. The optional label may be null.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.ui.homemenu.settings.LanguageButton;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Null when the bound layout has no R.id.r6 child, so it must be checked before use.
   */
  @Nullable
  public final TextView audioLabel;

  @NonNull
  public final TextView languageLabel;

  /**
   * The same object as the root returned by getRoot, filled by a cast rather than a lookup.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LanguageButton rbRussian;

  @NonNull
  public final RecyclerView rvAudioPreference;

  @NonNull
  public final LanguageButton rvRussian;

  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @Nullable TextView audioLabel, @NonNull TextView languageLabel, @NonNull NestedScrollView nsv,
      @NonNull LanguageButton rbRussian, @NonNull RecyclerView rvAudioPreference,
      @NonNull LanguageButton rvRussian) {
    this.rootView = rootView;
    this.audioLabel = audioLabel;
    this.languageLabel = languageLabel;
    this.nsv = nsv;
    this.rbRussian = rbRussian;
    this.rvAudioPreference = rvAudioPreference;
    this.rvRussian = rvRussian;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // A failed check breaks out of this labeled block with id holding the missing id. Required
    // checks run a3, b3, c3, then d3, and the first missing one in that order is reported.
    missingId: {
      id = R.id.a3;
      LanguageButton rbRussian = ViewBindings.findChildViewById(rootView, id);
      if (rbRussian == null) {
        break missingId;
      }

      id = R.id.b3;
      LanguageButton rvRussian = ViewBindings.findChildViewById(rootView, id);
      if (rvRussian == null) {
        break missingId;
      }

      id = R.id.c3;
      RecyclerView rvAudioPreference = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioPreference == null) {
        break missingId;
      }

      // The cast sits between the c3 and d3 checks. For a root that is not a NestedScrollView with
      // d3 also missing, the ClassCastException here is thrown and the missing-view error is never
      // reached.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.d3;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      TextView audioLabel = ViewBindings.findChildViewById(rootView, R.id.r6);

      // The root is passed twice, as the binding root and as nsv.
      return new FragmentSettingsBinding(nsv, audioLabel, languageLabel, nsv,
          rbRussian, rvAudioPreference, rvRussian);
    }
    // getResourceName turns the failing id into its full resource name. It throws
    // Resources.NotFoundException for an id that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
