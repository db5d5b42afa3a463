/*
 * Turns user actions from sign-in, tariff and payment screens into analytics events and passes
 * each one to the injected AnalyticsManager through logEvent. Most nested classes extend
 * AnalyticsEvent, fix the event name in the superclass call and attach parameters in an init
 * block. Kotlin runs that block after the base constructor, so the values land on the already
 * named event. Error codes go through helper classes that build the event name from the number and
 * return a plain AnalyticsEvent. The tracker keeps no state of its own besides the manager.
 */
package com.lorranix.omegatv.auth.ui.analytics

import com.lorranix.tools.analytics.AnalyticsEvent
import com.lorranix.tools.analytics.AnalyticsManager

class EventTracker(
  private val analyticsManager: AnalyticsManager,
) {

  /**
   * Forwards any prebuilt event unchanged, for events that have no dedicated method here.
   */
  fun trackEvent(event: AnalyticsEvent) = analyticsManager.logEvent(event)

  fun trackSubscribePremiumClick(screenName: String) {
    analyticsManager.logEvent(SubscribePremiumClick(screenName))
  }

  // Tariff ids: 1 = maximum, 2 = base, 8 = premium; other ids are not tracked
  fun trackTariffRequest(screenName: String, tariffId: Int) {
    when (tariffId) {
      1 -> analyticsManager.logEvent(TariffRequestMaximum(screenName))
      2 -> analyticsManager.logEvent(TariffRequestBase(screenName))
      8 -> analyticsManager.logEvent(TariffRequestPremium(screenName))
    }
  }

  fun trackActivateTariffPlan() {
    analyticsManager.logEvent(ActivateTariffPlanEvent())
  }

  fun trackPaymentSuccess(event: PaymentSuccessEvent) {
    analyticsManager.logEvent(event)
  }

  fun trackPaymentCanceled(event: PaymentCanceledEvent) {
    analyticsManager.logEvent(event)
  }

  fun trackEnterPhone() {
    analyticsManager.logEvent(EnterPhoneEvent())
  }

  fun trackSuccessAuthByPhone() {
    analyticsManager.logEvent(SuccessAuthByPhoneEvent())
  }

  fun trackMessageError(errorCode: Int) {
    // The event carries no parameters, because the code lives only in its name: for example,
    // errorCode 403 logs "message_error_403".
    analyticsManager.logEvent(MessageError(errorCode).toEvent())
  }

  fun trackAuthError(errorCode: Int) {
    // Uses the same naming scheme as message errors: errorCode 401 yields an event named
    // "auth_error_401", and a negative code keeps its minus sign in the name.
    analyticsManager.logEvent(AuthError(errorCode).toEvent())
  }

  fun trackWatchPromo(typePromo: String) {
    analyticsManager.logEvent(WatchPromoEvent(typePromo))
  }

  class WatchBaseClick protected constructor() : AnalyticsEvent(null) {
    companion object
  }

  class MysteryMigrate protected constructor() : AnalyticsEvent(null) {
    companion object
  }

  class MysteryMigrateFirst protected constructor() : AnalyticsEvent(null) {
    companion object
  }

  class DisableAutoPaymentEvent protected constructor() : AnalyticsEvent(null) {
    companion object
  }

  /**
   * The name comes from a companion property, which is initialized when the companion is first
   * accessed, so it already holds its value when it is passed to the superclass constructor.
   */
  class TariffRequestBase(screenName: String) : AnalyticsEvent(eventName) {
    companion object {
      private var eventName = "tariff_request_base"
    }

    init {
      putString("screen_name", screenName)
    }
  }

  class TariffRequestMaximum(screenName: String) : AnalyticsEvent(eventName) {
    companion object {
      private var eventName = "tariff_request_maximum"
    }

    init {
      putString("screen_name", screenName)
    }
  }

  class TariffRequestPremium(screenName: String) : AnalyticsEvent(eventName) {
    companion object {
      private var eventName = "tariff_request_premium"
    }

    init {
      putString("screen_name", screenName)
    }
  }

  class AuthErrorSuspended protected constructor() : AnalyticsEvent(null) {
    companion object
  }

  class SuccessAuthByQrEvent protected constructor() : AnalyticsEvent(null) {
    companion object
  }

  class AuthError666 protected constructor() : AnalyticsEvent(null) {
    companion object
  }

  class SuccessAuthByPhoneEvent : AnalyticsEvent("successful_auth_by_phone") {
    companion object
  }

  /**
   * This class is not an AnalyticsEvent itself and only assembles the name, so toEvent must be
   * called to get something that can be logged.
   */
  class MessageError(errorCode: Int) {
    private var eventName: String = ""

    init {
      eventName = "message_error_$errorCode"
    }

    fun toEvent() = AnalyticsEvent(eventName)
  }

  class AuthError(errorCode: Int) {
    private var eventName: String = ""

    init {
      eventName = "auth_error_$errorCode"
    }

    fun toEvent() = AnalyticsEvent(eventName)
  }

  class WatchPromoEvent(typePromo: String) : AnalyticsEvent("watch_promo") {
    companion object {}

    init {
      putString("type_promo", typePromo)
    }
  }

  class SubscribePremiumClick(screenName: String) : AnalyticsEvent("click_subscribe_premium") {
    companion object {}

    init {
      putString("screen_name", screenName)
    }
  }

  class EnterPhoneEvent : AnalyticsEvent("enter_phone") {
    companion object
  }

  class ActivateTariffPlanEvent : AnalyticsEvent("activate_tariff_plan") {
    companion object
  }

  class PaymentCanceledEvent(
    source: String,
    paymentAttribute: PaymentAttribute? = null,
  ) : AnalyticsEvent("payment_canceled") {
    companion object {}

    init {
      putString("source", source)
      // With a null attribute only "source" is attached. Otherwise all four fields are added, and
      // any field left at its default is sent as "none" or as a price of -1.
      paymentAttribute?.let {
        putString("product_name", it.productName)
        putString("promotion", it.promotion)
        putInt("price", it.price)
        putString("payment_method", it.paymentMethod)
      }
    }
  }

  class PaymentSuccessEvent(
    source: String,
    paymentAttribute: PaymentAttribute?,
  ) : AnalyticsEvent("payment_success") {
    companion object {}

    init {
      putString("source", source)
      // Unlike the canceled event, this never sends payment_method. Also, paymentAttribute has no
      // default, so callers must pass null explicitly to send only the source.
      paymentAttribute?.let {
        putString("product_name", it.productName)
        putString("promotion", it.promotion)
        putInt("price", it.price)
      }
    }
  }

  /**
   * Default values give every field a non-null placeholder that the events can put directly:
   * "none" for text and -1 for the price.
   */
  data class PaymentAttribute(
    val productName: String = "none",
    val price: Int = -1,
    val promotion: String = "none",
    val paymentMethod: String = "none",
  ) {
    companion object
  }
}
