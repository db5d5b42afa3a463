/*
 * Ties a LinearLayout root to nineteen public view fields through bind. Nine required children are
 * looked up and checked, and nine optional ones are stored as found, possibly null. The root
 * itself fills both the private root and the public rootLayout field. The first required child
 * that is missing, in lookup order, aborts the bind with a NullPointerException naming that id's
 * resource name. A root that is not a LinearLayout fails with ClassCastException instead.
 */
package com.lorranix.ngtv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.ui.homemenu.devices.DeviceConnectedPortraitView;
import com.lorranix.omegatv.auth.ui.b2c.auth.PinEntryEditText;

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView headerText;

  @NonNull
  public final TextView titleText;

  @Nullable
  public final PinEntryEditText pin;

  @Nullable
  public final ConstraintLayout contentLayout;

  @Nullable
  public final TextView descriptionText;

  @Nullable
  public final TextView hintText;

  @Nullable
  public final Group devicesLastGroup;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @Nullable
  public final DeviceConnectedPortraitView deviceConnectedView;

  @NonNull
  public final RecyclerView rvDevices;

  @Nullable
  public final TextView footerText;

  @Nullable
  public final TextView statusText;

  private FragmentDevicesBinding(@NonNull LinearLayout rootView, @Nullable TextView headerText,
      @NonNull TextView titleText, @Nullable PinEntryEditText pin,
      @Nullable ConstraintLayout contentLayout, @Nullable TextView descriptionText,
      @Nullable TextView hintText, @Nullable Group devicesLastGroup,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout listLayout,
      @NonNull FrameLayout listContainer, @NonNull LinearLayout infoLayout,
      @NonNull Button actionButton, @NonNull ImageView icon, @NonNull ProgressBar progressBar,
      @NonNull TextView messageText, @Nullable DeviceConnectedPortraitView deviceConnectedView,
      @NonNull RecyclerView rvDevices, @Nullable TextView footerText,
      @Nullable TextView statusText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.titleText = titleText;
    this.pin = pin;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.devicesLastGroup = devicesLastGroup;
    this.rootLayout = rootLayout;
    this.listLayout = listLayout;
    this.listContainer = listContainer;
    this.infoLayout = infoLayout;
    this.actionButton = actionButton;
    this.icon = icon;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.deviceConnectedView = deviceConnectedView;
    this.rvDevices = rvDevices;
    this.footerText = footerText;
    this.statusText = statusText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // A failed required lookup breaks out of this labeled block with id still set to the missing
    // id. Required checks run in the order p, a2, c2, d2, h2, j2, l2, m2, B8, so the earliest
    // missing one in that order is reported.
    missingId: {
      // Optional lookups are mixed in with the required ones but never break out, so a missing
      // optional view never shows up in the error.
      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.o);

      id = R.id.p;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      PinEntryEditText pin = ViewBindings.findChildViewById(rootView, R.id.q);
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.r);
      TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.s);
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.t);
      Group devicesLastGroup = ViewBindings.findChildViewById(rootView, R.id.u);

      // The cast runs after titleText is checked and before the other required lookups. For a root
      // that is not a LinearLayout, a missing R.id.p is reported as a missing view, but a missing
      // R.id.a2 is hidden behind the ClassCastException thrown here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.a2;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.c2;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.d2;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.h2;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.j2;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.l2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.m2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Optional custom view, left null when R.id.s2 is absent.
      DeviceConnectedPortraitView deviceConnectedView =
          ViewBindings.findChildViewById(rootView, R.id.s2);

      id = R.id.B8;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.K9);
      TextView statusText = ViewBindings.findChildViewById(rootView, R.id.ha);

      // rootLayout is passed twice, once as the binding root and once as the public field.
      return new FragmentDevicesBinding(rootLayout, headerText, titleText, pin, contentLayout,
          descriptionText, hintText, devicesLastGroup, rootLayout, listLayout, listContainer,
          infoLayout, actionButton, icon, progressBar, messageText, deviceConnectedView,
          rvDevices, footerText, statusText);
    }
    // getResourceName turns the numeric id that failed into its package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
