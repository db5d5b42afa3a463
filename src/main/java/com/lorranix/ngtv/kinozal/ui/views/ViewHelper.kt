package com.lorranix.ngtv.kinozal.ui.views

interface ViewHelper {
  interface Observable {
  }

  /**
   * Implementers must handle both change and clear notifications.
   */
  interface Observer {
    fun onChanged()
    fun onCleared()
  }
}
