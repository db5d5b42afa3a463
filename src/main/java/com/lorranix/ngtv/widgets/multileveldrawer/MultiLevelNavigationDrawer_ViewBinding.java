/*
 * Binds a MultiLevelNavigationDrawer's content list and header fields to views in a source view,
 * and nulls them again in unbind, which works only once.
 */
package com.lorranix.ngtv.widgets.multileveldrawer;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorranix.ngtv.widgets.multileveldrawer.header.HeaderDrawerView;

import ua.threenet.tv.R;

public class MultiLevelNavigationDrawer_ViewBinding implements Unbinder {
  private MultiLevelNavigationDrawer target;

  public MultiLevelNavigationDrawer_ViewBinding(MultiLevelNavigationDrawer target, View source) {
    this.target = target;

    // Both lookups are required, so the source view must hold both ids with the matching view
    // types, or binding throws.
    target.llDrawerContent = Utils.findRequiredViewAsType(source, R.id.list_drawer_content, "field 'llDrawerContent'", LinearLayout.class);
    target.headerDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_header, "field 'headerDrawer'", HeaderDrawerView.class);
  }

  @Override
  public void unbind() {
    MultiLevelNavigationDrawer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDrawerContent = null;
    target.headerDrawer = null;
  }
}
