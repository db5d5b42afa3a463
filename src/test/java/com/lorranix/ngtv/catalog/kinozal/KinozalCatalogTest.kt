package com.lorranix.ngtv.catalog.kinozal

import com.lorranix.ngtv.ui.homemenu.devices.b2cServer
import com.lorranix.ngtv.App
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvInteractor
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.phoneMainScreen
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import com.lorranix.omegatv.auth.ui.b2c.auth.signInByPhone
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivity
import com.lorranix.ngtv.ui.screen.player
import com.lorranix.ngtv.ui.screen.stateview.shownTexts
import com.lorranix.ngtv.ui.screen.stateview.textsNotApart
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import javax.inject.Provider

/** The catalogs as a user reaches them: signed in on the stand-in, the channel menu's header, the remote's keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class KinozalCatalogTest {
    private var server = StubServer.start(8089)
    private lateinit var host: Host

    @After
    fun tearDown() { server.stop(); dropAppStorage() }

    private fun lines() = host.screen().map { it.trim() }
    private fun shows(text: String) = lines().any { it.removePrefix("> ") == text }
    private fun focused() = lines().filter { it.startsWith("> ") }.map { it.removePrefix("> ") }

    /** Presses [key] until the focused view shows [text]. */
    private fun focus(text: String, key: String) {
        repeat(12) { if (text in focused()) return; host.key(key) }
        host.until("$text focused") { text in focused() }
    }

    /** UP to the list's header, RIGHT to its last button (Menu), then LEFT to [name]. */
    private fun headerButton(name: String) {
        val header = setOf("Search", "Sort", "Filter", "Menu")
        repeat(6) { if (focused().none { it in header }) host.key("DPAD_UP") }
        focus("Menu", "DPAD_RIGHT")
        focus(name, "DPAD_LEFT")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> graph(name: String): T = (host.app as App).appComponent.let { c ->
        (c.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(c) as Provider<*>).get() as T
    }

    /** Signs in as a new device (or as [signIn] does), then opens [entry] from the channel menu's header. */
    private fun open(entry: String, signIn: (Host) -> Unit = {}) {
        host = Host()
        signedInTvScreen(host.start().also(signIn))
        enter(entry)
    }

    /** From the TV screen, the channel menu (GUIDE unless it is open), LEFT to its categories, UP to [entry] in its header. */
    private fun enter(entry: String) {
        if (!shows(entry)) host.key("GUIDE")
        host.key("DPAD_LEFT")
        focus(entry, "DPAD_UP")
        host.key("DPAD_CENTER")
        host.until("the catalog's menu") { shows("Back to TV") }
    }

    private fun openFilm(title: String) {
        host.until("the All rows") { shows(title) }
        focus(title, "DPAD_RIGHT")
        host.key("DPAD_CENTER")
        host.until("$title's detail") { (shows("Watch") || shows("Tariffs")) && !shows("Show all") }
    }

    /** Kinozal from the header lists its categories and rows; a film's detail shows its year, country, age and audio on one line, the series' detail names its catalog (no "Film"); a row's Show all, by the centre key, lists its category. */
    @Test
    fun kinozalFromTheHeaderListsItsRowsAndAFilmsDetail() {
        open("Kinozal")
        assertTrue(lines().containsAll(listOf("Back to TV", "Favourites", "All", "Films", "Series", "Search", "Sort", "Filter")))
        openFilm("The Quiet River")
        assertTrue(shows("The Quiet River") && lines().any { it.startsWith("2021   Ukraine   12+") })
        assertEquals("year, country, age and audio on one line", 1, host.front().findViewById<TextView>(R.id.Q0).lineCount)
        assertTrue("a one-line text offers no More", !shows("More"))
        host.key("BACK")
        openFilm("Premium Nights")
        assertTrue(lines().any { it.contains("18+") })
        host.key("BACK")
        focus("City Detective", "DPAD_DOWN")
        host.key("DPAD_CENTER")
        host.until("the series' detail") { shows("Cases of a city detective.") }
        assertTrue(shows("Kinozal") && !shows("Film"))
        host.key("BACK")
        focus("Show all", "DPAD_UP")
        host.key("DPAD_CENTER")
        host.until("the films' list") { !shows("Show all") && shows("Premium Nights") && !shows("City Detective") }
    }

    /** Watch on the detail page plays the film; OK shows its controls, each with its word, without the channel arrows (their words gone with them) and without the channel's program line; an episode's Next plays the next one, whose bar offers its own Previous, the focus left on a shown control. */
    @Test
    fun watchPlaysTheFilm() {
        open("Kinozal")
        openFilm("The Quiet River")
        assertTrue("Watch" in focused())
        host.key("DPAD_CENTER")
        val channels = graph<ChannelsContract.Interactor>("channelsInteractorProvider")
        host.until("the film playing") { channels.currentChannel is FilmItem }
        assertEquals(server.baseUrl() + "/hls/vod/101/index.m3u8", channels.currentChannel.url)

        val screen = (host.top as PlaybackActivity).window.decorView
        val bar = screen.findViewById<View>(R.id.u7)
        host.until("the film's controls") { if (!bar.isShown) host.key("DPAD_CENTER"); bar.isShown }
        val words = shownTexts(screen).map { it.first }
        assertTrue(words.toString(), words.containsAll(listOf("Rewind", "Play or pause", "Forward", "Block channel", "Add to favourites", "Aspect ratio", "Playback settings")))
        assertFalse(words.toString(), "Previous" in words || "Next" in words || screen.findViewById<View>(R.id.a8).isShown)
        assertEquals(emptyList<String>(), textsNotApart(screen))

        // An episode: Next from The Bridge plays The Harbour, whose bar then shows its own Previous, drawn, and no Next.
        host.keys("BACK", "BACK")
        host.until("the catalog") { shows("Back to TV") }
        if (shows("Back")) host.key("BACK")
        host.until("the rows") { shows("City Detective") }
        focus("City Detective", "DPAD_DOWN")
        host.key("DPAD_CENTER")
        focus("The Bridge", "DPAD_DOWN")
        host.key("DPAD_CENTER")
        val episode = { (channels.currentChannel as? FilmItem)?.seriaId }
        val previous = screen.findViewById<View>(R.id.F7)
        val next = screen.findViewById<View>(R.id.C7)
        host.until("The Bridge with its Next") { if (!bar.isShown) host.key("DPAD_CENTER"); episode() == 20111 && next.isShown && next.width > 0 && !previous.isShown }
        focus("Next", "DPAD_RIGHT")
        host.key("DPAD_CENTER")
        host.until("The Harbour with its Previous") { episode() == 20112 && previous.isShown && previous.width > 0 && !next.isShown }
        // Next, hidden with the focus on it, hands the focus to a shown control of the bar (Play or pause), not to the screen around the bar.
        assertTrue("the focus on a shown control of the bar", screen.findFocus().let { it != null && it.isShown && it !is android.view.ViewGroup })
    }

    /** Favourite on the detail page puts the film under the menu's Favourites; one taken off there leaves the list, whose focused card keeps its size. */
    @Test
    fun theFavouriteButtonPutsTheFilmUnderFavourites() {
        open("Kinozal")
        openFilm("Laughing Matters")
        focus("Favourite", "DPAD_RIGHT")
        host.keys("DPAD_CENTER", "BACK")
        focus("The Quiet River", "DPAD_LEFT")
        host.key("DPAD_CENTER")
        focus("Favourite", "DPAD_RIGHT")
        host.key("DPAD_CENTER")
        focus("All", "DPAD_LEFT")
        focus("Favourites", "DPAD_UP")
        host.key("DPAD_CENTER")
        host.until("the favourites") { lines().first { it.removePrefix("> ") in setOf("Favourites", "All") } == "Favourites" && shows("Laughing Matters") && shows("The Quiet River") && !shows("Premium Nights") }
        openFilm("Laughing Matters")
        focus("Favourite", "DPAD_RIGHT")
        host.keys("DPAD_CENTER", "BACK")
        host.until("the favourites without it") { !shows("Laughing Matters") && shows("The Quiet River") }
        host.frames()
        assertTrue("the focused card runs down the list", host.front().findFocus()!!.height < host.front().findViewById<View>(R.id.A1).height / 2)
    }

    /** The header's Sort orders the rows by rating; its Filter keeps the films of the chosen country. */
    @Test
    fun sortAndFilterFromTheHeaderChangeTheRows() {
        open("Kinozal")
        host.until("the All rows") { shows("City Detective") }
        headerButton("Sort")
        host.key("DPAD_CENTER")
        host.until("the sort list") { shows("Recently added") }
        assertEquals("the chosen sort, which its mark shows, has the focus", "Popular", focused().last())
        assertTrue("the list's title stands apart from its icon", host.front().run { findViewById<View>(R.id.u5).screenRect().left > findViewById<View>(R.id.r5).screenRect().right })
        focus("Rating", "DPAD_UP")
        host.key("DPAD_CENTER")
        val films = listOf("The Quiet River", "Laughing Matters", "Premium Nights")
        host.until("the films by rating") { lines().filter { it.removePrefix("> ") in films }.map { it.removePrefix("> ") } == listOf("Premium Nights", "The Quiet River", "Laughing Matters") }
        headerButton("Filter")
        host.key("DPAD_CENTER")
        focus("Country", "DPAD_DOWN")
        host.key("DPAD_CENTER")
        focus("France", "DPAD_DOWN")
        host.key("DPAD_CENTER")
        host.until("the French films") { shows("Laughing Matters") && shows("Premium Nights") && !shows("The Quiet River") && !shows("City Detective") }
    }

    /** On the phone, by taps from the top bar's Kinozal: each Sort choice reorders the rows and each Filter choice keeps its films, the rows laid out again (they once stayed gone); the menu's Films page lists the countries too; its Favourites page shows its whole title. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its width as drawn
    fun sortAndFilterByTapsOnThePhone() {
        host = Host(phone = true)
        host.phoneMainScreen()
        host.tap("Kinozal").until("the All rows") { shows("City Detective") }
        val films = listOf("The Quiet River", "Laughing Matters", "Premium Nights")
        val order = { lines().map { it.removePrefix("> ") }.filter { it in films } }
        host.tap("Sort").until("the sort list") { shows("Rating") }.tap("Rating")
        host.until("the films by rating") { order() == listOf("Premium Nights", "The Quiet River", "Laughing Matters") }
        host.tap("Sort").until("the sort list") { shows("Popular") }.tap("Popular")
        host.until("the films by popularity") { order() == films }
        host.tap("Filter").until("the filters") { shows("Country") }.tap("Country").until("the countries") { shows("France") }.tap("France")
        host.until("the French films") { order() == listOf("Laughing Matters", "Premium Nights") && !shows("City Detective") }
        host.tap("Filter").until("the filters") { shows("Years") }.tap("Years").until("the decades") { shows("2020s") }.tap("2020s")
        host.until("the French films of the 2020s") { order() == listOf("Premium Nights") }
        host.tap("Menu").until("the menu") { shows("Series") }.tap("Films").until("the Films page") { order() == films }
        host.tap("Filter").until("the filters") { shows("Country") }.tap("Country").until("the countries") { shows("France") }.tap("France")
        host.until("the French films") { order() == listOf("Laughing Matters", "Premium Nights") }
        // The menu's Favourites page, with no Search, Sort or Filter, gives its title the header's room (it was cut to "Favo…").
        host.tap("Menu").until("the menu") { shows("Favourites") }.tap("Favourites").until("the Favourites page") { !shows("Filter") }
        assertEquals(0, host.front().findViewById<TextView>(R.id.d4).layout.getEllipsisCount(0))
    }

    /** A person on a film's detail opens their filmography, whose films open their own detail. */
    @Test
    fun aPersonOnTheDetailListsTheirFilms() {
        open("Kinozal")
        openFilm("Laughing Matters")
        focus("Maria Actress", "DPAD_DOWN")
        host.key("DPAD_CENTER")
        host.until("her filmography") { shows("Comedy and detective roles.") && shows("City Detective") && !shows("Cast") }
        assertTrue("Back" in focused())
        focus("Laughing Matters", "DPAD_DOWN")
        focus("City Detective", "DPAD_RIGHT")
        host.key("DPAD_CENTER")
        host.until("the series' detail") { shows("Cases of a city detective.") }
    }

    /** The header's Search asks the server nothing for two letters, and lists the films matching a longer query. */
    @Test
    fun searchNeedsThreeLettersThenListsTheMatchingFilms() {
        open("Kinozal")
        host.until("the All rows") { shows("Films") }
        focus("All", "DPAD_LEFT")
        focus("Films", "DPAD_DOWN")
        host.key("DPAD_CENTER")
        host.until("the films' grid") { !shows("Show all") && shows("Premium Nights") }
        focus("Search", "DPAD_RIGHT")
        host.key("DPAD_CENTER")
        host.type("ni").settle()
        assertTrue(!shows("Premium Nights") && !shows("The Quiet River"))
        host.type("ghts")
        host.until("the results") { shows("Premium Nights") && !shows("The Quiet River") }
        assertFalse("the left menu covers the results", host.catalogMenuCovers(R.id.A1))
    }

    /** Back to TV closes the catalog. */
    @Test
    fun backToTvClosesTheCatalog() {
        open("Kinozal")
        host.until("the All rows") { shows("Films") }
        host.key("DPAD_LEFT")
        focus("Back to TV", "DPAD_UP")
        host.key("DPAD_CENTER")
        host.until("the TV screen") { !shows("Back to TV") }
    }

    /** The FilmOnTV archive's All lists every program, and Watch plays one from its channel. */
    @Test
    fun theArchiveListsAllItsProgramsAndWatchPlaysOne() {
        open("FilmOnTV")
        host.until("the archive's programs") { shows("Ocean Life") && shows("Mountains") }
        openFilm("Ocean Life")
        focus("Watch", "DPAD_DOWN")
        host.key("DPAD_CENTER")
        val channels = graph<ChannelsContract.Interactor>("channelsInteractorProvider")
        host.until("the archive program playing") { !shows("Back to TV") && channels.currentChannel.id == 2 }
    }

    /** The archive header's HD only button leaves the HD programs alone in the list, and the catalog reports the filter on. */
    @Test
    fun theArchivesHdOnlyButtonListsOnlyItsHdPrograms() {
        open("FilmOnTV")
        host.until("the archive's programs") { shows("Ocean Life") && shows("Mountains") }
        host.key("DPAD_UP")
        focus("HD only", "DPAD_RIGHT")
        host.key("DPAD_CENTER")
        host.until("the HD programs alone") { !shows("Ocean Life") && shows("Mountains") }
        assertTrue(graph<FilmOnTvInteractor>("filmOnTvInteractor").isHdOnly)
    }


    /** For a customer on the Free tariff (signed in by phone) a film lists the tariff that holds the cinema; its card (Connect) is reached by the remote and, confirmed, leads to the payment, as the customer has no balance. */
    @Test
    fun aFreeCustomersPaidFilmListsItsTariffAndConnectLeadsToPayment() {
        server.stop()
        server = b2cServer()
        open("Kinozal") { it.signInByPhone(server, 380500000002) }
        openFilm("The Quiet River")
        host.until("the film's tariffs") { shows("Connect") }
        assertTrue(shows("Maximum") && !shows("Basic") && !shows("Watch"))
        focus("Connect", "DPAD_DOWN")
        assertTrue("Maximum" in focused())
        host.key("DPAD_CENTER")
        host.until("the confirmation") { shows("Switch to the tariff Maximum?") }
        host.key("DPAD_CENTER")
        host.until("the payment page") { host.top is PaymentActivity && shows("Maximum") && shows("To pay: 199") }
    }

    /** A film watched in part and left is stored: the catalog offers Watched, and back from the TV the film's Watch asks to continue from where it was left. */
    @Test
    fun aFilmLeftPartWatchedIsUnderWatchedAndContinues() {
        open("Kinozal")
        openFilm("The Quiet River")
        host.key("DPAD_CENTER")
        val screen = host.top as PlaybackActivity
        host.until("the film playing") { screen.player?.isPlaying == true }
        repeat(7) { host.key("MEDIA_FAST_FORWARD") }
        host.keys("BACK", "BACK")
        host.until("the catalog again") { shows("Continue watching") && shows("Watched") }
        focus("All", "DPAD_LEFT")
        focus("Back to TV", "DPAD_UP")
        host.keys("DPAD_CENTER", "DPAD_CENTER") // Back to TV, and Yes to closing the film's page
        host.until("the TV") { !shows("Back to TV") && screen.player?.isPlaying == true }
        enter("Kinozal")
        focus("All", "DPAD_LEFT")
        focus("Watched", "DPAD_UP")
        host.key("DPAD_CENTER")
        host.until("the watched films") { shows("The Quiet River") && !shows("Laughing Matters") }
        openFilm("The Quiet River")
        host.key("DPAD_CENTER")
        host.until("the offer to continue") { shows("Continue") && shows("Start over") }
        host.key("DPAD_CENTER")
        host.until("the film from where it was left") { screen.player?.isPlaying == true && screen.player!!.currentPosition > 60_000 }
    }
}

/** Whether the open catalog's left menu, once drawn, covers its view [contentId] on screen. */
internal fun Host.catalogMenuCovers(contentId: Int): Boolean {
    frames()
    return Rect.intersects(front().findViewById<View>(R.id.l1).screenRect(), front().findViewById<View>(contentId).screenRect())
}

private fun View.screenRect() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
