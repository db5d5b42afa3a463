package com.lorranix.ngtv.widgets.guide

import android.os.Parcel
import android.view.View
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.share.TestActivity
import com.lorranix.ngtv.di.application.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An orphan: nothing subclasses or opens the older tutorial pager, so this subclass supplies what its abstract
 * members need: onExit, and BaseRouterActivity's members (the ones TestActivity's injector sets).
 */
class PagerTutorial : TutorialActivity() {
    var exits = 0
    override fun onExit() { exits++ }
    override fun injectComponent(component: AppComponent) {
        val members = TestActivity().also { component.injectTestActivity(it) }
        settingsPreferences = members.settingsPreferences
        applicationPreferences = members.applicationPreferences
        dialogManager = members.dialogManager
        permissionManager = members.permissionManager
        activityRouter = members.activityRouter
        deviceConfigHolder = members.deviceConfigHolder
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class TutorialActivityTest {

    /** A step as the pager receives it (Step has no public constructor: it comes from a Parcel). */
    private fun step(title: String): Step = Parcel.obtain().run {
        writeString(title); writeString("$title text"); repeat(2) { writeInt(0) }; writeInt(View.VISIBLE); repeat(2) { writeInt(0) }
        setDataPosition(0)
        Step.CREATOR.createFromParcel(this)
    }

    private fun PagerTutorial.shows(text: String) = ArrayList<View>().also { pager.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /** Nothing can hand the pager a step (no adder; Step.Builder is empty): the test puts two in the list its adapter reads. */
    @Test
    fun pagerShowsItsStepsAndMovesBetweenThem() {
        val tutorial = Robolectric.buildActivity(PagerTutorial::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        (TutorialActivity::class.java.getDeclaredField("steps").apply { isAccessible = true }.get(tutorial) as MutableList<Step>) += listOf(step("One"), step("Two"))
        tutorial.pager.adapter!!.notifyDataSetChanged()
        assertTrue(tutorial.shows("One") && tutorial.shows("Two text"))

        tutorial.nextButton.performClick()
        assertEquals(1, tutorial.pager.currentItem)
        assertEquals(listOf(tutorial.getString(R.string.w), tutorial.getString(R.string.u)), listOf(tutorial.nextButton.text, tutorial.prevButton.text).map { it.toString() })
        assertEquals(2, tutorial.indicatorContainer.childCount)

        tutorial.onBackPressed()
        assertEquals(0, tutorial.pager.currentItem)
        assertEquals(tutorial.getString(R.string.v), tutorial.prevButton.text.toString())
        tutorial.prevButton.performClick()
        assertEquals(1, tutorial.exits)

        tutorial.nextButton.performClick()
        tutorial.nextButton.performClick()
        assertTrue(tutorial.isFinishing)
    }
}
