/*
 * Supplies a device identifier, either from STBUniqCache or by launching another installed app for
 * a result and waiting on a SingleSubject. One shared instance comes from the companion. attach
 * must run with an Activity before any request, and release drops that Activity and the cache. The
 * hosting Activity must forward onActivityResult here, which caches the value and completes the
 * subject, or fails it with STBUniqException.
 */
package com.lorranix.omegatv.auth.domain.stb

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

/**
 * Выясняет ключ [STB_UNIQ] приставки и кэширует результаты запроса.
 */
class STBUniqProvider private constructor() {

    /**
     * Completes at most once per launch, and fetchStbUniq replaces it after completion so that a
     * new launch gets a new result.
     */
    private var resultSubject = SingleSubject.create<String>()

    private var activity: Activity? = null

    private var cache: STBUniqCache? = null

    /**
     * Get cached [STB_UNIQ] or fetch it from NG Service
     */
    fun requestStbUniq(): Single<String> {
        // A cached value skips the launch entirely, so a stored identifier is reused until it is
        // cleared.
        return if (cache!!.getStbUniq() != null) {
            Single.just(cache!!.getStbUniq()!!)
        } else {
            fetchStbUniq()
        }
    }

    fun attach(activity: Activity) {
        this.activity = activity
        this.cache = STBUniqCache(activity)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            // Null data or any result code other than RESULT_OK fails the subject.
            if (data != null && resultCode == Activity.RESULT_OK) {
                onResultSuccess(data)
            } else {
                onResultFailed(data)
            }
        }
    }

    fun isNgServiceInstalled(): Boolean {
        return isPackageInstalled(SERVICE_PACKAGE)
    }

    fun release() {
        this.activity = null
        this.cache = null
    }

    private fun onResultFailed(intent: Intent?) {
        // Only a pending subject is failed, so an earlier value or error is never overridden.
        if (!resultSubject.hasThrowable() && !resultSubject.hasValue()) {
            resultSubject.onError(STBUniqException())
        }
    }

    private fun onResultSuccess(result: Intent) {
        if (result.hasExtra(EXTRA_UNIQ)) {
            val stbuniq = result.getStringExtra(EXTRA_UNIQ)
            // A missing extra or a null string leaves the subject pending, with neither a value
            // nor an error.
            if (stbuniq != null) {
                cache!!.setStbUniq(stbuniq)
                resultSubject.onSuccess(stbuniq)
            }
        }
    }

    private fun launchNgService() {
        // If the package has no launch intent, the subject is failed instead of starting anything.
        val launchIntent = activity!!.packageManager.getLaunchIntentForPackage(SERVICE_PACKAGE)
        launchIntent?.apply {
            this.flags = 0
            this.putExtra(EXTRA_REQUEST, REQUEST_VALUE)
            activity!!.startActivityForResult(this, REQUEST_CODE)
        } ?: resultSubject.onError(STBUniqException())
    }

    fun fetchStbUniq(): Single<String> {
        // When the package is absent, the caller gets an immediate error and the subject is left
        // untouched.
        return if (isNgServiceInstalled()) {
            // Example: a first launch succeeds, then a second call gets a new subject before
            // launching, so it waits for the new result instead of replaying the old one.
            if (resultSubject.hasValue() || resultSubject.hasThrowable()) {
                resultSubject = SingleSubject.create()
            }
            launchNgService()
            resultSubject
        } else Single.error(Exception("Not Installed NGService"))
    }

    private fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = activity!!.packageManager
        return try {
            // The lookup throws NameNotFoundException for an absent package, and that maps to
            // false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }

    companion object {
        private var instance: STBUniqProvider? = null

        /**
         * Returns null until getOrCreateInstance or setInstance stores an instance.
         */
        fun getInstance(): STBUniqProvider? {
            return instance
        }

        fun setInstance(provider: STBUniqProvider?) {
            instance = provider
        }

        fun getOrCreateInstance(): STBUniqProvider {
            if (instance == null) {
                synchronized(this) {
                    setInstance(STBUniqProvider())
                }
            }

            return getInstance()!!
        }

        private const val EXTRA_REQUEST = "request"


        private const val REQUEST_CODE = 375
        private const val REQUEST_VALUE = 225

        private const val SERVICE_PACKAGE = "com.lorranix.service"

        private const val EXTRA_UNIQ = "UN"
    }
}
