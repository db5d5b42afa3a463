/*
 * Connects a HeaderDrawerView to its back icon, navigation arrow and title views, and routes
 * clicks on the two icons to onBackClick and onArrowClick. The clicked views are kept in fields so
 * that unbind can detach their listeners after nulling the target's fields. Unbind works once,
 * because a second call finds target already null and throws.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.threenet.tv.R;

public class HeaderDrawerView_ViewBinding implements Unbinder {
  private HeaderDrawerView target;

  private View viewIconBack;

  private View viewNavArrow;

  public HeaderDrawerView_ViewBinding(final HeaderDrawerView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'ivIconBack' and method 'onBackClick'");
    target.ivIconBack = Utils.castView(view, R.id.icon_back, "field 'ivIconBack'", ImageView.class);
    viewIconBack = view;
    // The listener captures the final constructor parameter rather than the field, so clearing
    // this.target in unbind does not change what it calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_arrow, "field 'ivNavArrow' and method 'onArrowClick'");
    target.ivNavArrow = Utils.castView(view, R.id.nav_arrow, "field 'ivNavArrow'", ImageView.class);
    viewNavArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderDrawerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconBack = null;
    target.ivNavArrow = null;
    target.tvTitle = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, and through
    // them the target.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewNavArrow.setOnClickListener(null);
    viewNavArrow = null;
  }
}
