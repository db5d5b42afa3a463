/*
 * Serialises auth and billing models to JSON with one Gson instance and stores them as strings in
 * AppStorage, then reads them back by the same keys. Setters and getters come in pairs for each
 * model, except that getSelectedTariff and getAuthTexts only read, and parseSplashInfo parses a
 * string passed in. getUser and getProfileInfo return null on a RuntimeException, getAuthTexts
 * falls back to a default, and the other getters let parsing errors through.
 */
package com.lorranix.omegatv.auth.ui.utils

import android.content.Context
import com.google.gson.Gson
import com.lorranix.common.models.SplashInfo
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentOrderInfo
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo
import com.lorranix.omegatvb2c.data.api.response.ProfileInfo
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.User

class GsonUtils(
    private val context: Context,
    private val appStorage: AppStorage
) {
    val gson = Gson()

    /**
     * A non-null user is stored under user_info, while null deletes that key instead of writing
     * JSON null.
     */
    fun setUser(user: User?) {
        user?.let {
            appStorage.putString("user_info", gson.toJson(it))
        } ?: appStorage.remove("user_info")
    }

    fun getUser(): User? {
        return try {
            // JsonSyntaxException is a RuntimeException, so malformed stored JSON gives null here,
            // just as null input to Gson does.
            gson.fromJson(appStorage.getString("user_info"), User::class.java)
        } catch (ex: RuntimeException) {
            null
        }
    }

    fun setTvSession(tvSession: TVSession) {
        appStorage.putString(AppStorage.tvSession, gson.toJson(tvSession))
    }

    fun getTvSession(): TVSession? {
        // Unlike getUser, this throws on a malformed stored session instead of returning null.
        return gson.fromJson(appStorage.getString(AppStorage.tvSession), TVSession::class.java)
    }

    /**
     * A null profile removes the stored entry and does not store JSON null. Its mediabox_available
     * is kept where the entry screen reads it for the splash offer.
     */
    fun setProfileInfo(profileInfo: ProfileInfo?) {
        profileInfo?.let {
            appStorage.putString("profile_info", gson.toJson(it))
            appStorage.putBoolean(AppStorage.mediaboxAvailable, it.response.mediaboxAvailable)
        } ?: appStorage.remove("profile_info")
    }

    fun getProfileInfo(): ProfileInfo? {
        return try {
            gson.fromJson(appStorage.getString("profile_info"), ProfileInfo::class.java)
        } catch (ex: RuntimeException) {
            null
        }
    }

    /**
     * Tariffs are stored under the availableTariffs key (not listDomains, which holds the auth
     * domain list), and getTariffs reads the same key. Elements of any type are serialized, but
     * reading assumes the Tariff shape.
     */
    fun setTariffs(list: List<*>) {
        appStorage.putString(AppStorage.availableTariffs, gson.toJson(list))
    }

    fun getTariffs(): Array<Tariff> {
        return gson.fromJson(appStorage.getString(AppStorage.availableTariffs), Array<Tariff>::class.java)
    }

    fun setPaymentOrderInfo(paymentOrderInfo: PaymentOrderInfo) {
        appStorage.putString(AppStorage.paymentOrderInfo, gson.toJson(paymentOrderInfo))
    }

    fun getPaymentOrderInfo(): PaymentOrderInfo {
        return gson.fromJson(
            appStorage.getString(AppStorage.paymentOrderInfo),
            PaymentOrderInfo::class.java
        )
    }

    /**
     * Reads currentTariff, which no method in this class writes.
     */
    fun getSelectedTariff(): Tariff {
        return gson.fromJson(appStorage.getString(AppStorage.currentTariff), Tariff::class.java)
    }

    fun setSupportInfo(support: SupportInfo) {
        SupportInfoUtils.saveSupportInfo(appStorage, support)
    }

    fun getAuthTexts(): AuthTexts =
        gson.fromJson(appStorage.getString("auth_texts"), AuthTexts::class.java) ?: AuthTexts()

    fun getSupportInfo(): SupportInfo {
        // Delegates to SupportInfoUtils, which clears the phone number when the package name
        // contains a particular string.
        return SupportInfoUtils.getSupportInfo(appStorage, context)
    }

    /**
     * Parses the caller's raw JSON instead of stored data, and throws JsonSyntaxException on a
     * malformed string.
     */
    fun parseSplashInfo(splashInfoFromFirebase: String): SplashInfo {
        return gson.fromJson(splashInfoFromFirebase, SplashInfo::class.java)
    }

}
