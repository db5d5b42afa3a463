/*
 * Opens pages through the guide activity's activityRouter. openWebUrl starts an activity, and the
 * intent Robolectric recorded is used to build WebViewActivity. Robolectric's WebView shadow loads
 * nothing. It only records the last URL and a history the test fills by hand, so the Back checks
 * depend on those pushed entries.
 */
package com.lorranix.ngtv.ui.activity

import android.net.Uri
import android.webkit.WebView
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An orphan: the graph's ActivityRouter opens a web address in WebViewActivity; links stay inside, Back walks back
 * through the pages the engine recorded, then closes; a PDF opens in the viewer page; a non-web address opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class WebViewActivityTest {

    /**
     * Built on first use and then reused, so every open in a test starts from the same activity
     * and its recorded intents.
     */
    private val from by lazy { Robolectric.buildActivity(GuideActivity::class.java).setup().get() }

    private fun open(url: String): Pair<WebViewActivity, WebView> {
        from.activityRouter.openWebUrl(Uri.parse(url))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        return page to page.findViewById(R.id.Ra)
    }

    @Test
    fun pageOpensFollowsLinksInsideAndBackWalksBackThenCloses() {
        val url = "http://127.0.0.1:8089/v1/catalog/message/t/license.html"
        val (page, web) = open(url)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // With two entries pushed by hand, the first Back steps back a page and keeps the
        // activity, and the second has nothing behind it and finishes.
        shadowOf(web).pushEntryToHistory(url)
        // A true result means the client took the link itself, loading it into the same WebView,
        // as lastLoadedUrl then shows.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.1:8089/next.html"))
        assertEquals("http://127.0.0.1:8089/next.html", shadowOf(web).lastLoadedUrl)
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:8089/next.html")
        page.onBackPressed()
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)

        val (_, pdf) = open("http://127.0.0.1:8089/offer.pdf")
        // A PDF address is not loaded directly but passed as the url parameter of an embedded
        // viewer page.
        assertTrue(shadowOf(pdf).lastLoadedUrl.endsWith("viewer?embedded=true&url=http://127.0.0.1:8089/offer.pdf"))
        // A javascript: address starts no activity, so the next started activity is null.
        from.activityRouter.openWebUrl(Uri.parse("javascript:alert(1)"))
        assertNull(shadowOf(from).nextStartedActivity)
    }
}
