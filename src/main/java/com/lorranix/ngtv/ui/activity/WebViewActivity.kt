/*
 * Shows a web page, whose address comes in the EXTRA_URL intent extra, in a WebView set up in
 * onCreate. Dependencies are injected right after the content view is set, before authConfig and
 * appStorage are read. The address is loaded in onResume only while the WebView has nothing
 * loaded, links stay inside the WebView through MyWebViewClient, and back steps through page
 * history before closing the activity.
 */
package com.lorranix.ngtv.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.App
import com.lorranix.ngtv.databinding.ActivityWebViewBinding
import java.util.Locale
import javax.inject.Inject

class WebViewActivity : AppCompatActivity() {

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var appStorage: AppStorage

    lateinit var binding: ActivityWebViewBinding

    private fun loadUrl(url: String) {
        // Addresses ending in ".pdf" are passed as a parameter to an embedded online document
        // viewer, and all others are loaded directly. The check is case-sensitive, so ".PDF" loads
        // directly.
        if (url.endsWith(".pdf")) {
            binding.webView.loadUrl("https://docs.google.com/viewer?embedded=true&url=${url}")
        } else {
            binding.webView.loadUrl(url)
        }
        // Focus goes to the page so key input reaches it after loading starts.
        binding.webView.requestFocus()
    }

    private fun loadUrlFromIntent() {
        // A missing or null extra leaves the WebView blank.
        intent?.takeIf { it.hasExtra(EXTRA_URL) }?.getStringExtra(EXTRA_URL)?.let {
            loadUrl(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as App).appComponent.injectWebViewActivity(this)

        //Альбомная ориентация
        if (authConfig.isLandscapeOnly) {
            // When the landscape-only flag is set, the screen is held in landscape.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        applyLocale()

        // Web
        binding.webView.setWebViewClient(MyWebViewClient())
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.isScrollbarFadingEnabled = true
        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowContentAccess = true

        // The same settings object as above; the rest of the configuration continues through this
        // reference.
        val webSettings = binding.webView.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.databaseEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // Pages loaded from file URLs get no access to other files or to other origins, even
        // though file access in general is on.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)

        // The optional header view behaves like the back key, stepping through history first.
        binding.textView?.setOnClickListener { onBackPressed() }
    }

    private fun applyLocale() {
        appStorage.getString(AppStorage.appLanguage)?.let { lang ->
            val locale = Locale(lang)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads the intent URL only while nothing has been loaded yet, so the page the user
        // reached stays when the activity returns to the front.
        if (binding.webView.url == null) {
            loadUrlFromIntent()
        }
    }

    override fun onBackPressed() {
        when {
            // Goes back one page while history exists, and closes the activity only from the first
            // page.
            binding.webView.canGoBack() -> binding.webView.goBack()
            else -> super.onBackPressed()
        }
    }

    companion object {

        /**
         * Key under which callers put the address to open.
         */
        const val EXTRA_URL = "url"

    }

    /**
     * Both overloads load the address themselves and return true, so every link, on any host,
     * opens in this WebView. The string form serves older API levels and the request form newer
     * ones.
     */
    private inner class MyWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }
    }
}
