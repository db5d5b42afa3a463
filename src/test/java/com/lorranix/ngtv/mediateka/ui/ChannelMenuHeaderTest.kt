package com.lorranix.ngtv.mediateka.ui

import android.app.Application
import android.os.Looper
import android.view.View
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

/** VOD-1/VOD-2 entry: OK on the channel menu's Kinozal or FilmOnTV header entry switches the main screen to that catalog and closes the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelMenuHeaderTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Observable::class.java) Observable.never<Any>() else null
        } as T

    @Test
    fun headerEntriesOpenTheirCatalogAndCloseTheMenu() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MaterialComponents_NoActionBar)
        val schedulers = object : SchedulerProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val analytics = AppAnalytics(activity, SharedPrefManager(activity), "user", AppConfig(false, false, false, false))
        val catchUp = CatchUpManager(none(), none(), none(), none(), none(), ResourceProvider(activity), AuthConfig(), schedulers)
        val menuInteractor = ChannelMenuInteractor(none(), none(), none(), catchUp, EpgHolder(schedulers), schedulers, analytics)
        val states = PlaybackViewState.Interactor(menuInteractor, none())
        states.states.observeForever { }  // the main screen follows the posted modes
        val presenter = CategoryPresenterWithHeader(menuInteractor, FeaturesManager(activity), ResourceProvider(activity),
            AppStorage.getInstance(activity), none(), none())
        // The menu's own levels are not built here: only its category presenter takes part.
        val menu = object : ChannelMenu(menuInteractor, none(), none(), schedulers, analytics) {
            override fun getCategoryPresenter() = presenter
            override fun attachDrawer(drawer: MultiLevelNavigationDrawer) {}
        }
        val catalogs = FilmOnTvInteractor(none(), none(), menuInteractor, schedulers)
        val navigation = MultiLevelNavigationDrawer(activity, null)
        ChannelMenuComplex(menu, menuInteractor, activity, states, catalogs, catalogs).attachDrawer(navigation)
        presenter.setNavigationDrawer(navigation)
        val selector = ExpandableListDrawer<Category>(activity).selectorManager

        for ((entry, state) in listOf(FilmOnTvCategory("FilmOnTV") to PlaybackViewState.State.FILM_ON_TV,
                KinozalCategory("Kinozal") to PlaybackViewState.State.KINOPZAL)) {
            navigation.visibility = View.VISIBLE
            presenter.getActionListener().onItemSelected(entry, none(), selector)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(state, states.getState())
            assertEquals(View.GONE, navigation.visibility)
        }
    }
}
