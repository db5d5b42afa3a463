/*
 * Reports login data directly to Firebase Analytics: the phone number is set as the user id, and
 * each login is logged as a "login" event carrying its method.
 */
package com.lorranix.omegatv.auth.ui.analytics

import com.lorranix.omegatvb2c.data.api.response.Phone
import com.lorranix.tools.analytics.AnalyticsEvent
import com.lorranix.tools.analytics.firebase.FirebaseAnalyticsLogger
import javax.inject.Singleton

@Singleton
class MarketingEventTracker(
  private val analyticsLogger: FirebaseAnalyticsLogger,
) {

  fun logPhoneNumber(phone: Phone?) = analyticsLogger.setUserId(phone?.phone?.toString())

  fun trackLogin(type: Login.Type) {
    analyticsLogger.logEvent(Login(type))
  }

  class Login(type: Type) : AnalyticsEvent("login") {
    enum class Type {
      CODE,
      PHONE,
      QR,
    }

    init {
      // The method value is the enum name in lowercase, so Type.QR gives "qr"; if getBundle
      // returns null, the parameter is skipped.
      this.getBundle()
        ?.putString(
          "method",
          type.name.lowercase(),
        )
    }
  }
}
