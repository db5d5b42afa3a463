package com.lorranix.omegatv.auth.ui.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Вспомогательный класс для проверки работоспособности сервисов Google
 *
 */
class GoogleServiceUtils(private val context: Context) {
  /**
   * Проверка работоспособности сервисов Google
   */
  val isGooglePlayAvailable: Boolean
    get() {
      // Any result other than SUCCESS counts as unavailable, for example missing, outdated or
      // disabled services.
      val googleAPI = GoogleApiAvailability.getInstance()
      return googleAPI.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
