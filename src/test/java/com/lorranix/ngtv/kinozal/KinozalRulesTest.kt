/*
 * Checks catalog model rules that need no network. JSON pages are parsed with Gson into
 * WrapperResponse<VideosPage>, and server errors are turned into exceptions. Sort types and
 * countries become filter rows, and progress values hit their thresholds. A seasons id is read
 * from a URL, and ExpandableTextView's inflate step runs with a bare toggle. Each test builds its
 * inputs inline and asserts the values the models derive from them.
 */
package com.lorranix.ngtv.kinozal

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorranix.ngtv.kinozal.data.model.Country
import com.lorranix.ngtv.kinozal.data.model.Episode
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.model.VideosPage
import com.lorranix.ngtv.kinozal.data.model.WrapperResponse
import com.lorranix.ngtv.kinozal.data.model.toKinozalServerError
import com.lorranix.ngtv.kinozal.data.model.toFilters
import com.lorranix.ngtv.kinozal.ui.views.ExpandableTextView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram.Companion.parseSeasonsIdFromUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules the catalog rests on: paging, server errors, sort/filter rows, resume progress, the detail's more/less toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KinozalRulesTest {

    // Rx isn't used here: the pom lacks reactive-streams, which RxJava's Single needs at run time.
    private fun page(json: String): WrapperResponse<VideosPage> =
        Gson().fromJson(json, object : TypeToken<WrapperResponse<VideosPage>>() {}.type)

    @Test
    fun pagesStopAtTheLastOneAndServerErrorsFailTheStream() {
        // The shared item list and page count; only current_page differs between the two pages
        // below. The string rating "7.5" is expected to come out as 7.5f.
        val items = """"items":[{"id":7,"title":"A","rating_imdb":"7.5"}],"pages_count":2"""
        val first = page("""{"status":"ok","result":{$items,"current_page":1}}""").result!!
        assertFalse(first.isLastPage())
        assertEquals(7.5f, first.videoItems!![0].ratingImdbFloat1())
        // Page 2 of pages_count 2 is the last page, while page 1 of 2 was not.
        assertTrue(page("""{"status":"ok","result":{$items,"current_page":2}}""").result!!.isLastPage())
        // For this error body, isError holds, and the exception message is the server message, a
        // space, then the code.
        val error = page("""{"status":"error","code":404,"message":"No such video"}""")
        assertTrue(error.isError)
        assertEquals("No such video 404", error.toKinozalServerError().message)
    }

    @Test
    fun sortAndCountryRowsKeepSelectionAndSkipUnknownCountries() {
        // All sort types become rows with only RATE selected. values() lists RATE second, so its
        // row sits at index 1 with titleFilter "rate".
        val sorts = KinozalSortType.values().toList().toFilters(listOf(KinozalSortType.RATE))
        assertEquals(listOf(false, true, false, false), sorts.map { it.isSelected })
        assertEquals("rate", sorts[1].titleFilter)
        // Ids 250, 3 and 1 with 3 selected. The expected rows are 1 then 3 with only 3 selected,
        // so 250 produces no row.
        val countries = listOf(250, 3, 1).map { id -> Country().apply { this.id = id } }
        val rows = countries.toFilters(listOf(countries[1]))
        assertEquals(listOf(1, 3), rows.map { it.filterObject?.id })
        assertEquals(listOf(false, true), rows.map { it.isSelected })
    }

    @Test
    fun resumeProgressIgnoresTheFirstTenthAndWatchedStartsAbove950() {
        // progress1 is null at 10 and passes 11 through unchanged; isWatched1 is false at 950 and
        // true at 951.
        assertNull(VideoItem().apply { progress = 10 }.progress1())
        assertEquals(11, VideoItem().apply { progress = 11 }.progress1())
        assertFalse(Episode().apply { progress = 950 }.isWatched1())
        assertTrue(Episode().apply { progress = 951 }.isWatched1())
        // The number between "/seasons/" and "/list" comes back as the Int 42.
        assertEquals(42, "http://x/seasons/42/list".parseSeasonsIdFromUrl())
    }

    /** A more/less toggle whose layout names no folded or expanded text keeps its own text when inflated. */
    @Test
    fun aToggleWithoutFoldedOrExpandedTextKeepsItsOwn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The toggle is given id R.id.L2 and text "More", and it is added as a child before the
        // inflate step runs.
        val toggle = TextView(context).apply { id = R.id.L2; text = "More" }
        val view = ExpandableTextView(context, null).apply { addView(toggle) }
        // onFinishInflate is protected, so it is called reflectively to run the inflate step on a
        // view built in code with a null AttributeSet.
        ExpandableTextView::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(view)
        assertEquals("More", toggle.text.toString())
    }
}
