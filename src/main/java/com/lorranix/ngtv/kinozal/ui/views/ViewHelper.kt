/*
 * Observer contracts: observables register observers notified on change and clear.
 */
package com.lorranix.ngtv.kinozal.ui.views

interface ViewHelper {
  interface Observable {
    fun addObserver(observer: Observer)
  }

  interface Observer {
    fun onChanged()
    fun onCleared()
  }
}
