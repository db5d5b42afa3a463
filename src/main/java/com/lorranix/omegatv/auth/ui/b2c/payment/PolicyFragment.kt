/*
 * Shows a web page in a WebView with a close control. A caller supplies the listener and URL
 * through create. The view is inflated in onCreateView, and the back and close handlers are
 * registered in onViewCreated. The WebView is configured and loaded on every onResume. Both back
 * and the close button call policyListener.onPolicyClosed, which PaymentActivity answers by
 * popping this fragment off the back stack.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.lorranix.omegatv.auth.ui.R

class PolicyFragment : Fragment() {
    /**
     * policyListener and url are assigned only by create, and webView is assigned in onCreateView.
     */
    lateinit var policyListener: PolicyListener
    lateinit var webView: WebView
    lateinit var url: String

    /**
     * Enabled from the start. It is registered in onViewCreated and removed in onDestroyView, so
     * it intercepts back only while the view exists.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            policyListener.onPolicyClosed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.n, container, false)
        webView = view.findViewById(R.id.y5)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        // The view is looked up as nullable, so a layout without l1 simply gets no close listener.
        val closeButton = view.findViewById<View?>(R.id.l1)
        closeButton?.setOnClickListener { policyListener.onPolicyClosed() }
    }

    /**
     * The settings and a plain WebViewClient are reapplied on each resume before url is reloaded.
     * A default WebViewClient keeps link navigation inside this WebView instead of handing links
     * to another app.
     */
    override fun onResume() {
        super.onResume()
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.isScrollbarFadingEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setGeolocationEnabled(true)
        webView.settings.databaseEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(true)
        loadPolicyPage()
    }

    private fun loadPolicyPage() {
        webView.loadUrl(url)
        // Focus is requested so that key and remote navigation reach the loaded page.
        webView.requestFocus()
    }

    /**
     * Uses nothing from its receiver and builds a new fragment carrying the listener and URL.
     * PaymentActivity calls it on a throwaway instance.
     */
    fun create(listener: PolicyListener, url: String): PolicyFragment {
        return PolicyFragment().also {
            it.policyListener = listener
            it.url = url
        }
    }

    /**
     * Loads every navigated URL itself in the same WebView and returns true. Its key override
     * returns true, so the WebView leaves every key event to the host.
     */
    private class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
            return true
        }
    }
}
