/*
 * Binds the child views of a DownloadPlaylistStateView to its fields. The constructor looks up ten
 * required child views by id and casts each to its widget type, and unbind() nulls them again. No
 * listeners are attached, so unbinding only clears the guard and the fields; calling unbind() a
 * second time throws IllegalStateException.
 */
package com.lorranix.ngtv.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.threenet.tv.R.ViewId;

public final class DownloadPlaylistStateView_ViewBinding implements Unbinder {
  private DownloadPlaylistStateView target;

  /**
   * Every id must exist under source with the named type, or findRequiredViewAsType throws
   * IllegalStateException that names the quoted field. btnAction only gets a field; no click
   * handling is set here.
   */
  public DownloadPlaylistStateView_ViewBinding(DownloadPlaylistStateView target, View source) {
    this.target = target;

    target.ivError = Utils.findRequiredViewAsType(source, ViewId.error_view_iv_error, "field 'ivError'", ImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, ViewId.error_view_tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, ViewId.error_view_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnAction = Utils.findRequiredViewAsType(source, ViewId.error_view_btn_error_view_action, "field 'btnAction'", Button.class);
    target.llContainerCompany = Utils.findRequiredViewAsType(source, ViewId.error_view_container_company, "field 'llContainerCompany'", LinearLayout.class);
    // Unlike the fields above, these ids lack the error_view prefix, yet they are still searched
    // for under the same source view.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, ViewId.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, ViewId.tv_company_phone, "field 'tvPhone'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, ViewId.tv_company_url, "field 'tvUrl'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, ViewId.tv_format_ip, "field 'tvIp'", TextView.class);
    target.tvUniq = Utils.findRequiredViewAsType(source, ViewId.tv_format_uniq, "field 'tvUniq'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadPlaylistStateView target = this.target;
    // target doubles as the bound/unbound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivError = null;
    target.tvErrorMsg = null;
    target.progressBar = null;
    target.btnAction = null;
    target.llContainerCompany = null;
    target.tvCompanyName = null;
    target.tvPhone = null;
    target.tvUrl = null;
    target.tvIp = null;
    target.tvUniq = null;
  }
}
