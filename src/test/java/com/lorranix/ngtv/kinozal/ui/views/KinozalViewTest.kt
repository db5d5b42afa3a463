/*
 * Builds the Kinozal screen by hand against the stub catalog server. The host signs in, and the
 * main presenter comes from the host's graph. The view, left menu and program grid are then joined
 * before the presenter is attached. Showing the menu loads the categories asynchronously, so each
 * check polls with host.until instead of reading the adapter at once. A click on the sixth menu
 * row then loads that category's films into the grid.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.CatalogHost
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The older Kinozal UI (an orphan: nothing opens it), started here with its views and the graph's presenters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class KinozalViewTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.server.stop()

    /**
     * Reads the rows of a list whose adapter is a SimpleAdapter; any other adapter, or none yet,
     * gives an empty list, so the polling checks keep waiting instead of failing on a cast.
     */
    private fun items(rv: RecyclerView) = (rv.adapter as? SimpleAdapter<*>)?.getItems().orEmpty()

    @Test
    fun theMenuListsTheCategoriesAndAPickedOneListsItsFilms() {
        host.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val presenter = host.graph<KinozalPresenter>("kinozalMainPresenter")
        val view = KinozalView(activity, null).apply { this.presenter = presenter }
        val menu = KinozalLeftMenuView(activity, null).also { view.addView(it) }
        val programs = KinozalProgramsView(activity, null).also { view.addView(it) }
        activity.setContentView(view)
        presenter.attach(view)
        presenter.leftMenuPresenter.showMenu(null)
        val list = menu.recyclerView
        // The first five rows come before the categories, so the wait asks for more than five
        // rows, and drop(5) leaves only the category titles.
        host.until("the menu") { items(list).size > 5 }
        assertEquals(listOf("Films", "Series"), items(list).drop(5).map { (it as CatalogMenuItem).title })
        // A RecyclerView creates view holders only once laid out, so the list is measured at
        // exactly 300x720 and laid out; otherwise findViewHolderForAdapterPosition would find no
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 720)
        // Position 5 is the first category, "Films"; its films are expected in the grid as ids
        // 101, 102 and 103.
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val grid = programs.findViewById<RecyclerView>(R.id.rv_programs)
        host.until("the grid") { items(grid).isNotEmpty() }
        assertEquals(listOf(101, 102, 103), items(grid).map { (it as CatalogProgramItem).id1() })
    }
}
