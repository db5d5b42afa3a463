package com.lorranix.ngtv.widgets.multileveldrawer.content;

import android.view.View;

import androidx.annotation.Nullable;

import com.lorranix.ngtv.mvp.view.Openable;

/**
 * One level of the multi-level drawer (a list or a content panel) as the drawer and its presenters
 * drive it: open/close, focus, loading state, and the listeners told about the level's events.
 *
 * @param <T> type of the items the level shows
 */
public interface DrawerLevelInteractor<T> {

  /** A level that only shows itself opens by showing. */
  default void open() {
    show();
  }

  void close();

  /** Moves focus into the level's list. */
  default void focusList() {
  }

  boolean isOpened();

  default boolean isLoading() {
    return false;
  }

  void setOnStageChangedListener(@Nullable Openable.OnStateChangedListener listener);

  default void show() {
  }

  default void reset() {
  }

  /** Called by the owner once the level is on screen. */
  default void onShown() {
  }

  default void addListener(DrawerLevelListener listener) {
  }

  /** The focus direction that leaves this level towards the previous one. */
  default void setDirectionReturnBack(int directionReturnBack) {
  }

  /** The view that takes focus when it arrives from {@code direction}, or null. */
  @Nullable
  default View focusSearch(int direction) {
    return null;
  }

  /**
   * Events of one drawer level.
   *
   * @param <T> type of the item that can be expanded
   */
  interface DrawerLevelListener<T> {

    /** The level starts opening. */
    void onOpening();

    /** The level starts closing (its selection moves on to the next level). */
    void onClosing();

    /** An item of the level was expanded. */
    void onExpand(T item);

    /** Focus left the level backwards. */
    void onReturnToBack();

    void onGainFocus();

    void onLossFocus();

    /** The level closed the level it had opened. */
    void onCloseOwnChild();

    default void onShown() {
      DrawerLevelNotifier.onLevelShown(this);
    }

    default void onHidden() {
      DrawerLevelNotifier.onLevelHidden(this);
    }

    default void onFocusSearch(int direction, View focused) {
      DrawerLevelNotifier.onLevelFocusSearch(this, direction, focused);
    }

    /** The level's list became empty. */
    default void onEmpty() {
    }
  }
}
