/*
 * Builds the channel menu's category presenter with its header from real collaborators, filling
 * every interface it needs with an empty proxy. The first test checks that choosing a header entry
 * sets the playback state and hides the drawer. The second checks that focus searches switch the
 * header between blocking and allowing focus for its children. Schedulers run on the trampoline,
 * so Rx work happens inline on the calling thread.
 */
package com.lorranix.ngtv.mediateka.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvInteractor
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.data.models.categories.FilmOnTvCategory
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.kinozal.KinozalCategory
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.channelmenu.ChannelMenu
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.channelmenu.category.CategoryAdapter
import com.lorranix.ngtv.ui.main.PlaybackViewState
import com.lorranix.ngtv.widgets.multileveldrawer.MultiLevelNavigationDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The catalogs' entry: the channel menu's header (Kinozal, FilmOnTV) above the categories opens the catalogs; key focus moves between header and categories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelMenuHeaderTest {

    /**
     * Returns a dynamic proxy for interface T: each method returning an Observable gets
     * Observable.never(), which emits no value, error or completion, and every other method
     * returns null; only interfaces can be proxied this way.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Observable::class.java) Observable.never<Any>() else null
        } as T

    /**
     * With both schedulers on the trampoline, subscribeOn and observeOn switch no threads, so
     * results arrive before the calling line returns.
     */
    private val schedulers = object : SchedulerProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
    }

    private fun analytics(activity: AppCompatActivity) =
        AppAnalytics(activity, SharedPrefManager(activity), "user", AppConfig(false, false, false, false))

    /**
     * In the first test the same interactor instance goes to the presenter, the playback-state
     * interactor and the menu, so they all work on one shared object.
     */
    private fun menuInteractor(activity: AppCompatActivity) = ChannelMenuInteractor(none(), none(), none(),
        CatchUpManager(none(), none(), none(), none(), none(), ResourceProvider(activity), AuthConfig(), schedulers),
        EpgHolder(schedulers), schedulers, analytics(activity))

    private fun presenter(activity: AppCompatActivity, menuInteractor: ChannelMenuInteractor) = CategoryPresenterWithHeader(
        menuInteractor, FeaturesManager(activity), ResourceProvider(activity), AppStorage.getInstance(activity), none(), none())

    @Test
    fun headerEntriesOpenTheirCatalogAndCloseTheMenu() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The drawers below are created after this call, so they inflate under a Material
        // Components theme, which Material widgets require.
        activity.setTheme(R.style.Theme_MaterialComponents_NoActionBar)
        val menuInteractor = menuInteractor(activity)
        val states = PlaybackViewState.Interactor(menuInteractor, none())
        states.states.observeForever { }  // the main screen follows the posted modes
        val presenter = presenter(activity, menuInteractor)
        // The menu's own levels are not built here: only its category presenter takes part.
        val menu = object : ChannelMenu(menuInteractor, none(), none(), schedulers, analytics(activity)) {
            override fun getCategoryPresenter() = presenter
            override fun attachDrawer(drawer: MultiLevelNavigationDrawer) {}
        }
        // One FilmOnTvInteractor fills both catalog parameters of ChannelMenuComplex.
        val catalogs = FilmOnTvInteractor(none(), none(), menuInteractor, schedulers)
        val navigation = MultiLevelNavigationDrawer(activity, null)
        // The complex and the presenter are given the same drawer, which is the one whose
        // visibility the loop checks for GONE.
        ChannelMenuComplex(menu, menuInteractor, activity, states, catalogs, catalogs).attachDrawer(navigation)
        presenter.setNavigationDrawer(navigation)
        // onItemSelected needs a selector manager; this one comes from a separate drawer that is
        // never shown.
        val selector = ExpandableListDrawer<Category>(activity).selectorManager

        // Each pass pairs a header entry with the state it should post: FilmOnTV with FILM_ON_TV,
        // and Kinozal with KINOPZAL.
        for ((entry, state) in listOf(FilmOnTvCategory("FilmOnTV") to PlaybackViewState.State.FILM_ON_TV,
                KinozalCategory("Kinozal") to PlaybackViewState.State.KINOPZAL)) {
            // The previous pass left the drawer GONE, so it is made visible again; without this,
            // the second GONE check would pass even if the menu never closed.
            navigation.visibility = View.VISIBLE
            presenter.getActionListener().onItemSelected(entry, none(), selector)
            // Idling the main looper runs the posted work before the state is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(state, states.getState())
            assertEquals(View.GONE, navigation.visibility)
        }
    }

    @Test
    fun upFromTheCategoriesEntersTheHeaderAndDownLeavesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val menuInteractor = menuInteractor(activity)
        val presenter = presenter(activity, menuInteractor)
        val header = ExpandableListDrawer<Category>(activity).apply {
            setAdapter(CategoryAdapter())
            setData(listOf(FilmOnTvCategory("FilmOnTV")))
        }
        // Once setPrimaryListDrawer has returned, the header blocks focus for its descendants, so
        // D-pad moves inside the categories do not land on header rows.
        presenter.headerCategory = header
        // The category level reports its focus searches to the presenter as ChannelMenu wires it.
        val categories = ExpandableListDrawer<Category>(activity).apply {
            setExpandableDirection(View.FOCUS_RIGHT)
            addLevelListener(presenter.getTertiaryLevelListener())
        }
        presenter.setPrimaryListDrawer(categories)
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, header.descendantFocusability)

        // A search upward from the categories' list lets the header's children take focus again. A
        // search downward from the header's list blocks them again.
        categories.focusSearch(categories.recyclerView, View.FOCUS_UP)
        assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, header.descendantFocusability)
        categories.focusSearch(header.recyclerView, View.FOCUS_DOWN)
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, header.descendantFocusability)
    }
}
