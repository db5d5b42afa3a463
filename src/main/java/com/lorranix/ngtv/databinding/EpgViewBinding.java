/*
 * Gives typed access to a LinearLayout holding three TextViews and a RecyclerView, all named by
 * epg ids. inflate builds the layout and delegates to bind. bind looks up the tab views and then
 * the list by id, and throws if any of them is absent.
 */
package com.lorranix.ngtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;

/**
 * EpgView's layout: three tabs over one list.
 */
public final class EpgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelsTab;

  @NonNull
  public final TextView categoryTab;

  @NonNull
  public final TextView programsTab;

  @NonNull
  public final RecyclerView recyclerView;

  private EpgViewBinding(@NonNull LinearLayout rootView, @NonNull TextView channelsTab,
      @NonNull TextView categoryTab, @NonNull TextView programsTab,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.channelsTab = channelsTab;
    this.categoryTab = categoryTab;
    this.programsTab = programsTab;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached but with a parent still lets the inflater derive layout params. The
    // view is added only when asked, and a null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.epg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception names the absent view. The order is
    // channels, category, programs, then the list, and the first one missing in that order is
    // reported.
    int id;
    missingId: {
      id = R.id.epg_channels_tab;
      TextView channelsTab = ViewBindings.findChildViewById(rootView, id);
      if (channelsTab == null) {
        break missingId;
      }

      id = R.id.epg_category_tab;
      TextView categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      id = R.id.epg_programs_tab;
      TextView programsTab = ViewBindings.findChildViewById(rootView, id);
      if (programsTab == null) {
        break missingId;
      }

      id = R.id.epg_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast follows all four lookups, so a root of another type fails here with
      // ClassCastException instead of the missing-id error.
      return new EpgViewBinding((LinearLayout) rootView, channelsTab, categoryTab, programsTab,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
