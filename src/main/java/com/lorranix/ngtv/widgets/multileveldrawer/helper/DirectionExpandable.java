package com.lorranix.ngtv.widgets.multileveldrawer.helper;

import android.view.View;

/**
 * Focus directions of an expandable level: a level expands one way and is left the opposite way.
 */
public final class DirectionExpandable {

  private DirectionExpandable() {
  }

  /**
   * The View focus direction opposite to {@code direction}; 0 (no direction) for anything else.
   */
  public static int getBackDirection(int direction) {
    switch (direction) {
      case View.FOCUS_RIGHT:
        return View.FOCUS_LEFT;
      case View.FOCUS_LEFT:
        return View.FOCUS_RIGHT;
      case View.FOCUS_UP:
        return View.FOCUS_DOWN;
      case View.FOCUS_DOWN:
        return View.FOCUS_UP;
      default:
        return 0;
    }
  }
}
