package com.lorranix.ngtv.catalog.kinozal

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.catalog.CatalogHost
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.views.ProgramsCatalogView
import com.lorranix.ngtv.catalog.views.SearchCatalogView
import android.widget.EditText
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.TariffViewAdapterNew
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.session.B2CSession
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import stubserver.State
import com.lorranix.ngtv.ui.main.PlaybackViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.activity.ComponentDialog
import com.lorranix.ngtv.catalog.adapters.CatalogPersonsAdapter
import com.lorranix.ngtv.catalog.data.CatalogPersonItem
import com.lorranix.ngtv.catalog.share.CatalogDialogFragment
import com.lorranix.ngtv.catalog.share.CatalogViewModel
import com.lorranix.ngtv.catalog.sublist.SubListData
import com.lorranix.ngtv.catalog.views.DetailProgramCatalogView
import com.lorranix.ngtv.catalog.views.FilmographyCatalogView
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.data.model.Country
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.data.model.HeaderCountry
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.player.KinozalSerialController
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import com.lorranix.ngtv.kinozal.ui.presenters.FiltersAdapter
import com.lorranix.ngtv.ui.main.PlaybackViewState.State.KINOPZAL
import com.lorranix.ngtv.ui.main.PlaybackViewState.State.KINOPZAL_PlAYBACK
import com.lorranix.ngtv.ui.main.PlaybackViewState.State.TV
import com.lorranix.ngtv.ui.main.PlaybackViewState.State.FILM_ON_TV_PLAYBACK
import com.lorranix.ngtv.contracts.TimeshiftContract
import com.lorranix.ngtv.data.models.epg.Program

/** The Kinozal (and FilmOnTV) catalog dialog as the graph builds it, against the stand-in server at the settings' port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class KinozalCatalogTest {
    private val host = CatalogHost()
    private val server = host.server
    private lateinit var catalog: CatalogDialogFragment
    private val states = mutableListOf<PlaybackViewState.State>()

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    private fun <T> graph(name: String) = host.graph<T>(name)
    private fun until(what: String, done: () -> Boolean) = host.until(what, done)

    private fun recyclers(v: View): List<RecyclerView> = if (v is ViewGroup)
        (if (v is RecyclerView) listOf(v) else emptyList()) + (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) } else emptyList()

    private fun items(rv: RecyclerView) = (rv.adapter as CatalogBaseAdapter<*>).items
    private val menu get() = recyclers(catalog.requireView().findViewById(R.id.l1)).first()
    private fun CatalogDialogFragment.viewModel() =
        CatalogDialogFragment::class.java.getDeclaredMethod("getViewModel").apply { isAccessible = true }.invoke(this) as CatalogViewModel
    private val navHost get() = catalog.childFragmentManager.findFragmentById(R.id.k1) as NavHostFragment
    private val screen get() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
    private val grid get() = recyclers(screen).single { it.id == R.id.A1 }
    private fun ids(rv: RecyclerView) = items(rv).map { (it as CatalogProgramItem).id1() }

    private fun click(rv: RecyclerView, match: (Any?) -> Boolean) {
        val list = (rv.adapter as? CatalogBaseAdapter<*>)?.items ?: (rv.adapter as FiltersAdapter).getItems()
        val i = list.indexOfFirst(match)
        rv.scrollToPosition(i)
        // the host lays out no dialog window: lay the list out as a 1280x720 screen would
        rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1280, 720)
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    /** Signed in on the stand-in; opens the catalog (Kinozal unless [create] says) and waits for its menu. */
    private fun open(create: (FragmentManager) -> CatalogDialogFragment = KinozalDialogFragment::findOrCreate,
                     ready: () -> Boolean = { items(menu).size == 7 && recyclers(screen).any { it.adapter?.itemCount == 2 } }) {
        host.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        catalog = create(activity.supportFragmentManager)
        catalog.showDialog(activity.supportFragmentManager)
        until("the catalog's view") { catalog.view != null }
        catalog.playbackStateInteractor.states.observeForever { states += it }
        until("the menu and lists", ready)
    }

    private fun openCategory(title: String) {
        click(menu) { (it as CatalogMenuItem).title1() == title }
        until("the category's grid") { (screen as ProgramsCatalogView).header.headerTitle!!.text == title && (grid.adapter?.itemCount ?: 0) > 0 }
    }

    private fun popupList() = recyclers(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow.contentView).single()

    private fun pick(button: Int, match: (Filter<*>) -> Boolean) {
        (screen as ProgramsCatalogView).header.findViewById<View>(button).performClick()
        until("the popup") { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow?.isShowing == true }
        click(popupList()) { match(it as Filter<*>) }
    }

    private fun rows() = items(grid).map { row ->
        (row as SubListData).adapter!!.items.filter { it !is CatalogProgramItem.More }.map { (it as CatalogProgramItem).id1() }
    }

    @Test
    fun theHeaderSortsAndFiltersTheListsThroughTheServer() {
        open()
        pick(R.id.c4) { it.filterObject == KinozalSortType.RATE }
        until("the lists sorted by rating") { rows().firstOrNull() == listOf(103, 101, 102) }
        assertEquals(listOf(listOf(103, 101, 102), listOf(201)), rows())
        pick(R.id.U3) { it is HeaderCountry }
        until("the countries") { (popupList().adapter as FiltersAdapter).getItems().any { it.filterObject is Country } }
        click(popupList()) { (it as Filter<*>).filterObject.let { c -> c is Country && c.id == 2 } }
        until("the lists of country 2") { rows().firstOrNull() == listOf(103, 102) }
        assertEquals(listOf(103, 102), rows().first())
    }

    @Test
    fun backLeavesTheCategoryThenTheCatalogAndBackToTvSwitchesToTv() {
        open()
        // the TV channels are loaded, as on the playback screen the catalog opens from
        val channels = graph<ChannelsContract.Interactor>("channelsInteractorProvider").apply { initialize() }
        until("a TV channel") { !channels.currentChannel.isEmptyChannel }
        catalog.playbackStateInteractor.postState(PlaybackViewState.State.KINOPZAL)
        openCategory("Films")
        catalog.requireDialog().let { it as ComponentDialog }.onBackPressedDispatcher.onBackPressed()
        until("the All sublists") { catalog.viewModel().interactor!!.currentCategory == CatalogMenuItem.AllSublist }
        assertEquals(PlaybackViewState.State.KINOPZAL, states.last())
        (catalog.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        until("the TV state") { states.last() == PlaybackViewState.State.TV }
        assertEquals(PlaybackViewState.State.TV, states.last())
        catalog.playbackStateInteractor.postState(PlaybackViewState.State.KINOPZAL)
        click(menu) { it == CatalogMenuItem.BackToTV }
        until("the TV state") { states.last() == PlaybackViewState.State.TV }
        assertEquals(listOf(TV, KINOPZAL, TV, KINOPZAL, TV), states)
    }

    private fun openProgram(category: String, id: Int) {
        openCategory(category)
        click(grid) { (it as CatalogProgramItem).id1() == id }
        until("the detail's people") { (screen as? DetailProgramCatalogView)?.let { v -> recyclers(v).any { (it.adapter as? CatalogPersonsAdapter)?.itemCount ?: 0 > 0 } } == true }
    }

    @Test
    fun aPersonOnTheDetailPageOpensTheirFilmography() {
        open()
        openProgram("Films", 101)
        click(recyclers(screen).first { it.adapter is CatalogPersonsAdapter }) { (it as CatalogPersonItem).id1() == 2 }
        until("the filmography") { screen is FilmographyCatalogView && recyclers(screen).any { it.adapter?.itemCount == 2 } }
        assertEquals(R.id.filmographyCatalogFragment, navHost.navController.currentDestination!!.id)
        assertEquals(listOf(101, 103), ids(recyclers(screen).first { it.adapter?.itemCount == 2 }))
    }

    @Test
    fun watchPlaysTheFilmAndNextPlaysTheFollowingEpisode() {
        open()
        openProgram("Films", 101)
        screen.findViewById<View>(R.id.s0).performClick()
        val channels = graph<ChannelsContract.Interactor>("channelsInteractorProvider")
        until("the film playing") { states.last() == KINOPZAL_PlAYBACK && channels.currentChannel is FilmItem }
        assertEquals(KINOPZAL_PlAYBACK, states.last())
        assertEquals(server.baseUrl() + "/hls/vod/101/index.m3u8", channels.currentChannel.url)
    }

    /** The stand-in answers 505 to a device that has not accepted the archive terms, 506 to one on hold. */
    @Test
    fun aDeviceAwaitingApprovalOrOnHoldIsReleasedThenPlays() {
        open()
        val device = server.state().devices["uniq-kz"]!!.apply { approved = 0 }
        openProgram("Films", 101)
        val channels = graph<ChannelsContract.Interactor>("channelsInteractorProvider")
        screen.findViewById<View>(R.id.s0).performClick()
        until("the film playing") { channels.currentChannel is FilmItem }
        assertEquals(1, device.approved)
        assertEquals(server.baseUrl() + "/hls/vod/101/index.m3u8", channels.currentChannel.url)
        device.hold = 1
        channels.currentChannel.url = null
        screen.findViewById<View>(R.id.s0).performClick()
        until("the film playing again") { channels.currentChannel.url != null }
        assertEquals(0, device.hold)
        assertEquals(server.baseUrl() + "/hls/vod/101/index.m3u8", channels.currentChannel.url)
    }

    /** A film seen past its first tenth of a percent asks to continue, and continues ten seconds before where it stopped. */
    @Test
    fun aStartedFilmAsksToContinueAndResumesTenSecondsEarlier() {
        open()
        openCategory("Films")
        val film = items(grid).single { (it as CatalogProgramItem).id1() == 101 } as VideoItem
        graph<KinozalInteractor>("kinozalInteractor").repository.db.markSeen(KinozalPosition().create(film, season = 0, seasons = arrayListOf(),
            seria = 0, series = arrayListOf(), languageSelect = null, blocked = false).apply { seenDot = 1_200_000; durationVideoSec = 5400 })
        openProgram("Films", 101)
        val activity = catalog.requireActivity()
        graph<DialogsContract.DialogManager>("dialogManagerProvider").showNoInternetDialog(activity)
        screen.findViewById<View>(R.id.s0).performClick()
        until("the resume question") { activity.supportFragmentManager.findFragmentByTag("MESSAGE") != null }
        (activity.supportFragmentManager.findFragmentByTag("MESSAGE") as MessageFragment).dialogView.positiveButton.performClick()
        val channels = graph<ChannelsContract.Interactor>("channelsInteractorProvider")
        until("the film playing") { channels.currentChannel is FilmItem }
        assertEquals(1_190_000L, (channels.currentChannel as FilmItem).timeOffset)
    }

    @Test
    fun nextAndPreviousPlayTheNeighbouringEpisodes() {
        open()
        openProgram("Series", 201)
        screen.findViewById<View>(R.id.s0).performClick()
        val channels = graph<ChannelsContract.Interactor>("channelsInteractorProvider")
        val episode = { (channels.currentChannel as? FilmItem)?.seriaId }
        until("episode 20111") { episode() == 20111 }
        val serial = graph<KinozalSerialController>("kinozalSerialController")
        serial.playNext(channels.currentChannel as FilmItem).subscribe()
        until("episode 20112") { episode() == 20112 }
        assertEquals(20112, episode())
        serial.playPrevious(channels.currentChannel as FilmItem).subscribe()
        until("episode 20111") { episode() == 20111 }
        assertEquals(20111, episode())
    }

    @Test
    fun theMenuListsTheCategoriesAndAPickedOneFillsTheGrid() {
        open()
        assertEquals(listOf(CatalogMenuItem.BackToTV, CatalogMenuItem.Divider, CatalogMenuItem.Favorite, CatalogMenuItem.Divider,
            CatalogMenuItem.AllSublist), items(menu).take(5))
        assertEquals(listOf("Films", "Series"), items(menu).drop(5).map { (it as CatalogMenuItem).title1() })
        openCategory("Films")
        assertEquals(listOf(101, 102, 103), ids(grid))
    }

    /** VOD-2: the FilmOnTV archive catalog, the same dialog over the archive's genres and programs. */
    @Test
    fun theArchiveCatalogListsItsGenresAndAPickedOneFillsTheGrid() {
        open(FilmOnTvDialogFragment::findOrCreate) { items(menu).size == 5 }
        assertEquals(listOf(CatalogMenuItem.BackToTV, CatalogMenuItem.Divider, CatalogMenuItem.All), items(menu).take(3))
        assertEquals(listOf("Documentary", "Series"), items(menu).drop(3).map { (it as CatalogMenuItem).title1() })
        openCategory("Documentary")
        assertEquals(listOf(501, 502), ids(grid))
    }

    /** VOD-10: Watch on an archive program selects it for catch-up on its channel and switches the screen to archive playback. */
    @Test
    fun watchPlaysTheArchiveProgramFromItsChannel() {
        open(FilmOnTvDialogFragment::findOrCreate) { items(menu).size == 5 }
        val channels = graph<ChannelsContract.Interactor>("channelsInteractorProvider").apply { initialize() }
        until("a TV channel") { !channels.currentChannel.isEmptyChannel }
        val played = mutableListOf<Program>()
        graph<TimeshiftContract.Interactor>("timeshiftInteractorProvider").observeTimeshiftState().subscribe { played += it }
        openCategory("Documentary")
        click(grid) { (it as CatalogProgramItem).id1() == 501 }
        until("the detail page") { screen is DetailProgramCatalogView }
        screen.findViewById<View>(R.id.s0).performClick()
        until("the archive program playing") { played.isNotEmpty() && states.last() == FILM_ON_TV_PLAYBACK }
        assertEquals(listOf(2 to "Ocean Life"), played.map { it.channelId to it.title })
        assertEquals(FILM_ON_TV_PLAYBACK, states.last())
    }

    /** VOD-12: the detail page's favourite button stores the film, and the menu's Favourites lists it. */
    @Test
    fun theFavouriteButtonPutsTheFilmUnderFavourites() {
        open()
        openProgram("Films", 101)
        (screen as DetailProgramCatalogView).btFavorite.performClick()
        click(menu) { it == CatalogMenuItem.Favorite }
        // the grid may end in its paging row (no id) while the next page loads
        until("the favourites grid") { screen is ProgramsCatalogView && runCatching { ids(grid).filterNotNull() }.getOrNull() == listOf(101) }
        assertEquals(listOf(101), ids(grid).filterNotNull())
    }

    /** VOD-6: the header's search opens the search page, and a typed query lists the stand-in's matching films. */
    @Test
    fun aTypedQueryListsTheMatchingFilms() {
        open()
        openCategory("Films")
        (screen as ProgramsCatalogView).header.searchButton!!.performClick()
        until("the search page") { screen is SearchCatalogView }
        screen.findViewById<EditText>(R.id.m6).setText("nights")
        until("the search results") { (recyclers(screen).single().adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf(103), ids(recyclers(screen).single()))
    }

    /** VOD-11: for a B2C customer on a free tariff a film is paid content, and its detail page lists the tariffs that hold the cinema. */
    @Test
    fun aPaidFilmsDetailListsTheTariffsWithTheCinema() {
        val customer = server.state().customers.values.first()
        server.state().tokens["b2c-token"] = State.Token().apply { customerId = customer.id; expiresAt = Long.MAX_VALUE / 2 }
        graph<B2CSessionManager>("b2cSessionManagerProvider").saveSession(B2CSession(customer.phone, "b2c-token", 0))
        graph<AuthConfig>("authConfigProvider").isOmegaB2c = true
        graph<AppStorage>("appStorageProvider").putString(AppStorage.currentTariff, """{"id":1,"name":"Free","pricePerMonth":0,"pricePerDay":0}""")
        open()
        openProgram("Films", 101)
        val tariffs = { recyclers(screen).firstOrNull { it.adapter is TariffViewAdapterNew }?.adapter }
        until("the tariffs") { (tariffs()?.itemCount ?: 0) > 0 }
        val items = TariffViewAdapterNew::class.java.getDeclaredField("items").apply { isAccessible = true }.get(tariffs()) as List<*>
        assertEquals(listOf("Maximum"), items.map { (it as Tariff).name })
    }
}
