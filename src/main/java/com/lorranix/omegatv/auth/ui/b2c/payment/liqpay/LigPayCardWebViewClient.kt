/*
 * Hosts a card checkout page in a WebView and reports its outcome through a listener. When a page
 * finishes loading, its URL is searched for success or failure markers. Every navigation is
 * intercepted: URLs containing the privat24 scheme leave the app as a view intent, and all others
 * are announced to the listener and then loaded in the same WebView.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment.liqpay

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat

class LigPayCardWebViewClient(private val listener: LiqPayCheckoutListener) : WebViewClientCompat() {

    fun log(msg: String) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when {
            // Success is checked first, so a URL holding both markers reports only success.
            url?.contains("payment_success") == true -> listener.onPaymentSuccess()
            url?.contains("payment_fail") == true -> listener.onPaymentFailed()
            url?.contains("payment_fail") == true -> listener.onPaymentFailed()
        }
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        log("shouldOverrideUrlLoading :${request.url}")

        return when {
            // This is a substring match, so the scheme can appear anywhere in the URL.
            request.url.toString().contains(privat24Scheme) -> {
                listener.openIntent(Intent(Intent.ACTION_VIEW, request.url))
                true
            }
            else -> {
                listener.onUrlLoading(request.url.toString())
                view.loadUrl(request.url.toString())
                // Returning true after loading the URL by hand keeps navigation inside this
                // WebView.
                true
            }

        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        log("shouldOverrideUrlLoading :$url")

        return when {
            url.contains(privat24Scheme) -> {
                val uri = Uri.parse(url)
                listener.openIntent(Intent(Intent.ACTION_VIEW, uri))
                true
            }
            else -> {
                listener.onUrlLoading(url)
                view.loadUrl(url)
                true
            }
        }
    }

    interface LiqPayCheckoutListener {
        fun onPaymentSuccess()

        fun onPaymentFailed()

        fun openIntent(intent: Intent)

        fun onUrlLoading(url: String)
    }

    companion object {
        private const val privat24Scheme = "privat24://"

    }
}
