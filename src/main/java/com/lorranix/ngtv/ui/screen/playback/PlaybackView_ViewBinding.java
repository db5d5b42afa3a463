/*
 * Connects a PlaybackView to its layout. The constructor resolves twenty child views by resource
 * id into the target's fields and attaches listeners to twelve of them. Ten of those forward only
 * clicks, while the previous and next mediateka controls forward both clicks and focus changes.
 * Every listener calls a handler on the captured target. Each listened view is also kept in a
 * private field so unbind can detach it after the target's fields are nulled. unbind must follow
 * the constructor and may run once; a second call throws.
 */
package com.lorranix.ngtv.ui.screen.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.m_2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.threenet.tv.R;

public final class PlaybackView_ViewBinding implements Unbinder {
  private PlaybackView target;

  /**
   * These private fields mirror the twelve listened views. unbind nulls the target's fields first,
   * so these fields are its only way back to each view to remove its listeners.
   */
  private View previousView;

  private View nextView;

  private View previousMediatekaView;

  private View nextMediatekaView;

  private View playPauseView;

  private View blockView;

  private View favoriteView;

  private View liveView;

  private View aspectView;

  private View selectAudioView;

  private View selectVideoView;

  private View settingsView;

  public PlaybackView_ViewBinding(final PlaybackView target, View source) {
    this.target = target;

    View view;
    // Look-up-then-cast in two steps lets the same view be stored in the private field and given a
    // listener. The description names both the field and the handler so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.playback_view_btn_previous, "field 'btnPrevious' and method 'onPreviousBtnClick$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btnPrevious = Utils.castView(view, R.id.playback_view_btn_previous, "field 'btnPrevious'", m_2.class);
    previousView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one. A fast double press therefore reaches onPreviousBtnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousBtnClick$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_view_btn_next, "field 'btnNext' and method 'onNextBtnClick$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btnNext = Utils.castView(view, R.id.playback_view_btn_next, "field 'btnNext'", m_2.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    // The two mediateka text labels are looked up by type only. No listener is attached to them,
    // so unbind just nulls these fields.
    target.btnPreviousTextMediateka = Utils.findRequiredViewAsType(source, R.id.playback_view_tv_previous_mediateka, "field 'btnPreviousTextMediateka'", TextView.class);
    target.btnNextTextMediateka = Utils.findRequiredViewAsType(source, R.id.playback_view_tv_next_mediateka, "field 'btnNextTextMediateka'", TextView.class);
    // Bound as a plain View with no cast, so any widget class at this id satisfies
    // btnPreviousMediateka. The same view then receives two separate listeners.
    view = Utils.findRequiredView(source, R.id.playback_view_btn_previous_mediateka, "field 'btnPreviousMediateka', method 'onPreviousMediateka$app_threenetappProdDefaulHlsauthMarketRelease', and method 'onFocusPreviousMediateka$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btnPreviousMediateka = view;
    previousMediatekaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousMediateka$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    // Forwards p1, the new focus state: true when the view gains focus and false when it loses it.
    // Focus and click handlers are independent, so focus can change without any click.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusPreviousMediateka$app_threenetappProdDefaulHlsauthMarketRelease(p1);
      }
    });
    // Same pattern as the previous mediateka control: an uncast View with both a click listener
    // and a focus listener.
    view = Utils.findRequiredView(source, R.id.playback_view_btn_next_mediateka, "field 'btnNextMediateka', method 'onNextMediateka$app_threenetappProdDefaulHlsauthMarketRelease', and method 'onFocusNextMediateka$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btnNextMediateka = view;
    nextMediatekaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextMediateka$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusNextMediateka$app_threenetappProdDefaulHlsauthMarketRelease(p1);
      }
    });
    // Rewind and forward are only looked up and cast. This binding attaches no listener to them,
    // so unbind has nothing to detach for these two.
    target.btnRewind = Utils.findRequiredViewAsType(source, R.id.playback_view_btn_rewind, "field 'btnRewind'", m_2.class);
    view = Utils.findRequiredView(source, R.id.playback_view_btn_play_pause, "field 'btnPlayPause' and method 'onPlayPauseBtnClick$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btnPlayPause = Utils.castView(view, R.id.playback_view_btn_play_pause, "field 'btnPlayPause'", m_2.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseBtnClick$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    target.btnForward = Utils.findRequiredViewAsType(source, R.id.playback_view_btn_forward, "field 'btnForward'", m_2.class);
    view = Utils.findRequiredView(source, R.id.playback_view_btn_block, "field 'btnBlock' and method 'onBlockBtnClick$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btnBlock = Utils.castView(view, R.id.playback_view_btn_block, "field 'btnBlock'", m_2.class);
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockBtnClick$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_view_btn_favorite, "field 'btnFavorite' and method 'onFavoriteBtnClick$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btnFavorite = Utils.castView(view, R.id.playback_view_btn_favorite, "field 'btnFavorite'", m_2.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteBtnClick$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_view_btn_live, "field 'btnLive' and method 'onLiveBtnClick$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btnLive = Utils.castView(view, R.id.playback_view_btn_live, "field 'btnLive'", m_2.class);
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveBtnClick$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_view_btn_aspect, "field 'btnAspect' and method 'onAspectBtnClick$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btnAspect = Utils.castView(view, R.id.playback_view_btn_aspect, "field 'btnAspect'", m_2.class);
    aspectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAspectBtnClick$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    // The seek bar and time labels are bound by type only. A view at this id that is not a
    // CustomSeekBar makes the constructor throw.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.playback_view_seekbar, "field 'seekBar'", CustomSeekBar.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.playback_view_tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.playback_view_tv_end_time, "field 'endTime'", TextView.class);
    // findRequiredView without a type argument returns the view uncast, so the top line is stored
    // as a plain View.
    target.view = Utils.findRequiredView(source, R.id.playback_view_top_line, "field 'view'");
    view = Utils.findRequiredView(source, R.id.playback_bt_select_audio, "field 'btSelectAudio' and method 'onSelectAudio$app_threenetappProdDefaulHlsauthMarketRelease'");
    // The audio and video selectors are cast to AppCompatButton while settings is cast to
    // ImageView. Changing a widget's class in the layout must keep these casts valid, or
    // construction throws.
    target.btSelectAudio = Utils.castView(view, R.id.playback_bt_select_audio, "field 'btSelectAudio'", AppCompatButton.class);
    selectAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAudio$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_bt_select_video, "field 'btSelectVideo' and method 'onSelectVideo$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btSelectVideo = Utils.castView(view, R.id.playback_bt_select_video, "field 'btSelectVideo'", AppCompatButton.class);
    selectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectVideo$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_bt_settings, "field 'btSettingsPlayback' and method 'onClickPlaybackSettings$app_threenetappProdDefaulHlsauthMarketRelease'");
    target.btSettingsPlayback = Utils.castView(view, R.id.playback_bt_settings, "field 'btSettingsPlayback'", ImageView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlaybackSettings$app_threenetappProdDefaulHlsauthMarketRelease();
      }
    });
  }

  @Override
  public void unbind() {
    PlaybackView target = this.target;
    // Clearing this.target right after the check turns any repeated unbind into this exception
    // instead of a second pass over cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty target fields are cleared, including those that had no listener, so the
    // PlaybackView holds no view references after unbind.
    target.btnPrevious = null;
    target.btnNext = null;
    target.btnPreviousTextMediateka = null;
    target.btnNextTextMediateka = null;
    target.btnPreviousMediateka = null;
    target.btnNextMediateka = null;
    target.btnRewind = null;
    target.btnPlayPause = null;
    target.btnForward = null;
    target.btnBlock = null;
    target.btnFavorite = null;
    target.btnLive = null;
    target.btnAspect = null;
    target.seekBar = null;
    target.startTime = null;
    target.endTime = null;
    target.view = null;
    target.btSelectAudio = null;
    target.btSelectVideo = null;
    target.btSettingsPlayback = null;

    // Every listener set in the constructor is removed here, because each anonymous listener
    // captures target and would keep the PlaybackView reachable through the view.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    // The mediateka views carry two listeners each, so both the click and the focus listener must
    // be cleared before the field is dropped.
    previousMediatekaView.setOnClickListener(null);
    previousMediatekaView.setOnFocusChangeListener(null);
    previousMediatekaView = null;
    nextMediatekaView.setOnClickListener(null);
    nextMediatekaView.setOnFocusChangeListener(null);
    nextMediatekaView = null;
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    blockView.setOnClickListener(null);
    blockView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    aspectView.setOnClickListener(null);
    aspectView = null;
    selectAudioView.setOnClickListener(null);
    selectAudioView = null;
    selectVideoView.setOnClickListener(null);
    selectVideoView = null;
    settingsView.setOnClickListener(null);
    // After this line every private view field is null, matching the cleared target.
    settingsView = null;
  }
}
