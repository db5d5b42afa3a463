/*
 * Builds the archive's genre level and program grid as two drawers side by side in one layout.
 * GenrePresenter is wired to them from collaborators in the host's graph. open() waits for the
 * genres to load from the stub server and returns both drawers and the presenter. The first test
 * expands the first real genre and opens a program's detail. The second stops the server before
 * expanding, so that it reaches the connection error dialog. Both tests sign in before calling
 * open().
 */
package com.lorranix.ngtv.mediateka.ui

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.catalog.CatalogHost
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.share.TestActivity
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.share.PresenterListRelationshipMediateka
import com.lorranix.ngtv.mediateka.ui.genre.GenreAdapter
import com.lorranix.ngtv.mediateka.ui.genre.GenrePresenter
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailView
import com.lorranix.ngtv.mediateka.ui.programs.ProgramsAdapter
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The older archive drawer (an orphan: MediatekaPresenter never gets its view or sub-presenters),
 * started here as far as the app joins it: the genre level and the program grid under GenrePresenter,
 * and a program's detail (ProgramDetailView with the graph's presenter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class MediatekaDrawerTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.server.stop()

    /** The drawer in [activity]: genre level and program grid under GenrePresenter, opened on the loaded genres. */
    private fun open(activity: AppCompatActivity): Triple<ExpandableListDrawer<CatalogMenuItem>, ExpandableListDrawer<MediatekaProgram>, GenrePresenter> {
        val genres = ExpandableListDrawer<CatalogMenuItem>(activity).apply { setAdapter(GenreAdapter()) }
        val grid = ExpandableListDrawer<MediatekaProgram>(activity).apply { setAdapter(ProgramsAdapter()) }
        activity.setContentView(LinearLayout(activity).apply { addView(genres); addView(grid) })
        // Every collaborator is looked up in the host's graph by name; the back listener wraps the
        // landscape mediateka presenter.
        val presenter = GenrePresenter(host.graph<MediatekaContract.MediatekaInteractor>("mediatekaInteractor"),
            ExtraDrawerBackListener(host.graph("mediatekaPresenterLand")), host.graph("schedulerProvider"),
            host.graph("dialogManager"), host.graph("resourceProvider"))
        presenter.setPrimaryListDrawer(genres)
        presenter.setSecondaryListDrawer(grid)
        // The listener gets its presenter before it is added, so the genre level's events reach
        // the presenter from the first one on.
        genres.addLevelListener(PresenterListRelationshipMediateka.ParentDrawerListener().also { it.presenter = presenter })
        genres.open()
        // The wait ends once the list holds more than two rows; the first test then expects three
        // fixed rows followed by the genres.
        host.until("the genres") { genres.adapter.items.size > 2 }
        return Triple(genres, grid, presenter)
    }

    @Test
    fun theGenreLevelListsTheArchiveGenresAGenreFillsTheGridAndAProgramShowsItsDetail() {
        host.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val (genres, grid, presenter) = open(activity)
        // Rows 0 to 2 are the fixed entries, so the first genre, "Documentary", sits at index 3,
        // the row expanded below.
        assertEquals(listOf(CatalogMenuItem.BackToTV, CatalogMenuItem.Divider, CatalogMenuItem.All), genres.adapter.items.take(3))
        assertEquals(listOf("Documentary", "Series"), genres.adapter.items.drop(3).map { (it as CatalogMenuItem).title })
        presenter.actionListener.onItemExpanded(genres.adapter.items[3], null, genres.selectorManager)
        // The wait compares the whole list of names, so it holds until the page has fully arrived,
        // not just its first program.
        host.until("the documentary programs") { grid.adapter.items.map { (it as MediatekaProgram).fullName } == listOf("Ocean Life", "Mountains") }
        assertEquals(listOf("Ocean Life", "Mountains"), grid.adapter.items.map { (it as MediatekaProgram).fullName })
        // The detail replaces the drawers as the content; its text fields fill asynchronously, so
        // the next wait is on the name.
        val detail = ProgramDetailView(activity, null).also { activity.setContentView(it) }
        detail.open()
        detail.setData(grid.adapter.items[0] as MediatekaProgram)
        host.until("the detail's name") { detail.tvName.text.isNotEmpty() }
        // tvTitle is nullable; if it were absent, toString would give "null" and the last
        // comparison would fail.
        assertEquals(listOf("Ocean Life", "Documentary about the ocean.", "Documentary"),
            listOf(detail.tvName.text, detail.tvDescription.text, detail.tvTitle?.text).map { it.toString() })
    }

    /** The stand-in unreachable while a genre loads: the error dialog offers Retry first, with the remote's focus, then Back. */
    @Test
    fun aGenreThatCannotLoadShowsTheConnectionErrorWithRetryFocusedBeforeBack() {
        host.signIn()
        // a BaseRouterActivity, which hands the dialog manager its screen as the program's activities do
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val (genres, _, presenter) = open(activity)
        // Stopping the server after the genres have loaded makes only the genre's program request
        // fail.
        host.server.stop()
        presenter.actionListener.onItemExpanded(genres.adapter.items[3], null, genres.selectorManager)
        // A second Host is used only to read the screen. front() picks the topmost window, and the
        // expected texts mark the focused button with "> ".
        val device = Host()
        host.until("the error dialog") { device.windows().isNotEmpty() }
        assertEquals(listOf("No connection to the server", "> Retry", "Back"), device.texts(device.front()))
    }
}
