/*
 * Binds the settings screen's layout to a SettingsFragment. The constructor finds each required
 * view in the source view by id and stores it in the fragment's fields. It then attaches
 * checked-change or debounced click listeners that forward events to the fragment's handler
 * methods. The views that carry listeners are also kept in private fields, so unbind() can detach
 * those listeners after the fragment's own fields are cleared. The constructor runs once on an
 * inflated layout, and unbind() may follow only once; a second unbind() throws.
 */
package com.lorranix.ngtv.ui.homemenu.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorranix.ngtv.widgets.HeaderTextView;

import ua.threenet.tv.R.ViewId;

public final class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and events; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private SettingsFragment target;

  /**
   * Views that get listeners are held here as well, so unbind() can remove the listeners without
   * reading the fragment's fields, which it nulls first.
   */
  private View playerLiteSwitchView;

  private View autoStartSwitchView;

  private View fullScreenSwitchView;

  private View grandmaSwitchView;

  private View showCurrentProgramSwitchView;

  private View debugModeSwitchView;

  private View resetToDefaultButtonView;

  private View logoutButtonView;

  private View speedTestButtonView;

  private View debugLogUserPermissionSwitchView;

  private View debugLogSwitchView;

  private View debugLogHistoryButtonView;

  /**
   * Precondition: source must contain every id looked up here. Utils.findRequiredView and
   * findRequiredViewAsType throw IllegalStateException naming the quoted field when a view is
   * missing, and castView throws when a view is not of the requested class; the quoted strings
   * serve only those messages.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, holding it between lookup, cast and listener
    // setup.
    View view;
    target.headerLitePlayer = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_tw_player_lite, "field 'headerLitePlayer'", HeaderTextView.class);
    target.headerPhoneNumber = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_title_phone, "field 'headerPhoneNumber'", HeaderTextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_phone, "field 'phoneNumber'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast to SwitchCompat for the
    // field and to CompoundButton for the listener.
    view = Utils.findRequiredView(source, ViewId.fragment_settings_switch_player_lite, "field 'switchPlayerLite' and method 'onLitePlayerSwitchCheckedChanged'");
    target.switchPlayerLite = Utils.castView(view, ViewId.fragment_settings_switch_player_lite, "field 'switchPlayerLite'", SwitchCompat.class);
    // Saved for unbind(); the listener set next captures target, so this view keeps the fragment
    // reachable until the listener is detached.
    playerLiteSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // CompoundButton calls this on every change of checked state, including changes made with
        // setChecked from code, not only on user taps, so the handler must tolerate programmatic
        // updates.
        target.onLitePlayerSwitchCheckedChanged(isChecked);
      }
    });
    target.headerAutoStart = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_tw_autostart, "field 'headerAutoStart'", HeaderTextView.class);
    view = Utils.findRequiredView(source, ViewId.fragment_settings_switch_auto_start, "field 'switchAutoStart' and method 'onAutoStartSwitchCheckedChanged'");
    target.switchAutoStart = Utils.castView(view, ViewId.fragment_settings_switch_auto_start, "field 'switchAutoStart'", SwitchCompat.class);
    autoStartSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAutoStartSwitchCheckedChanged(isChecked);
      }
    });
    target.headerFullScreen = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_tw_full_screen, "field 'headerFullScreen'", HeaderTextView.class);
    view = Utils.findRequiredView(source, ViewId.fragment_settings_switch_full_screen, "field 'switchFullScreen' and method 'onFullScreenSwitchCheckedChanged'");
    target.switchFullScreen = Utils.castView(view, ViewId.fragment_settings_switch_full_screen, "field 'switchFullScreen'", SwitchCompat.class);
    fullScreenSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onFullScreenSwitchCheckedChanged(isChecked);
      }
    });
    target.headerGrandma = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_tw_grandma, "field 'headerGrandma'", HeaderTextView.class);
    view = Utils.findRequiredView(source, ViewId.fragment_settings_switch_grandma, "field 'switchGrandma' and method 'onGrandmaSwitchCheckedChanged'");
    target.switchGrandma = Utils.castView(view, ViewId.fragment_settings_switch_grandma, "field 'switchGrandma'", SwitchCompat.class);
    grandmaSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGrandmaSwitchCheckedChanged(isChecked);
      }
    });
    target.headerShowCurrentProgram = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_tw_show_current_program, "field 'headerShowCurrentProgram'", HeaderTextView.class);
    view = Utils.findRequiredView(source, ViewId.fragment_settings_switch_show_current_program, "field 'switchShowCurrentProgram' and method 'onShowCurrentProgramSwitchCheckedChanged'");
    target.switchShowCurrentProgram = Utils.castView(view, ViewId.fragment_settings_switch_show_current_program, "field 'switchShowCurrentProgram'", SwitchCompat.class);
    showCurrentProgramSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowCurrentProgramSwitchCheckedChanged(isChecked);
      }
    });
    // The debug-mode switch is bound without a header field, unlike the switches above, but
    // follows the same lookup, cast and forwarding steps.
    view = Utils.findRequiredView(source, ViewId.fragment_settings_switch_debug_mode, "field 'switchDebugMode' and method 'onDebugModeCheckedChanged'");
    target.switchDebugMode = Utils.castView(view, ViewId.fragment_settings_switch_debug_mode, "field 'switchDebugMode'", SwitchCompat.class);
    debugModeSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onDebugModeCheckedChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, ViewId.fragment_settings_btn_reset_to_default, "field 'btnResetToDefault' and method 'onResetToDefaultClick'");
    target.btnResetToDefault = Utils.castView(view, ViewId.fragment_settings_btn_reset_to_default, "field 'btnResetToDefault'", Button.class);
    resetToDefaultButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable step,
    // posted to the main thread after a click, has run. A quick burst of presses therefore reaches
    // onResetToDefaultClick once; the logout, speed-test and history buttons below behave the same
    // way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onResetToDefaultClick();
      }
    });
    view = Utils.findRequiredView(source, ViewId.fragment_settings_btn_logout, "field 'btnLogout' and method 'onLogout'");
    target.btnLogout = Utils.castView(view, ViewId.fragment_settings_btn_logout, "field 'btnLogout'", Button.class);
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, ViewId.fragment_settings_tv_speed_button, "field 'btnSpeedTest' and method 'onSpeedTestClick'");
    target.btnSpeedTest = Utils.castView(view, ViewId.fragment_settings_tv_speed_button, "field 'btnSpeedTest'", Button.class);
    speedTestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSpeedTestClick();
      }
    });
    // The two language buttons are only stored in fields and get no listener here, which is why
    // unbind() clears their fields but has no listener cleanup for them.
    target.btnUa = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_btn_ua, "field 'btnUa'", Button.class);
    target.btnEn = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_btn_en, "field 'btnEn'", Button.class);
    target.headerDebugLogUserPermission = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_header_debug_logger_user_permission, "field 'headerDebugLogUserPermission'", HeaderTextView.class);
    view = Utils.findRequiredView(source, ViewId.fragment_settings_switch_debug_logger_user_permission, "field 'switchDebugLogUserPermission' and method 'onDebugLoggerUserPermission'");
    target.switchDebugLogUserPermission = Utils.castView(view, ViewId.fragment_settings_switch_debug_logger_user_permission, "field 'switchDebugLogUserPermission'", SwitchCompat.class);
    debugLogUserPermissionSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onDebugLoggerUserPermission(isChecked);
      }
    });
    target.headerDebugLog = Utils.findRequiredViewAsType(source, ViewId.fragment_settings_header_debug_logger, "field 'headerDebugLog'", HeaderTextView.class);
    view = Utils.findRequiredView(source, ViewId.fragment_settings_switch_debug_logger, "field 'switchDebugLog' and method 'onDebugLogSwitchCheckedChanged'");
    target.switchDebugLog = Utils.castView(view, ViewId.fragment_settings_switch_debug_logger, "field 'switchDebugLog'", SwitchCompat.class);
    debugLogSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onDebugLogSwitchCheckedChanged(isChecked);
      }
    });
    // The history button opens the debug log history through the same debounced click path as the
    // other buttons.
    view = Utils.findRequiredView(source, ViewId.fragment_settings_debug_logger_history, "field 'buttonDebugLogHistory' and method 'openDebugLoggerHistory'");
    target.buttonDebugLogHistory = Utils.castView(view, ViewId.fragment_settings_debug_logger_history, "field 'buttonDebugLogHistory'", Button.class);
    debugLogHistoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openDebugLoggerHistory();
      }
    });
  }

  /**
   * Reverses the constructor in three steps: it clears the guard, nulls each bound field of the
   * fragment, then detaches every listener and drops the saved views.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the views be garbage collected if the fragment object
    // outlives them.
    target.headerLitePlayer = null;
    target.headerPhoneNumber = null;
    target.phoneNumber = null;
    target.switchPlayerLite = null;
    target.headerAutoStart = null;
    target.switchAutoStart = null;
    target.headerFullScreen = null;
    target.switchFullScreen = null;
    target.headerGrandma = null;
    target.switchGrandma = null;
    target.headerShowCurrentProgram = null;
    target.switchShowCurrentProgram = null;
    target.switchDebugMode = null;
    target.btnResetToDefault = null;
    target.btnLogout = null;
    target.btnSpeedTest = null;
    target.btnUa = null;
    target.btnEn = null;
    target.headerDebugLogUserPermission = null;
    target.switchDebugLogUserPermission = null;
    target.headerDebugLog = null;
    target.switchDebugLog = null;
    target.buttonDebugLogHistory = null;

    ((CompoundButton) playerLiteSwitchView).setOnCheckedChangeListener(null);
    // Each saved view is dropped only after its listener is detached. The detaching matters
    // because every anonymous listener holds the fragment, and a late event would otherwise reach
    // a handler whose view fields are now null.
    playerLiteSwitchView = null;
    ((CompoundButton) autoStartSwitchView).setOnCheckedChangeListener(null);
    autoStartSwitchView = null;
    ((CompoundButton) fullScreenSwitchView).setOnCheckedChangeListener(null);
    fullScreenSwitchView = null;
    ((CompoundButton) grandmaSwitchView).setOnCheckedChangeListener(null);
    grandmaSwitchView = null;
    ((CompoundButton) showCurrentProgramSwitchView).setOnCheckedChangeListener(null);
    showCurrentProgramSwitchView = null;
    ((CompoundButton) debugModeSwitchView).setOnCheckedChangeListener(null);
    debugModeSwitchView = null;
    // Buttons use setOnClickListener(null) on the plain View, so unlike the switches no cast to
    // CompoundButton is needed.
    resetToDefaultButtonView.setOnClickListener(null);
    resetToDefaultButtonView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    speedTestButtonView.setOnClickListener(null);
    speedTestButtonView = null;
    ((CompoundButton) debugLogUserPermissionSwitchView).setOnCheckedChangeListener(null);
    debugLogUserPermissionSwitchView = null;
    ((CompoundButton) debugLogSwitchView).setOnCheckedChangeListener(null);
    debugLogSwitchView = null;
    debugLogHistoryButtonView.setOnClickListener(null);
    debugLogHistoryButtonView = null;
  }
}
