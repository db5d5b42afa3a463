/*
 * Keeps checkout navigation inside one WebView and reports the payment outcome by URL. A finished
 * page containing "payment_success" or "status=fail" triggers the matching listener call, and
 * every link is loaded back into the same view.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.liqpay

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class LiqPayWebViewClient(
    private val listener: LiqPayCheckoutListener
) : WebViewClient() {

    companion object {

    }

    fun log(msg: String) {
    }

    override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
        when {
            url?.contains("payment_success") == true -> listener.onPaymentSuccess()
            // This branch is reached only when the URL lacks the success marker.
            url?.contains("status=fail") == true -> listener.onPaymentFailed()
        }
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, request: WebResourceRequest): Boolean {
        log("shouldOverrideUrlLoading :${request.url}")
        view.loadUrl(request.url.toString())
        return true
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
        log("shouldOverrideUrlLoading :$url")
        view.loadUrl(url)
        return true
    }


    interface LiqPayCheckoutListener {
        fun onPaymentSuccess()

        fun onPaymentFailed()
    }
}
