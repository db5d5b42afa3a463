/*
 * OkHttp interceptor that adds app and device identification headers to every request: package
 * name, a device id from stored JSON, the stored age rating, the app version code and the Android
 * SDK level. It never reads the login session, so these headers are sent even before sign-in.
 */
package com.lorranix.omegatvb2c.domain.session

import android.content.Context
import android.net.TrafficStats
import android.os.Build
import com.google.gson.Gson
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.ui.CheckSign
import okhttp3.Interceptor
import okhttp3.Response

class HeadersRequestInterceptor(private val context: Context, private val appStorage: AppStorage) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
        var request = chain.request()
        request =
            request.newBuilder().addHeader("PKG", getAppPackage())
                .addHeader("UNIQ-O", getUniqId())
                .addHeader("AGE", appStorage.getInt(AppStorage.ageRating).toString())
                .addHeader(
                    "VERSION",
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                        .toString()
                )
                .addHeader("SDK", Build.VERSION.SDK_INT.toString())
                .method(request.method, request.body).build()
        return chain.proceed(request)
    }

    private fun getAppPackage(): String {
        // The signature check runs only for the package tv.mystery.android, and .self is appended
        // only when it passes. Every other package name is sent unchanged.
        return if (context.packageName == "tv.mystery.android" && CheckSign().verifySignature(
                context,
                "SHA",
                context.packageName
            )
        ) {
            "${context.packageName}.self"
        } else {
            context.packageName
        }
    }

    fun getUniqId(): String {
        // If no JSON is stored, Gson yields null and UNIQ_UNSPECIFIED is sent. Malformed stored
        // JSON makes Gson throw, which fails the request.
        return Gson().fromJson(appStorage.getString(AppStorage.tvSession), UniqParser::class.java)?.uniqDevice ?: "UNIQ_UNSPECIFIED"
    }

    /**
     * Gson fills this by field name, so the stored JSON must use the key uniqDevice.
     */
    data class UniqParser(val uniqDevice: String)
}
