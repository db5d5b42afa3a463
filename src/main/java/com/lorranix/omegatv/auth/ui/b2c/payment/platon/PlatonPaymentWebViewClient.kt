/*
 * Watches the pages a payment WebView finishes loading and reports them to a
 * PlatonCheckoutListener. A URL containing status=success or status=fail triggers the success or
 * failure callback. Any other page leads to a single page-loaded callback: at once for the
 * purchase-token URL, otherwise after 4 s through a Handler message. pageLoadNotified and
 * currentUrl keep state across page loads, and reset() clears it so a new checkout can fire the
 * loaded callback again.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.platon

import android.graphics.Color
import android.os.Handler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Stack
import timber.log.Timber

class PlatonPaymentWebViewClient(private val listener: PlatonCheckoutListener) : WebViewClient() {
    interface PlatonCheckoutListener {
        fun onPaymentPageLoaded()
        fun onPaymentSuccess()
        fun onPaymentFailed()
    }

    /**
     * Guards onPaymentPageLoaded so it fires at most once until reset().
     */
    private var pageLoadNotified = false
    private var currentUrl: String? = null
    private val urlHistory = Stack<String?>()
    /**
     * Message 1 is the delayed page-loaded signal posted by notifyPageLoaded; it sets the same
     * flag as the immediate path.
     */
    private val handler = Handler {
        when (it.what) {
            1 -> {
                listener.onPaymentPageLoaded()
                pageLoadNotified = true
                true
            }
            else -> false
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)

        Timber.d("onScaleChanged :$oldScale $newScale")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Timber.d("onPageFinished :$url")

        urlHistory.push(url)
        currentUrl = url
        // Success is checked before fail, so a URL containing both reports success. The else
        // branch also runs for a null URL, because null != false, and then makes the background
        // transparent.
        when {
            url?.contains("status=success") == true -> {
                Timber.d("SUCCESS")
                listener.onPaymentSuccess()
            }
            url?.contains("status=fail") == true -> listener.onPaymentFailed()
            // A URL with both privatbank and token gets white, since this branch comes first.
            url?.contains("privatbank") == true -> view?.setBackgroundColor(Color.WHITE)
            else -> if (url?.contains("token") != false) {
                view?.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // Runs after the result callbacks; result URLs return early there, so no page-loaded
        // signal follows them.
        handlePageUrl(url)

        super.onPageFinished(view, url)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        Timber.d("doUpdateVisitedHistory :$url")
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    /**
     * Every URL is loaded through loadUrl here; the return value is false only for about:blank.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Timber.d("shouldOverrideUrlLoading :$url")

        view.loadUrl(url)
        return url != "about:blank"
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        Timber.d("shouldOverrideUrlLoading :${request.url}")

        val urlLoading = request.url

        view.loadUrl(urlLoading.toString())
        return urlLoading.toString() != "about:blank"
    }

    private fun handlePageUrl(url: String?) {
        when {
            isPaymentResult(url) -> return
            isPurchaseUrl(url) -> {
                notifyPageLoaded(0)
            }
            else -> {
                // Each non-purchase page restarts the 4000 ms timer, because notifyPageLoaded
                // removes any pending message first. Pages finishing 1 s apart therefore fire
                // once, 4 s after the last one.
                notifyPageLoaded(4000L)
            }
        }
    }

    private fun notifyPageLoaded(delay: Long) {
        if (pageLoadNotified) return
        Timber.d("notifyPaymentPageLoaded : delay = $delay")
        // Drops an earlier delayed signal so that a zero-delay call cannot be followed by a
        // second, stale callback.
        handler.removeMessages(1)
        if (delay == 0L) {
            listener.onPaymentPageLoaded()
            pageLoadNotified = true
        } else handler.sendEmptyMessageDelayed(1, delay)
    }

    private fun isPaymentResult(url: String?) =
        url?.contains("status=success") == true || url?.contains("status=fail") == true

    private fun isPurchaseUrl(url: String?) =
        url?.contains("https://secure.platononline.com/payment/purchase?token") == true

    fun isAtPaymentStart(): Boolean {
        val url = currentUrl
        // A null currentUrl means no page has finished since construction or reset().
        if (url == null) {
            return true
        }
        return if (url.indexOf("https://secure.platononline.com/payment/purchase?token") != 0) {
            true
        } else if (url.indexOf("about:blank") != 0) {
            true
        } else {
            false
        }
    }

    /**
     * Also cancels nothing in the handler, so a pending message 1 can still fire after reset.
     */
    fun reset() {
        pageLoadNotified = false
        currentUrl = null
        urlHistory.clear()
    }

    companion object
}
