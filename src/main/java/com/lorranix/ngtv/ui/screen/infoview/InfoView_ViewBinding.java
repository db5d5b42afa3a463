/*
 * Connects an InfoView to its layout. The constructor looks up seven child views by resource id
 * and stores them in the target's fields. It also wires the home and menu buttons to the target's
 * click handlers. unbind reverses this by clearing the fields and both listeners, and it may run
 * only once, after the constructor.
 */
package com.lorranix.ngtv.ui.screen.infoview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.threenet.tv.R;

public final class InfoView_ViewBinding implements Unbinder {
  private InfoView target;

  /**
   * Kept so unbind can still reach the home button after target.ibHome has been nulled, and remove
   * its listener.
   */
  private View homeView;

  private View menuView;

  public InfoView_ViewBinding(final InfoView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with this id or the view has the wrong
    // type, naming the quoted field in the message. A layout mismatch therefore fails here instead
    // of later as a null field.
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.info_view_tv_channel_name, "field 'tvChannelName'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.info_view_tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.info_view_tv_program_name, "field 'tvProgramName'", TextView.class);
    target.ivChannelLogo = Utils.findRequiredViewAsType(source, R.id.info_view_iv_channel_logo, "field 'ivChannelLogo'", ImageView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.info_view_divider, "field 'ivDivider'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.info_view_btn_home, "field 'ibHome' and method 'onHomeBtnClick$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.ibHome = Utils.castView(view, R.id.info_view_btn_home, "field 'ibHome'", ImageView.class);
    homeView = view;
    // The anonymous listener captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeBtnClick$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_view_btn_menu, "field 'ibMenu' and method 'onMenuBtnClick$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.ibMenu = Utils.castView(view, R.id.info_view_btn_menu, "field 'ibMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuBtnClick$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
  }

  @Override
  public void unbind() {
    InfoView target = this.target;
    // Nulling this.target right after the check makes a second unbind call throw here instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelName = null;
    target.tvCategoryName = null;
    target.tvProgramName = null;
    target.ivChannelLogo = null;
    target.ivDivider = null;
    target.ibHome = null;
    target.ibMenu = null;

    // Dropping the listeners releases the anonymous classes holding target, so the views no longer
    // keep the InfoView reachable.
    homeView.setOnClickListener(null);
    homeView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
