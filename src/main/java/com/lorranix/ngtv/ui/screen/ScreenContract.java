/*
 * Declares the contract for the playback screen: an abstract presenter base, the screen view it
 * drives, the player surface type, the on-screen playback controls with their listener callbacks,
 * an info panel click listener, and a separate playback-state view, presenter and event listener.
 * Apart from the enum constructor, the only behavior is the two default open() methods. ScreenView
 * and IPlaybackState.View both extend Openable and answer open() by delegating to one of their own
 * methods. A caller that holds either one only as an Openable therefore still reaches
 * showControls() or ensureVisible().
 */
package com.lorranix.ngtv.ui.screen;

import android.widget.MediaController;

import androidx.media3.common.Format;

import com.lorranix.ngtv.data.models.channel.ChannelItem;
import com.lorranix.ngtv.data.models.epg.Program;
import com.lorranix.ngtv.data.models.playback.PlaybackPersistState;
import com.lorranix.ngtv.exoplayer.multi_language.AudioTrackItem;
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoTrackItem;
import com.lorranix.ngtv.kinozal.FilmItem;
import com.lorranix.ngtv.mvp.base.BasePresenter;
import com.lorranix.ngtv.mvp.base.BaseView;
import com.lorranix.ngtv.mvp.view.Openable;
import com.lorranix.ngtv.ui.screen.playback.PlaybackMode;

import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram;
import java.util.List;
import kotlin.Pair;

public interface ScreenContract {

    /**
     * This is an abstract class, not an interface, so an implementation can extend only this one
     * presenter base. It must supply these five hooks plus whatever BasePresenter and
     * Openable declare.
     */
    abstract class Presenter extends BasePresenter<ScreenView> implements Openable {

        public abstract void onBackPressed();

        public abstract void clearPersistState();

        public abstract void clearSession();

        /**
         * Takes the state to store as an argument, whereas ScreenView.savePlaybackState() takes
         * none; they are separate calls on separate sides that only share a name.
         */
        public abstract void savePlaybackState(PlaybackPersistState model);

        public abstract void restorePlayback();

    }

    /**
     * Because it extends both Openable and BaseView, an implementation also owes their methods,
     * except open(), which is supplied below.
     */
    interface ScreenView extends Openable, BaseView {

        void setBlocked(boolean blocked);

        void hideOverlay();

        /**
         * Reads back the same VideoView.PlayerType type that setCustomChannelsPlayerType accepts
         * further down.
         */
        VideoView.PlayerType getCustomPlayerType();

        void setInfoView(ChannelItem channelItem);

        void setPlaybackMode(PlaybackMode playbackMode);

        void showChannel(ChannelItem currentChannel);

        void showProgram(Program program);

        /**
         * Receives the program as an argument instead of relying on the one given to showProgram
         * or setProgram, so the caller decides which program the position belongs to.
         */
        void updateProgramPosition(Program mProgramCurrent, boolean isPlaying, long position);

        void setFavorite(boolean favorite);

        void setDaysLeftToEndPromo(int time);

        void setPromoEnabled(boolean enabled);

        void setPromoMessage(int format);

        void showRetry();

        void savePlaybackState();

        void setFavoriteEnabled(boolean enable);

        void onStop();

        void setLoading(boolean flag);

        void setProgram(Program program);

        void setCurrentChannel(ChannelItem currentChannel);

        void setCategoryString(String categoryName);

        /**
         * The Kinozal variant only reports whether a previous and a next episode exist, as two
         * Booleans, while the Mediateka variant below carries the programs themselves; both use
         * kotlin.Pair, read from Java through getFirst() and getSecond().
         */
        void setPrevNextEpisodeKinozal(Pair<Boolean, Boolean> prevNextEpisodes);

        void setPrevNextEpisodeMediateka(Pair<MediatekaProgram, MediatekaProgram> prevNextEpisodes);

        void setCustomChannelsPlayerType(VideoView.PlayerType customChannelsPlayer);

        void setScreenViewListener(ScreenListener screenListener);

        void setChannelLockedPreview(ChannelItem channelItem);

        void setChannelPaidPreview(ChannelItem channelItem);

        void showControls();

        /**
         * Answers Openable.open() by showing the controls; any implementation that does not
         * override it gets exactly this.
         */
        default void open() { showControls(); }

        void onCatchUpBack();

        /**
         * Callbacks the screen view raises to the listener given to setScreenViewListener; the
         * Format parameters are media3 track formats, the same type ChannelActionListener uses.
         */
        interface ScreenListener {
            void onAspectRatioChanged(int newIndex);

            void onFilmChosen(FilmItem filmItem);

            void onAudioFormatChosen(Format format);

            void onChannelNext();

            void onFavoriteToggleRequested();

            void onVideoFormatChosen(Format format);

            void onChannelPrevious();

            void onBlockToggleRequested();
        }
    }

    /**
     * Extends Android's MediaController.MediaPlayerControl, so an implementation must also supply
     * that interface's playback methods such as start, pause, seekTo and getDuration; this
     * interface itself adds only the PlayerType enum.
     */
    interface VideoView extends MediaController.MediaPlayerControl {

        enum PlayerType {
            Exo("ExoPlayer"), Vxg("VxgPlayer"), Android("AndroidMediaPlayer");

            /**
             * Holds a display label that differs from the constant's own name(): for Exo, name()
             * returns "Exo" while this field holds "ExoPlayer". Code that stores or compares one
             * form must not be mixed with the other.
             */
            String name;

            PlayerType(String name) {

                this.name = name;
            }
        }
    }

    /**
     * Contract of the on-screen playback controls: it takes display state such as progress, time
     * strings, favorite and blocked flags, and offers setters for the listeners that receive user
     * actions.
     */
    interface PlaybackControlView extends Openable {
        void setChannelNavigationVisibility(int visibility);
        void setChannelActionsVisibility(int visibility);
        void disableAspect();
        void disableFavorite();
        void disableSeekForwardAlways();
        void enableAspect();
        void enableFavorite();
        void enableSeekForwardAlways();
        void resetSeekBar();
        void setPlaybackControlsVisibility(int visibility);
        void setCurrentlyPlaying(boolean isCurrentlyPlaying);
        void setBlocked(boolean isBlocked);
        void setFavorite(boolean isFavorite);
        void setTimeString(String playbackTime);
        void setDurationString(String durationTime);
        void setProgress(int progress);
        void setPlaybackProgressVisibility(int visibility);
        void setLiveProgress(int progress);
        /**
         * ChannelActionListener is the only listener in this interface that can be read back as
         * well as set.
         */
        ChannelActionListener getChannelActionListener();
        void setChannelActionListener(ChannelActionListener channelActionListener);
        void setPlaybackControlListener(PlaybackControlsListener playbackControlListener);
        void setChannelNavigationListener(ChannelNavigationListener channelNavigationListener);
        void onDestroyView();
        /**
         * The listeners passed here take AudioTrackItem and VideoTrackItem, unlike
         * ChannelActionListener, whose audio and video callbacks take a media3 Format.
         */
        void showVideoAndAudioTrackSelector(List<AudioTrackItem> trackAudio, List<VideoTrackItem> trackVideo,
                                            ChannelAudioListener selectAudioListener, ChannelVideoListener selectVideoListener);
        void showAudioTrackSelectorByError(List<AudioTrackItem> tracks, ChannelAudioListener selectItemListener);
        void showErrorToast();
        void updateAudioSelector(String label, boolean enableSelect);
        void updateVideoResolution(int heightResolution, boolean isAutoSelect, boolean enableSelect);
        void updateChannelActions(int favoriteVisible, int blockVisible, int aspectVisible);
        void setPrevNextEpisodeKinozal(Pair<Boolean, Boolean> prevNextEpisodeKinozal);
        void setPrevNextEpisodeMediateka(Pair<MediatekaProgram, MediatekaProgram> prevNextEpisodeMediateka);

        interface PlaybackControlsListener {
            void onPlayPauseClick();

            void onTracksClick();

            void onSeekProgressChanged(int progress, boolean performSeek);

            void onLiveClick();

            void onFastForward(int millis);

            void onRewind(int millis);

            void onSeekStopped();
        }

        interface ChannelActionListener {
            void onFilmSelected(FilmItem filmItem);

            void onAudioFormatSelected(Format format);

            void onVideoFormatSelected(Format format);

            void onFavoriteToggle();

            void onAspectChange();

            void onBlockToggle();
        }

        interface ChannelNavigationListener {
            void onChannelUp();

            void onChannelDown();
        }

        interface MediatekaProgramListener {
            void onNextProgram();

            void onPreviousProgram();
        }

        interface ChannelVideoListener {
            void onVideoTrackSelected(VideoTrackItem track);
        }

        interface ChannelAudioListener {
            void onAudioTrackSelected(AudioTrackItem track);
        }

        interface AnyTouchEventListener {
            void onAnyTouch();
        }

        /**
         * Returns a boxed Long rather than a long, so the value may be null and a caller that
         * unboxes it must allow for that.
         */
        interface PlaybackPlayerParameters {
            Long getCurrentPosition();
        }
    }

    interface InfoView extends Openable {

        interface InteractionButtonClickListener {
            void onPrimaryClick();

            void onSecondaryClick();
        }
    }

    /**
     * Groups a second, smaller view, presenter and listener trio for playback state: View shows
     * loading, error, empty, message or content states, Presenter attaches to such a view, and
     * PlaybackStateListener receives player events. The ScreenModule factories in this package
     * build both the Presenter and the listener from a PlaybackStatePresenter.
     */
    interface IPlaybackState {
        interface View extends Openable {
            /**
             * Answers Openable.open() by making the state view visible, so an implementation need
             * not provide open() itself.
             */
            default void open() { ensureVisible(); }

            boolean isVisible();

            void ensureVisible();

            void showOverlayMainMessage();

            void showLoading();

            void showError();

            void showContent();

            void setProgressVisible(boolean visible);

            void showMessage(String message);

            void showEmpty();

            /**
             * Takes the same three parameters as PlaybackStateListener.onProgressUpdate, so a
             * listener implementation can forward them unchanged.
             */
            void updateProgress(long position, long duration, boolean isImageVisible);

            void hideControls();
        }

        interface Presenter {
            void attachView(View view);

            void start();
        }

        interface PlaybackStateListener {
            void onPlaybackPrepared();

            void onPlaybackStarted();

            void onPlaybackEnded();

            void onBuffering();

            void onBufferingEnded();

            void onSeekStarted();

            /**
             * Recoverable and fatal errors arrive through separate callbacks, onPlaybackError and
             * onFatalError, each carrying the Exception, so an implementation can react to each
             * differently.
             */
            void onPlaybackError(Exception error);

            void onSeekEnded();

            void onProgressUpdate(long position, long duration, boolean isImageVisible);

            void onFatalError(Exception error);

            void onPlaybackReset();

            void onPause();
        }
    }
}
