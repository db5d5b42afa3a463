/*
 * Detects TV devices by checking whether UiModeManager reports the television UI mode type, and
 * isTv just calls isTvMode.
 */
package com.lorranix.omegatv.auth.ui.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/**
 * Вспомогательный класс. Проверка типа устройства
 *
 */
class TvCheck {
  /**
   * Проверка типа устройства
   */
  fun isTvMode(context: Context?): Boolean {
    val uiModeManager = context?.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    // Only UI_MODE_TYPE_TELEVISION counts, so desk, car or watch modes all return false.
    return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
  }

  /**
   * Проверка типа устройства
   */
  fun isTv(context: Context?): Boolean {
    return isTvMode(context)
  }
}
