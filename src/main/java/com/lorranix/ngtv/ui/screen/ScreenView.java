/*
 * Hosts the full-screen player: it inflates its child views, gets its dependencies injected, and
 * wires the injected PlaybackController to the video view, the playback controls and its own state
 * listeners. Remote keys, touches and swipes go through handleKeyEvent and the dispatch overrides
 * to the screen listener, the navigator or the controller, and each input restarts the auto-hide
 * timer. Timed UI actions are message codes posted to one main-looper handler. applyChannel serves
 * live, locked and paid channels alike: it resets per-channel state, then either starts playback
 * or stops it and shows the lock or paid notice. Lifecycle ON_START rebinds presenters and
 * restarts the current channel, and release() detaches everything and drops pending messages.
 */
package com.lorranix.ngtv.ui.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.media3.common.Format;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.common.ui.CheckSign;
import com.lorranix.common.utils.TimeUtils;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.AppExtKt;
import com.lorranix.ngtv.R;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.data.models.channel.ChannelItem;
import com.lorranix.ngtv.data.models.epg.Program;
import com.lorranix.ngtv.databinding.ScreenViewBinding;
import com.lorranix.ngtv.di.application.AppComponent;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.helpers.EventHelper;
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper;
import com.lorranix.ngtv.exoplayer.VideoView;
import com.lorranix.ngtv.exoplayer.listeners.OnBufferUpdateListener;
import com.lorranix.ngtv.exoplayer.video.AspectRatio;
import com.lorranix.ngtv.kinozal.FilmItem;
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram;
import com.lorranix.ngtv.misc.monitoring.MonitoringManager;
import com.lorranix.ngtv.mvp.LifecycleUtilsKt;
import com.lorranix.ngtv.mvp.view.Openable;
import com.lorranix.ngtv.ui.main.PlaybackActivity;
import com.lorranix.ngtv.ui.screen.debugview.ExoEventLogger;
import com.lorranix.ngtv.ui.screen.debugview.StatsCollector;
import com.lorranix.ngtv.ui.screen.debugview.TimeshiftDebugViewHelper;
import com.lorranix.ngtv.ui.screen.infoview.InfoView;
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView;
import com.lorranix.ngtv.ui.screen.playback.PlaybackController;
import com.lorranix.ngtv.ui.screen.playback.PlaybackControllerListener;
import com.lorranix.ngtv.ui.screen.playback.PlaybackMode;
import com.lorranix.ngtv.ui.screen.playback.PlaybackView;
import com.lorranix.ngtv.ui.screen.stateview.PlaybackStateView;
import com.lorranix.ngtv.utils.ViewUtilsKt;
import com.lorranix.omegatv.auth.domain.model.TVSession;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the screen contract plus the playback control view's listener interfaces, so
 * callbacks from PlaybackView (channel up and down, favorite, aspect, any touch, mediateka
 * programs) land here, and observes the host's lifecycle.
 */
public class ScreenView extends FrameLayout implements ScreenContract.ScreenView, ScreenContract.PlaybackControlView.ChannelActionListener,
                                                       ScreenContract.PlaybackControlView.ChannelNavigationListener,
                                                       LifecycleObserver,
                                                       ScreenContract.PlaybackControlView.AnyTouchEventListener,
                                                       ScreenContract.PlaybackControlView.MediatekaProgramListener {

    private static final String TAG = "ScreenView";

    /**
     * Only vertical D-pad keys; left and right are not counted by isNavigationOrMediaKey.
     */
    private static final ArrayList<Integer> DPAD_KEY_CODES =
            new ArrayList<>(Arrays.asList(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP));

    /**
     * Channel and transport keys; handleKeyEvent has a case for each of these seven codes.
     */
    private static final ArrayList<Integer> MEDIA_KEY_CODES = new ArrayList<>(
            Arrays.asList(KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                    KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY,
                    KeyEvent.KEYCODE_MEDIA_PAUSE));

    // Message codes for delayed UI actions posted to uiHandler
    private static final int MSG_HIDE_CONTROLS = 1;
    /**
     * Posted by applyChannel only while the controls are closed; the handler hides the info panel
     * without animation.
     */
    private static final int MSG_HIDE_INFO = 2;
    // Posted while progress is shown; no handler case
    private static final int MSG_HIDE_PROGRESS = 3;
    /**
     * Posted after a channel error. The handler replays currentChannel only in ON_AIR mode and
     * otherwise drops it. applyChannel, playChannel and showRetry each cancel a pending one.
     */
    private static final int MSG_RETRY = 4;
    /**
     * Sent with no delay from the controller's start callbacks and from the paid-preview path.
     * applyChannel cancels a pending one when the channel changes.
     */
    private static final int MSG_SHOW_PLAYBACK = 5;
    /**
     * Re-posted on every channel key, so a burst of switches is tracked once. Example: three
     * presses two seconds apart give one trackDpadSwitch call, 10 s after the last press.
     */
    private static final int MSG_CHANNEL_HEADER_DISMISS = 6;

    /**
     * Controls close 6 s after the last key, touch or reveal while auto-hide is enabled.
     */
    private static final long CONTROLS_DELAY = 6000L;
    /**
     * Used as the delay of MSG_HIDE_INFO in applyChannel.
     */
    private static final long PROGRESS_DELAY = 6000L;
    /**
     * Delay before a failed channel is replayed; at most one retry is pending at a time.
     */
    private static final long RETRY_DELAY = 3000L;
    /**
     * Delay of MSG_CHANNEL_HEADER_DISMISS after a channel key.
     */
    private static final long TIMESHIFT_HINT_DISMISS_MILLIS = 10000L;

    /**
     * The injected fields are filled by injectInto during initViews; in edit mode they stay null.
     */
    @Inject
    ScreenContract.Presenter presenter;

    @Inject
    ScreenContract.IPlaybackState.Presenter playbackStatePresenter;

    @Inject
    AppStorage appStorage;

    @Inject
    AppAnalytics appAnalytics;

    @Inject
    StatsCollector statsCollector;

    @Inject
    SessionManager sessionManager;

    @Inject
    PlaybackNavigatorContract playbackNavigator;

    @Inject
    GsonUtils gsonUtils;

    @Inject
    MonitoringManager monitoringManager;

    @Inject
    PreferencesContract.SettingsPreferences settingsPreferences;

    @Inject
    PlaybackController playbackController;

    @Inject
    ScreenContract.IPlaybackState.PlaybackStateListener playbackStateListener;

    /**
     * Inflated with this view as parent, so the layout's children are attached directly to this
     * FrameLayout.
     */
    ScreenViewBinding binding;

    /**
     * The child view references below are assigned only outside edit mode.
     */
    VideoView videoView;

    PlaybackView playbackView;

    FrameLayout programFrame;

    PlaybackStateView playbackStateView;

    FrameLayout playbackStateFrame;

    InfoView infoView;

    ProgramInfoView programInfoView;

    FrameLayout bodyFrame;

    InfoPaidContentB2bView paidContentView;

    Button actionButton;

    /**
     * Set by setLoading; while false, input and revealControls cancel the auto-hide message
     * without posting a new one, so the controls stay open.
     */
    boolean autoHideEnabled = true;

    /**
     * Set to true when controls or program progress are shown and on channel up or down from the
     * controls.
     */
    boolean controlsShown;

    /**
     * True only after playChannel handed a non-empty channel to the controller;
     * stopChannelPlayback clears it. onStop and onResume use it to decide whether to stop or
     * restart.
     */
    private boolean playingChannel = false;

    /**
     * Starts as the empty-channel sentinel, so equals checks in applyChannel work before any
     * channel is shown.
     */
    private ChannelItem currentChannel = ChannelItem.Companion.emptyChannel();

    /**
     * Used without null checks by keys, swipes and callbacks, so it must be set through
     * setScreenViewListener before input arrives.
     */
    private ScreenContract.ScreenView.ScreenListener screenListener;

    private ExoEventLogger exoEventLogger;

    /**
     * Bound to the main looper so delayed messages run on the UI thread; release() removes all of
     * them.
     */
    private final Handler uiHandler;

    {
        // The callback returns true for every code, including ones without a case, so no message
        // falls through to another handler.
        uiHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_HIDE_CONTROLS:
                        close();
                        break;
                    case MSG_HIDE_INFO:
                        hideInfo(false);
                        break;
                    case MSG_RETRY:
                        // Timeshift and catch-up modes are not retried; the message is just
                        // consumed.
                        if (playbackController.getPlaybackMode() == PlaybackMode.ON_AIR) {
                            showChannel(currentChannel);
                        }
                        break;
                    case MSG_SHOW_PLAYBACK:
                        playbackStateListener.onBuffering();
                        playbackStateListener.onPlaybackStarted();
                        break;
                    case MSG_CHANNEL_HEADER_DISMISS:
                        appAnalytics.trackDpadSwitch();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Set by setProgram and read by showProgramInfo; cleared on a channel change and by showRetry.
     */
    private Program currentProgram;

    /**
     * Returned by getCustomPlayerType until setCustomChannelsPlayerType replaces it.
     */
    private ScreenContract.VideoView.PlayerType customPlayerType = ScreenContract.VideoView.PlayerType.Vxg;

    /**
     * Defaults to true, so playIfWasPlaying resumes playback when rememberAndPause was never
     * called.
     */
    private boolean wasPlaying = true;

    /**
     * All wiring happens at construction through initViews, so the host context must already
     * provide the DI component and a lifecycle owner.
     */
    public ScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Membership test against MEDIA_KEY_CODES.
     */
    public static boolean isMediaKey(int keyCode) {
        return MEDIA_KEY_CODES.contains(keyCode);
    }

    /**
     * Shared by dispatchKeyEvent and onKeyDown. Only ACTION_DOWN events are handled; key-up and
     * other actions return false so they reach the default handling. Returns true when the key was
     * consumed.
     */
    private boolean handleKeyEvent(KeyEvent event) {
        final int keyCode = event.getKeyCode();

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // The CHANNEL_DOWN and DPAD_DOWN keys both go to the next channel, and the up keys
                // to the previous one.
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                    screenListener.onChannelNext();
                    uiHandler.removeMessages(MSG_CHANNEL_HEADER_DISMISS);
                    uiHandler.sendEmptyMessageDelayed(MSG_CHANNEL_HEADER_DISMISS, TIMESHIFT_HINT_DISMISS_MILLIS);
                    return true;
                case KeyEvent.KEYCODE_CHANNEL_UP:
                    screenListener.onChannelPrevious();
                    uiHandler.removeMessages(MSG_CHANNEL_HEADER_DISMISS);
                    uiHandler.sendEmptyMessageDelayed(MSG_CHANNEL_HEADER_DISMISS, TIMESHIFT_HINT_DISMISS_MILLIS);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // With the controls open, vertical D-pad keys are left unconsumed so focus can
                    // move inside PlaybackView instead of switching channels.
                    if (playbackView.isOpen()) {
                        return false;
                    }
                    screenListener.onChannelNext();
                    uiHandler.removeMessages(MSG_CHANNEL_HEADER_DISMISS);
                    uiHandler.sendEmptyMessageDelayed(MSG_CHANNEL_HEADER_DISMISS, TIMESHIFT_HINT_DISMISS_MILLIS);
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (playbackView.isOpen()) {
                        return false;
                    }
                    screenListener.onChannelPrevious();
                    uiHandler.removeMessages(MSG_CHANNEL_HEADER_DISMISS);
                    uiHandler.sendEmptyMessageDelayed(MSG_CHANNEL_HEADER_DISMISS, TIMESHIFT_HINT_DISMISS_MILLIS);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    playbackController.onPauseRequested();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    playbackController.onPlayRequested();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // Seeking cancels a pending info hide so the panel stays visible while
                    // rewinding or fast-forwarding.
                    if (uiHandler.hasMessages(MSG_HIDE_INFO)) {
                        uiHandler.removeMessages(MSG_HIDE_INFO);
                    }
                    playbackController.onRewind(0);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    if (uiHandler.hasMessages(MSG_HIDE_INFO)) {
                        uiHandler.removeMessages(MSG_HIDE_INFO);
                    }
                    playbackController.onFastForward(0);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    playbackController.onPlayPauseClick();
                    return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the panel is already closed. With animate, the info view and the state
     * frame animate before closing; either way the state frame becomes INVISIBLE and the action
     * button stops taking focus.
     */
    private void hideInfo(boolean animate) {
        if (infoView.isOpen()) {
            if (animate) {
                infoView.playShowAnimations();
                playbackStateFrame.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.b));
            }
            infoView.close();
            playbackStateFrame.setVisibility(View.INVISIBLE);
            actionButton.setFocusable(false);
        }
    }

    /**
     * Cancels any pending progress message and hides the progress line at once.
     */
    private void hideProgress() {
        uiHandler.removeMessages(MSG_HIDE_PROGRESS);
        playbackView.setPlaybackProgressVisibility(View.INVISIBLE);
    }

    /**
     * Only acts while the controls are open, so repeated calls don't replay the exit animations.
     */
    private void hidePlaybackControls() {
        if (playbackView.isOpen()) {
            playbackView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.g));
            playbackView.close();
            programFrame.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.b));
            programFrame.setVisibility(View.INVISIBLE);
            uiHandler.removeMessages(MSG_HIDE_PROGRESS);
        }
    }

    /**
     * Order matters: injection runs before anything that reads injected fields (headers,
     * presenters, controller). In edit mode only the layout is inflated and nothing is wired.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.binding = ScreenViewBinding.inflate(inflater, this);
        if (!isInEditMode()) {
            videoView = binding.videoView;
            playbackView = binding.playbackView;
            programFrame = binding.programFrame;
            playbackStateView = binding.playbackStateView;
            playbackStateFrame = binding.playbackStateFrame;
            infoView = binding.infoView;
            programInfoView = binding.programInfoView;
            bodyFrame = binding.bodyFrame;
            paidContentView = binding.paidContentView;
            actionButton = binding.actionButton;

            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionButtonClick();
                }
            });

            // Must come first; setupRequestHeaders reads gsonUtils and appStorage, and the later
            // steps need the controller and presenters.
            subscribeComponent();

            setupRequestHeaders();

            setupPlaybackListeners();

            setupInfoButton();

            bindPresenters();

            setupPlayback();

            // Registers this view so onResume runs on the host's ON_START event.
            LifecycleUtilsKt.asLifecycleOwner(context).getLifecycle().addObserver(this);

            ViewGroup debugLayout = findViewById(R.id.b2);
            new TimeshiftDebugViewHelper(debugLayout, context, playbackController, exoEventLogger);

            // A tap closes the topmost open view or, when none is open, opens the screen.
            setOnClickListener(this::openScreenOrCloseTopView);

            // Vertical swipes switch channels (down to previous, up to next); horizontal swipes
            // drive the menus, and only in landscape.
            setOnTouchListener(new OnSwipeTouchListener(context, settingsPreferences) {


                @Override
                public void onSwipeDown() {
                    screenListener.onChannelPrevious();
                }

                @Override
                public void onSwipeLeft() {
                    // Left swipe: with the channel menu open it shows the channel list. Otherwise
                    // it opens the home menu when neither the home menu nor an action is open,
                    // then refreshes the channel menu if that is now open.
                    if (playbackNavigator.isChannelMenuOpen() && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        playbackNavigator.showChannelList();
                    } else {
                        if (!playbackNavigator.isHomeMenuOpen() && !playbackNavigator.isActionOpened() && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            playbackNavigator.openHomeMenu();
                        }
                        if (playbackNavigator.isChannelMenuOpen() && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            playbackNavigator.refreshChannelMenu();
                        }
                    }
                }

                @Override
                public void onSwipeRight() {
                    // Right swipe mirrors the left: it closes an open home menu, or else opens the
                    // channel menu when nothing else is open and refreshes it.
                    if (playbackNavigator.isHomeMenuOpen() && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        playbackNavigator.closeHomeMenu();
                    } else {
                        if (!playbackNavigator.isChannelMenuOpen() && !playbackNavigator.isActionOpened() && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            playbackNavigator.openChannelMenu();
                        }
                        if (playbackNavigator.isChannelMenuOpen() && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            playbackNavigator.refreshChannelMenu();
                        }
                    }
                }

                @Override
                public void onSwipeUp() {
                    screenListener.onChannelNext();
                }
            });
        }
    }

    /**
     * The info panel's primary button opens the channel menu and the secondary button opens the
     * home menu.
     */
    private void setupInfoButton() {
        infoView.setOnInteractionButtonClickListener(new ScreenContract.InfoView.InteractionButtonClickListener() {
            @Override
            public void onPrimaryClick() {
                playbackNavigator.openChannelMenu();
            }

            @Override
            public void onSecondaryClick() {
                playbackNavigator.openHomeMenu();
            }
        });
    }

    /**
     * Runs from initViews and again on every ON_START. It hooks up the monitoring switcher, the
     * event logger and the buffer listener, then attaches the video view, the controls and this
     * screen to the controller.
     */
    private void setupPlayback() {
        // When monitoring asks for a switch, it moves to the next channel like a channel-up key.
        monitoringManager.setSwitcher(this::onMonitoringSwitch);

        exoEventLogger = new ExoEventLogger(null, "ExoEventLogger");

        videoView.setAnalyticsListener(exoEventLogger);

        videoView.setOnBufferUpdateListener(new OnBufferUpdateListener() {
            @Override
            public void onBufferPercentUpdate(int i) {

            }

            @Override
            public void onBufferedPositionUpdate(long bufferPercent) {
                playbackStateListener.onPlaybackStarted();
                statsCollector.onBufferingFinished(currentChannel, bufferPercent);
            }

            @Override
            public void onBufferUpdateFinished() {
                playbackStateListener.onPlaybackPrepared();
            }
        });

        videoView.setAnalyticsListener(exoEventLogger);

        ViewGroup debugLayout = findViewById(R.id.b2);
        final TimeshiftDebugViewHelper timeshiftDebugViewHelper = new TimeshiftDebugViewHelper(debugLayout, getContext(), playbackController, exoEventLogger);
        timeshiftDebugViewHelper.setVisible(false);
        // The controller drives both views and calls back into this screen through
        // attachScreenView, so all three are attached before listeners are set.
        playbackController.attachVideoView(videoView);
        playbackController.attachPlaybackView(playbackView);
        playbackController.attachScreenView(this);
        playbackController.setPlaybackStateListener(playbackStateListener);
        playbackController.setControllerListener(new PlaybackControllerListener() {
            @Override
            public void onProgramStarted() {
                uiHandler.sendEmptyMessage(MSG_SHOW_PLAYBACK);
                playbackView.enableAspect();
            }

            @Override
            public void onChannelStarted() {
                statsCollector.finishTuning();
                playbackView.enableAspect();
                // The started channel's picture takes the place of the switch's spinner, or of a
                // locked channel's "Nothing to show" once its PIN was given (MSG_SHOW_PLAYBACK
                // releases the state view's lock that the switch set).
                uiHandler.sendEmptyMessage(MSG_SHOW_PLAYBACK);
            }

            @Override
            public void onProgramError(Program program, Exception exception) {
                // Aspect switching stays disabled until a later start callback enables it again.
                playbackView.disableAspect();
            }

            @Override
            public void onChannelError(ChannelItem channel, Exception exception) {
                // Stats get currentChannel, not the channel passed by the controller.
                statsCollector.onPlaybackError(currentChannel, exception);
                // Only one retry is ever pending. Example: two errors one second apart give a
                // single replay 3 s after the first.
                if (!uiHandler.hasMessages(MSG_RETRY)) {
                    uiHandler.sendEmptyMessageDelayed(MSG_RETRY, RETRY_DELAY);
                }
                monitoringManager.disableMonitoring();
                playbackView.disableAspect();
            }
        });
    }

    /**
     * Called from initViews and from onResume. It passes storage, session and JSON helpers to the
     * state view before the state presenter attaches to it.
     */
    private void bindPresenters() {
        playbackStateView.injectDependencies(appStorage, sessionManager, gsonUtils);

        playbackStatePresenter.attachView(playbackStateView);
    }

    private void setupPlaybackListeners() {
        playbackView.setChannelActionListener(this);
        playbackView.setChannelNavigationListener(this);
        playbackView.setAnyTouchEventListener(this);
        playbackView.setMediatekaControlListener(this);
    }

    /**
     * Builds the headers sent with every video request: device id, age rating, package id, a fixed
     * version value and the OS SDK level.
     */
    private void setupRequestHeaders() {
        final HashMap<String, String> headers = new HashMap<>();
        final TVSession tvSession = gsonUtils.getTvSession();
        // Without a stored TV session, a fixed placeholder id is sent instead of the device's id.
        final String id = tvSession != null ? tvSession.getUniqDevice() : "UNIQ_UNSPECIFIED";
        headers.put("UNIQ-O", id);
        headers.put("AGE", String.valueOf(appStorage.getInt(AppStorage.ageRating)));

        headers.put("PKG", getPackageName());
        headers.put("VERSION", String.valueOf(4210001));
        headers.put("SDK", String.valueOf(Build.VERSION.SDK_INT));
        videoView.setRequestHeaders(headers);
    }

    /**
     * AppExtKt resolves the component from the context and hands it to injectInto.
     */
    private void subscribeComponent() {
        AppExtKt.injectContext(getContext(), this::injectInto);
    }

    /**
     * True for D-pad up and down or for any key in MEDIA_KEY_CODES.
     */
    public static boolean isNavigationOrMediaKey(int keyCode) {
        return DPAD_KEY_CODES.contains(keyCode) || isMediaKey(keyCode);
    }


    /**
     * A tap on the screen calls closeTopView when a view is open and openScreen otherwise.
     */
    private void openScreenOrCloseTopView(View v) {
        if (!playbackNavigator.isAnyViewOpen()) {
            playbackNavigator.openScreen();
        } else {
            playbackNavigator.closeTopView();
        }
    }

    /**
     * Kotlin callback for MonitoringManager; returning null stands in for Unit.
     */
    private Unit onMonitoringSwitch() {
        screenListener.onChannelNext();
        return null;
    }


    /**
     * Kotlin callback for injectContext; performs field injection into this view.
     */
    private Unit injectInto(AppComponent appComponent) {
        appComponent.injectScreenView(this);
        return null;
    }

    /**
     * Maps the chosen ratio to an event name for EventHelper. A constant without a case leaves
     * event null, and that null is passed on as is.
     */
    private void reportAspectRatio(AspectRatio aspectRatio) {
        String event = null;
        switch (aspectRatio) {
            case ASPECT_RATIO_16_9:
                event = "SURFACE_SIXTEEN_TO_NINE";
                break;
            case ASPECT_RATIO_4_3:
                event = "SURFACE_FOUR_TO_THREE";
                break;
            case HORIZONTAL:
                event = "SURFACE_FIT_HORIZONTAl";
                break;
            case VERTICAL:
                event = "SURFACE_FIT_VERTICAL";
                break;
            case FIT:
                event = "SURFACE_FILL";
                break;
            case ORIGINAL:
                event = "SURFACE_ORIGINAL";
                break;
        }
        EventHelper.handleEvent(event);
    }

    /**
     * The action button becomes focusable only while the controls are open; with them closed, only
     * the info view's button is turned off and actionButton keeps its focusability.
     */
    private void updateActionButtons() {
        if (playbackView.isOpen()) {
            infoView.setFocusableActionButton(true);
            actionButton.setFocusable(true);
        } else {
            infoView.setFocusableActionButton(false);
        }
    }

    /**
     * Focusability is updated even if the panel is already open; the open check keeps the entry
     * animations from replaying.
     */
    private void showInfoView(boolean animate) {
        updateActionButtons();
        if (!infoView.isOpen()) {
            infoView.clearAnimation();
            if (animate) {
                infoView.playHideAnimations();
                playbackStateFrame.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.a));
            }
            infoView.open();
            playbackStateFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always replays the entry animations, even if the controls are already open. controlsShown is
     * set only when no progress message is pending.
     */
    private void showPlaybackControls() {
        programFrame.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.a));
        programFrame.setVisibility(View.VISIBLE);
        playbackView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.c));
        playbackView.open();
        if (!uiHandler.hasMessages(MSG_HIDE_PROGRESS)) {
            controlsShown = true;
            uiHandler.sendEmptyMessage(MSG_HIDE_PROGRESS);
        }
    }

    /**
     * Returns the context's package name. For one specific application id, CheckSign verifies the
     * signature with "SHA", and on success ".self" is appended, so that id X is reported as
     * "X.self".
     */
    private String getPackageName() {
        String appId = getContext().getPackageName();
        if (appId.equals("tv.mystery.android")) {
            boolean signatureVerified = (new CheckSign()).verifySignature(getContext(), "SHA", appId);
            if (signatureVerified) {
                appId = appId + ".self";
            }
        }
        return appId;
    }

    /**
     * Start and stop times come from currentProgram, not from the argument. A zero or negative
     * duration leaves the labels and the progress line as they were.
     */
    private void showProgramInfo(Program program) {
        if (program.getDuration() > 0) {
            String durString = TimeUtils.getLocalizedTime(currentProgram.getStopAtMillis(), getContext());
            playbackView.setDurationString(durString);
            String timeString = TimeUtils.getLocalizedTime(currentProgram.getStartAtMillis(), getContext());
            playbackView.setTimeString(timeString);
            if (!uiHandler.hasMessages(MSG_HIDE_PROGRESS)) {
                controlsShown = true;
                uiHandler.sendEmptyMessage(MSG_HIDE_PROGRESS);
            }
            playbackView.setPlaybackProgressVisibility(View.VISIBLE);
        }
    }

    /**
     * Films hide the channel menu in the info panel and show the film's name instead of channel
     * details.
     */
    private void setKinozalInfoView(@NonNull FilmItem item) {
        infoView.hideMenu();
        infoView.setKinozalName(item);
    }

    /**
     * Cycles the aspect ratio starting from the current channel's stored value. Ordinal k becomes
     * k+1, and the last constant wraps to index 0. The result is applied, passed to onAspectRatioChanged
     * and reported.
     */
    @Override
    public void onAspectChange() {
        AspectRatio aspectRatio = AspectRatio.fromOrdinal(currentChannel.getAspectRatio());
        if (aspectRatio.ordinal() == AspectRatio.values().length - 1) {
            aspectRatio = AspectRatio.values()[0];
        } else {
            aspectRatio = AspectRatio.values()[aspectRatio.ordinal() + 1];
        }

        videoView.setAspectRatio(aspectRatio);
        screenListener.onAspectRatioChanged(aspectRatio.ordinal());
        reportAspectRatio(aspectRatio);
    }

    @Override
    public void onAnyTouch() {
        uiHandler.removeMessages(MSG_HIDE_CONTROLS);
        if (isOpen() && autoHideEnabled) {
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_DELAY);
        }
    }

    /**
     * Pending hide messages are cancelled first so a delayed close can't run again after this
     * immediate hide.
     */
    public void hideAll(boolean animate) {
        uiHandler.removeMessages(MSG_HIDE_INFO);
        uiHandler.removeMessages(MSG_HIDE_CONTROLS);
        hideInfo(animate);
        hidePlaybackControls();
    }

    @Override
    public void showControls() {
        revealControls(true);
    }

    @Override
    public void hideOverlay() {
        if (playbackView != null)
            playbackView.openWithFocus();

        if (infoView != null)
            infoView.open();
    }

    /**
     * The promo action button asks the presenter to clear the session.
     */
    public void onActionButtonClick() {
        presenter.clearSession();
    }

    @Override
    public void setLoading(boolean visible) {
        autoHideEnabled = visible;

        if (visible) {
            uiHandler.removeMessages(MSG_HIDE_CONTROLS);
            uiHandler.removeMessages(MSG_HIDE_INFO);
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_DELAY);
        } else {
            uiHandler.removeMessages(MSG_HIDE_CONTROLS);
            uiHandler.removeMessages(MSG_HIDE_INFO);
        }
    }

    /**
     * Cancels both pending hides, re-arms the close timer only when auto-hide is on, then shows
     * the controls before the info panel so updateActionButtons already sees the controls open.
     */
    public void revealControls(boolean animate) {
        uiHandler.removeMessages(MSG_HIDE_CONTROLS);
        uiHandler.removeMessages(MSG_HIDE_INFO);

        if (autoHideEnabled) {
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_DELAY);
        }

        showPlaybackControls();
        showInfoView(animate);
    }


    public void openChannelMenu() {
        playbackNavigator.openChannelMenu();
    }

    @Override
    public void setPlaybackMode(PlaybackMode mode) {
        infoView.updateLabelsForMode(mode);
    }

    /**
     * Stores whether the controller was playing before pausing; playIfWasPlaying resumes only in
     * that case.
     */
    public void rememberAndPause() {
        wasPlaying = playbackController.isPlaying();
        playbackController.onPauseRequested();
    }

    @Override
    public void showProgram(Program program) {
        showControls();
        playbackController.onPlayProgram(program, program.getOffsetProgressMs(), true);
    }

    /**
     * The host context must be a PlaybackActivity, or the cast throws. Playback state is saved and
     * the persisted state cleared only while the activity finishes. Stats are reported, all
     * controller and view links are cut, and every pending handler message is dropped last.
     */
    public void release() {
        Log.d(TAG, "release()");

        presenter.unbindView();

        if (((PlaybackActivity) getContext()).isFinishing()) {
            presenter.savePlaybackState(playbackController.getPersistState());
            presenter.clearPersistState();
        }

        statsCollector.reportWatchedChannel();
        statsCollector.stopTvSession();
        statsCollector.resetCounters();

        playbackController.detachPlaybackView(playbackView);
        playbackController.detachVideoView(videoView);
        playbackController.detachScreenView(this);
        playbackController.setPlaybackStateListener(null);
        playbackController.setControllerListener(null);
        playbackView.setAnyTouchEventListener(null);
        playbackView.clearPendingMessages();

        monitoringManager.reset();
        playbackStatePresenter.start();
        uiHandler.removeCallbacksAndMessages(null);
        LoggerHelper.getEventLogger().logRelease(this);
    }

    public void playIfWasPlaying() {
        if (wasPlaying) {
            playbackController.onPlayRequested();
        }
    }

    public boolean isSeekBarFocused() {
        return playbackView.getSeekBar().hasFocus();
    }

    void applyChannel(ChannelItem channel, boolean isLocked, boolean isPaid) {
        // Compared before currentChannel is reassigned at the end, so each check here refers to
        // the previously shown channel.
        final boolean isSameChannel = currentChannel.equals(channel);
        if (playbackController != null) {
            // Leaves catch-up before the new channel is set on the controller.
            playbackController.handleCatchUpBack();
        }
        playbackController.setCurrentChannel(channel);

        // On a real change, pending show-playback messages, the program line and the time labels
        // are cleared, and the previous channel is reported as watched.
        if (!isSameChannel) {
            uiHandler.removeMessages(MSG_SHOW_PLAYBACK);
            currentProgram = null;
            programInfoView.setVisibility(View.GONE);
            playbackView.getStartTime().setText(null);
            playbackView.getEndTime().setText(null);
            statsCollector.reportWatchedChannel();
        }

        // Reference comparison with the sentinel: when nothing was shown before and a different
        // channel arrives, the session timer is stopped.
        if (currentChannel == ChannelItem.Companion.emptyChannel() && !isSameChannel) {
            statsCollector.stopSessionTimer();
        }

        uiHandler.removeMessages(MSG_HIDE_INFO);

        // With the controls closed, the info panel hides itself 6 s later; with them open it stays
        // until the controls close.
        if (!playbackView.isOpen()) {
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_INFO, PROGRESS_DELAY);
        }

        if (uiHandler.hasMessages(MSG_RETRY)) {
            uiHandler.removeMessages(MSG_RETRY);
        }

        if (channel instanceof FilmItem) {
            setKinozalInfoView((FilmItem)channel);
        } else {
            setInfoView(channel);
        }

        // Timeshift controls show for films, or for timeshift channels that are neither locked nor
        // paid.
        if ((channel.hasTimeshift() && !isLocked && !isPaid) || channel instanceof FilmItem) {
            playbackView.setPlaybackControlsVisibility(View.VISIBLE);
        } else {
            playbackView.setPlaybackControlsVisibility(View.INVISIBLE);
        }

        // The info panel is not opened over the channel or home menu.
        if (!playbackNavigator.isChannelMenuOpen() && !playbackNavigator.isHomeMenuOpen()) {
            showInfoView(false);
        }

        // A locked channel's PIN dialog takes the place of a paid channel's notice as well.
        if (!isPaid) {
            paidContentView.hide();
        }
        // Example: re-showing the same channel while it plays changes nothing, while a different
        // channel reports a seek start for the spinner, starts stats and calls playChannel.
        if (!isLocked && !isPaid) {
            boolean isPlaying = isSameChannel && videoView.isPlaying();
            boolean changeChannelAnim = !isSameChannel;

            if (!isPlaying) {
                if (changeChannelAnim) {
                    playbackStateListener.onSeekStarted();
                }
                statsCollector.startWatchingChannel(channel);
                playChannel(channel);
            }
        } else {
            // Locked or paid: the labels lose their mode, and playback is stopped after the lock
            // state or paid notice is set.
            infoView.updateLabelsForMode(null);
            if (isLocked) {
                playbackStateListener.onPlaybackEnded();
                playbackView.setPlaybackControlsVisibility(View.INVISIBLE);
            }
            if (isPaid) {
                // Portrait gets the short notice and landscape the full one.
                boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                paidContentView.setViewType(isPortrait ? InfoPaidContentB2bView.ViewType.SHORT : InfoPaidContentB2bView.ViewType.FULL);
                paidContentView.display(channel);
                // The notice takes the place of the last channel's state (its error card, its spinner).
                uiHandler.sendEmptyMessage(MSG_SHOW_PLAYBACK);
            }
            stopChannelPlayback();
        }

        // Assigned only after every comparison above has used the previous channel.
        currentChannel = channel;

        if (!channel.isEmptyChannel()) {
            playbackView.setChannelNavigationVisibility(View.VISIBLE);
            // Aspect switching stays off on a new or locked channel until onChannelStarted or
            // onProgramStarted enables it.
            if (!isSameChannel || isLocked) {
                playbackView.disableAspect();
            }
        } else {
            // An empty channel hides both the navigation and the action controls.
            playbackView.setChannelNavigationVisibility(View.INVISIBLE);
            playbackView.setChannelActionsVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void close() {
        hideAll(true);
        clearFocus();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        uiHandler.removeMessages(MSG_HIDE_CONTROLS);
        if (isOpen() && autoHideEnabled) {
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_DELAY);
        }
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        uiHandler.removeMessages(MSG_HIDE_CONTROLS);
        if (isOpen() && autoHideEnabled) {
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isOpen() {
        return playbackView.isOpen();
    }

    @Override
    public void onAudioFormatSelected(Format format) {
        screenListener.onAudioFormatChosen(format);
    }

    /**
     * Cancels a pending retry and stops any current playback before starting. An empty channel or
     * a missing video view leaves playingChannel false and starts nothing.
     */
    public void playChannel(ChannelItem channel) {
        if (uiHandler.hasMessages(MSG_RETRY)) {
            uiHandler.removeMessages(MSG_RETRY);
        }

        if (playingChannel) {
            stopChannelPlayback();
        }

        if (videoView != null && !channel.isEmptyChannel()) {
            playingChannel = true;
            playbackController.playChannel(channel);
        } else {
            playingChannel = false;
        }
    }

    @Override
    public ScreenContract.VideoView.PlayerType getCustomPlayerType() {
        return customPlayerType;
    }

    @NotNull
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return LifecycleUtilsKt.asLifecycleOwner(this.getContext());
    }

    @NotNull
    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Clears the flag before stopping, and the controller call is skipped when injection has not
     * happened.
     */
    public void stopChannelPlayback() {
        playingChannel = false;
        if (playbackController != null)
            playbackController.stopPlayback();
    }

    @Override
    public void onChannelUp() {
        controlsShown = true;
        screenListener.onChannelNext();
        appAnalytics.trackNextPrevSwitch();
    }

    public void restorePlayback() {
        presenter.restorePlayback();
    }

    /**
     * Leaving catch-up puts the info labels back to live.
     */
    @Override
    public void onCatchUpBack() {
        setPlaybackMode(PlaybackMode.ON_AIR);
    }

    /**
     * Refreshes the info panel from the film that is playing; other content keeps its panel.
     */
    public void updateDescription() {
        if (playbackController.getCurrentChannel() instanceof FilmItem) {
            setKinozalInfoView((FilmItem) playbackController.getCurrentChannel());
        }
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * After the presenter handles back, the controls' content descriptions and the info labels are
     * set again. Nothing happens before injection.
     */
    public void onBackPressed() {
        if (presenter != null) {
            presenter.onBackPressed();
            playbackView.setContentDescriptions();
            infoView.setLabelTexts();
        }
    }

    @Override
    public void showChannel(ChannelItem channel) {
        applyChannel(channel, false, false);
    }

    @Override
    public void showRetry() {
        currentChannel = ChannelItem.Companion.emptyChannel();
        currentProgram = null;
        infoView.clearInfo();
        playbackView.onDestroyView();
        if (uiHandler.hasMessages(MSG_RETRY)) {
            uiHandler.removeMessages(MSG_RETRY);
        }
        stopChannelPlayback();
    }

    @Override
    public void onFavoriteToggle() {
        screenListener.onFavoriteToggleRequested();
    }

    @Override
    public void onFilmSelected(FilmItem filmItem) {
        screenListener.onFilmChosen(filmItem);
    }

    @Override
    public void savePlaybackState() {
        presenter.savePlaybackState(playbackController.getPersistState());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (handleKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        presenter.bindView(this);
        bindPresenters();
        setupPlayback();
        if (!playingChannel && !videoView.isPlaying() && !currentChannel.isEmptyChannel()) {
            showChannel(currentChannel);
        }
    }

    @Override
    public void onStop() {
        if (playingChannel) {
            stopChannelPlayback();
        }
    }

    @Override
    public void onVideoFormatSelected(Format format) {
        screenListener.onVideoFormatChosen(format);
    }

    @Override
    public void onPreviousProgram() {
        if (playbackController.getCurrentChannel() instanceof FilmItem) {
            onChannelDown();
        } else {
            playbackController.playPrevFilmOnTv();
        }
    }

    @Override
    public void onChannelDown() {
        controlsShown = true;
        screenListener.onChannelPrevious();
        appAnalytics.trackNextPrevSwitch();
    }

    @Override
    public void setBlocked(boolean blocked) {
        playbackView.setBlocked(blocked);
    }

    @Override
    public void setCategoryString(String categoryString) {
        infoView.setCategoryName(categoryString);
    }

    @Override
    public void setChannelLockedPreview(@NonNull ChannelItem channel) {
        applyChannel(channel, true, false);
    }

    @Override
    public void setChannelPaidPreview(@NonNull ChannelItem channel) {
        applyChannel(channel, false, true);
    }

    @Override
    public void setCurrentChannel(@NotNull ChannelItem item) {
        currentChannel = item;
        if (item instanceof FilmItem) {
            setKinozalInfoView((FilmItem)item);
        } else {
            setInfoView(item);
        }
    }

    @Override
    public void setCustomChannelsPlayerType(ScreenContract.VideoView.PlayerType playerType) {
        customPlayerType = playerType;
    }

    @Override
    public void setDaysLeftToEndPromo(int days) {
        actionButton.setText(getResources().getQuantityString(R.plurals.c, days, days));
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        playbackView.setFavorite(isFavorite);
    }

    @Override
    public void setFavoriteEnabled(boolean enabled) {
        if (enabled) {
            playbackView.enableFavorite();
        } else {
            playbackView.disableFavorite();
        }
    }

    @Override
    public void setInfoView(@NonNull ChannelItem item) {
        infoView.showMenu();
        String channelName = null;
        if (!item.isEmptyChannel()) {
            infoView.setChannelLogo(item.getLogo());
            String keycode = item.getKeycode();
            if (keycode == null || ViewUtilsKt.isPortrait(this)) {
                channelName = item.getName();
            } else {
                channelName = keycode + ". " + item.getName();
            }
        } else {
            infoView.setCategoryName(null);
            infoView.setChannelLogo(null);
        }
        infoView.setChannelName(channelName);
    }

    @Override
    public void setOnStageChangedListener(@Nullable Openable.OnStateChangedListener stateChangeListener) {
        playbackView.setOnStageChangedListener(stateChangeListener);
    }

    @Override
    public void setPrevNextEpisodeKinozal(@NonNull Pair<Boolean, Boolean> pair) {
        playbackView.setPrevNextEpisodeKinozal(pair);
    }

    @Override
    public void setPrevNextEpisodeMediateka(Pair<MediatekaProgram, MediatekaProgram> pair) {
        playbackView.setPrevNextEpisodeMediateka(pair);
    }

    /**
     * currentProgram is assigned first because showProgramInfo reads it. A null program clears the
     * name and hides the program line and progress, and a NullPointerException during setup falls
     * back to the same state.
     */
    @Override
    public void setProgram(@Nullable Program program) {
        try {
            currentProgram = program;
            programInfoView.setVisibility(program != null ? View.VISIBLE : View.GONE);
            if (program != null) {
                infoView.setProgramName(program.getFullName());
                programInfoView.setup(program);
                showProgramInfo(program);

            } else {
                infoView.setProgramName(null);
                hideProgress();
            }
        } catch (NullPointerException e) {
            currentProgram = null;
            programInfoView.setVisibility(View.GONE);
            infoView.setProgramName(null);
            hideProgress();
        }
    }

    @Override
    public void setPromoEnabled(boolean enabled) {
        if (enabled) {
            bodyFrame.setVisibility(View.VISIBLE);
        } else {
            bodyFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPromoMessage(int messageRes) {
        actionButton.setText(messageRes);
    }

    @Override
    public void setScreenViewListener(ScreenContract.ScreenView.ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    @Override
    public void onNextProgram() {
        if (playbackController.getCurrentChannel() instanceof FilmItem) {
            onChannelUp();
        } else {
            playbackController.playNextFilmOnTv();
        }
    }

    @Override
    public void onBlockToggle() {
        screenListener.onBlockToggleRequested();
    }

    @Override
    public void updateProgramPosition(Program program, boolean seekOnChannel, long position) {
        showControls();
        playbackController.onPlayProgram(program, position, seekOnChannel);
    }
}
