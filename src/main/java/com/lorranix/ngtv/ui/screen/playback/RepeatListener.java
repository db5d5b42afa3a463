package com.lorranix.ngtv.ui.screen.playback;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks once on press, again after initialDelay ms, then every repeatInterval ms. Stops on
 * release, on cancel, or once the view is disabled.
 */
public class RepeatListener implements View.OnTouchListener {

  private final View.OnClickListener clickListener;
  private final int repeatInterval;
  private Handler handler = new Handler();
  private int initialDelay;

  private View pressedView;

  private Runnable repeatRunnable = new Runnable() {
    @Override
    public void run() {
      if (pressedView.isEnabled()) {
        // The next run is posted before clicking, so if onClick disables the view, that run sees
        // it disabled and stops.
        handler.postDelayed(this, repeatInterval);
        clickListener.onClick(pressedView);
      } else {
        // if the button is disabled, "unpress" it
        handler.removeCallbacks(repeatRunnable);
        pressedView.setPressed(false);
        pressedView = null;
      }
    }
  };

  /**
   * @param initialDelay   Delay before first click
   * @param repeatInterval Interval between automatic clicks
   * @param clickListener  Listener to run on each click
   */
  public RepeatListener(int initialDelay, int repeatInterval,
      View.OnClickListener clickListener) {
    if (clickListener == null) {
      throw new IllegalArgumentException("null runnable");
    }
    // Zero is accepted for both values. A zero repeatInterval re-posts with no delay on every
    // pass.
    if (initialDelay < 0 || repeatInterval < 0) {
      throw new IllegalArgumentException("negative interval");
    }

    this.initialDelay = initialDelay;
    this.repeatInterval = repeatInterval;
    this.clickListener = clickListener;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN:
        // Pending repeats are cleared first, so a second ACTION_DOWN never leaves two chains
        // running.
        handler.removeCallbacks(repeatRunnable);
        handler.postDelayed(repeatRunnable, initialDelay);
        pressedView = view;
        pressedView.setPressed(true);

        // Run once immediately
        clickListener.onClick(view);
        return true;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        handler.removeCallbacks(repeatRunnable);
        // the view may already have been released when it became disabled
        if (pressedView != null) {
          pressedView.setPressed(false);
        }
        pressedView = null;
        return true;
    }

    // Moves and all other actions are left unconsumed.
    return false;
  }
}
