/*
 * Builds and drives a D-pad-friendly detail screen for one catalog program. The init block
 * inflates the layout, wires four item lists and the action buttons to nullable callback
 * properties, and sets up a main-thread Handler that fades a full-screen poster gallery in and
 * out. A caller assigns presenter, which binds itself to this view, then calls showLoading and
 * later setDetail; setDetail fills text, lists, poster, channel logo and the tariff area, and
 * picks the focused button. clear resets the same parts so the view can be reused. Key and focus
 * handling send Back either to closing the gallery or to the presenter, and turn a left move out
 * of the view into a play request.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.extensions.isNotNull
import com.lorranix.common.extensions.setTextOrHide
import com.lorranix.common.extensions.setTextOrGone
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter
import com.lorranix.ngtv.catalog.adapters.CatalogEpisodesAdapter
import com.lorranix.ngtv.catalog.adapters.CatalogPersonsAdapter
import com.lorranix.ngtv.catalog.adapters.CatalogProgramAdapter
import com.lorranix.ngtv.catalog.adapters.CatalogSeasonsAdapter
import com.lorranix.ngtv.catalog.adapters.CatalogTagsAdapter
import com.lorranix.ngtv.catalog.data.CatalogDetailProgram
import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.catalog.data.CatalogPersonItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.data.CatalogSeasonItem
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.databinding.CatalogDetailProgramBinding
import com.lorranix.ngtv.kinozal.ui.views.ExpandableTextView
import com.lorranix.ngtv.kinozal.ui.views.GalleryViewKinozalSplit
import com.lorranix.ngtv.mediateka.data.model.Channel
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.mediateka.ui.views.FlippableGalleryView
import com.lorranix.ngtv.mediateka.ui.views.GalleryMediateka
import com.lorranix.ngtv.mediateka.ui.views.MainImage
import com.lorranix.ngtv.mediateka.ui.views.QualityView
import com.lorranix.ngtv.mediateka.ui.views.RatingView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date

class DetailProgramCatalogView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewCatalog(context, attrs) {

    /**
     * Inflated in init with attachToParent true, so the layout root becomes this view's child; the
     * non-null view fields below are read from it.
     */
    val binding: CatalogDetailProgramBinding

    var progressBarPoster: ProgressBar
    var ivPoster: ImageView
    var tvName: TextView
    var tvNameOriginal: TextView
    var tvDesc: ExpandableTextView
    var rvPersons: BaseCatalogRecyclerView<CatalogPersonItem>
    var rvSeasons: BaseCatalogRecyclerView<CatalogSeasonItem>
    var rvEpisode: BaseCatalogRecyclerView<CatalogEpisodeItem>
    var rvRecommendations: BaseCatalogRecyclerView<CatalogProgramItem>
    var rvTags: RecyclerView
    var btBack: View
    var btWatch: View
    var btFavorite: View
    var btTrailer: View
    /**
     * Either the FlippableGalleryView found in the layout or, when the lookup returns null, a
     * GalleryViewKinozalSplit built around galleryPosterMain.
     */
    val galleryPosters: GalleryMediateka

    val galleryPosterMain: MainImage?

    val tvTitle: TextView?

    var tvEpisodesHeader: TextView? = null
    var tvSeasonHeader: TextView? = null
    var tvRecommendationsHeader: TextView? = null
    var tvActorsHeader: TextView? = null
    var tvImdb: RatingView? = null
    var tvQuality: QualityView? = null
    var contentGroup: Group? = null
    var scrollContainer: ViewGroup? = null
    var buttonsView: ViewGroup? = null
    var buttonsViewPort: ViewGroup? = null
    var contentListContainer: ViewGroup? = null
    var galleryCloseButton: View? = null
    var tvAdditionsInfo: TextView? = null
    val progressBar: ProgressBar
    val progressBackFullScreen: View?
    val tvContentOwner: TextView?
    val tvChannel: View?

    private val hideDelayMillis = 100000L
    /**
     * Delay before the full-screen gallery appears, so a focus that passes through the gallery
     * quickly can cancel it.
     */
    private val showDelayMillis = 100L
    /**
     * Message codes that let the one shared handler tell hide posts from show posts, so each kind
     * can be removed on its own.
     */
    private val hideMessageWhat = 151
    private val showMessageWhat = 152

    /**
     * Runs on the main looper because its callbacks animate views; the callback returns the
     * action's true to mark a message handled and false for any other code.
     */
    private val handler: Handler

    /**
     * Every assignment calls bindView with this view; assigning null only clears the field.
     */
    var presenter: CatalogDetailPresenter? = null
        set(value) {
            field = value
            value?.bindView(this)
        }

    /**
     * Click callbacks left null make the matching clicks do nothing, since each is called with a
     * safe call.
     */
    var onRecommendedClick: ((recommended: CatalogProgramItem) -> Unit)? = null
    var onPersonClick: ((person: CatalogPersonItem) -> Unit)? = null
    var onEpisodeClick: ((episode: CatalogEpisodeItem) -> Unit)? = null
    var onSeasonClick: ((season: CatalogSeasonItem) -> Unit)? = null
    var onWatchClick: (() -> Unit)? = null
    var onTrailerClick: (() -> Unit)? = null
    var onFavoriteClick: (() -> Unit)? = null
    var onBackListClick: (() -> Unit)? = null

    /**
     * Created on first use and then reused, so each setDetail hands the same adapter instance back
     * to its list and only swaps the items.
     */
    private val actorsAdapter: CatalogBaseAdapter<CatalogPersonItem> by lazy {
        CatalogPersonsAdapter()
    }
    private val seasonsAdapter: CatalogBaseAdapter<CatalogSeasonItem> by lazy {
        CatalogSeasonsAdapter()
    }
    private val episodesAdapter: CatalogBaseAdapter<CatalogEpisodeItem> by lazy {
        CatalogEpisodesAdapter()
    }
    private val tagsAdapter: CatalogBaseAdapter<String> by lazy {
        CatalogTagsAdapter()
    }
    private val recommendationAdapter: CatalogBaseAdapter<CatalogProgramItem> by lazy {
        CatalogProgramAdapter(0)
    }

    /**
     * Uses the default locale and time zone; the output is two-digit day, month, four-digit year,
     * a slash, then 24-hour hours and minutes.
     */
    private val sdfTtl by lazy { SimpleDateFormat("dd.MM.yyyy / HH:mm") }

    /**
     * Lazy so that it captures fields assigned in init; it is first read by clear or a gallery
     * action. Entries may be null and are skipped by the safe calls that animate them.
     */
    private val viewsListForFullScreenImage by lazy {
        listOf<View?>(
            tvName,
            tvNameOriginal,
            buttonsView,
            contentListContainer,
            tvDesc,
            ivPoster,
            tvImdb,
            tvAdditionsInfo,
            btBack,
            rvTags,
            findViewById(R.id.B0),
        )
    }

    /**
     * These four listeners only turn a list item click into the matching callback; the view holder
     * argument is ignored.
     */
    private val seasonActionListener = object : BaseCatalogRecyclerView.ActionListener<CatalogSeasonItem> {
        override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, season: CatalogSeasonItem) {
            onSeasonClick?.invoke(season)
        }
    }
    private val episodeActionListener = object : BaseCatalogRecyclerView.ActionListener<CatalogEpisodeItem> {
        override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, episode: CatalogEpisodeItem) {
            onEpisodeClick?.invoke(episode)
        }
    }
    private val recommendationActionListener =
        object : BaseCatalogRecyclerView.ActionListener<CatalogProgramItem> {
            override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, recommended: CatalogProgramItem) {
                onRecommendedClick?.invoke(recommended)
            }
        }
    private val personActionListener = object : BaseCatalogRecyclerView.ActionListener<CatalogPersonItem> {
        override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, person: CatalogPersonItem) {
            onPersonClick?.invoke(person)
        }
    }

    /**
     * The binding must be inflated first, because every view field below is read from it or found
     * by id inside it.
     */
    init {

        binding =
            CatalogDetailProgramBinding.inflate(LayoutInflater.from(context), this, true)
        btBack = binding.secondView
        btWatch = binding.firstLinearLayout
        btFavorite = binding.secondLinearLayout
        btTrailer = binding.thirdLinearLayout
        progressBarPoster = binding.secondaryLoadingIndicator
        ivPoster = binding.secondImageView
        tvName = binding.fourthTextView
        tvNameOriginal = binding.fifthTextView
        tvDesc = binding.expandableTextView
        // Generic casts: the binding's lists must be BaseCatalogRecyclerView instances, and their
        // item types are not checked at run time.
        rvPersons = binding.firstRecyclerView as BaseCatalogRecyclerView<CatalogPersonItem>
        rvSeasons = binding.secondRecyclerView as BaseCatalogRecyclerView<CatalogSeasonItem>
        rvEpisode = binding.thirdRecyclerView as BaseCatalogRecyclerView<CatalogEpisodeItem>
        rvRecommendations = binding.fourthRecyclerView as BaseCatalogRecyclerView<CatalogProgramItem>
        rvTags = binding.fifthRecyclerView

        rvSeasons.addActionListener(seasonActionListener)
        rvEpisode.addActionListener(episodeActionListener)
        rvPersons.addActionListener(personActionListener)
        rvRecommendations.addActionListener(recommendationActionListener)
        // When the user leaves touch mode for key input, this view takes focus so D-pad navigation
        // has a starting point.
        viewTreeObserver.addOnTouchModeChangeListener {
            if (!it) {
                requestFocus()
            }
        }
        rvSeasons.addFocusExitDirections(FOCUS_DOWN, FOCUS_UP, FOCUS_LEFT)
        rvEpisode.addFocusExitDirections(FOCUS_DOWN, FOCUS_UP, FOCUS_LEFT)
        rvPersons.addFocusExitDirections(FOCUS_DOWN, FOCUS_UP, FOCUS_LEFT)
        rvRecommendations.addFocusExitDirections(FOCUS_DOWN, FOCUS_UP, FOCUS_LEFT)
        btWatch.setOnClickListener {
            onWatchClick?.invoke()
        }
        btTrailer.setOnClickListener {
            onTrailerClick?.invoke()
        }
        btBack.apply {
            setOnClickListener {
                onBackListClick?.invoke()
            }
        }
        btFavorite.apply {
            setOnClickListener {
                onFavoriteClick?.invoke()
                // Flips the activated state locally right after the callback, so the icon changes
                // without a reload; setDetail later sets it again from detail.free.
                btFavorite.isActivated = !btFavorite.isActivated
            }
        }
        // Focusing any of the four buttons scrolls the container back to the top so they are on
        // screen; losing focus passes false, which scrollToTop ignores.
        listOf(btBack, btTrailer, btFavorite, btWatch).forEach {
            it.setOnFocusChangeListener { _, hasFocus ->
                scrollToTop(hasFocus)
            }
        }
        galleryPosterMain = findViewById(R.id.A0)
        galleryPosters = findViewById<FlippableGalleryView>(R.id.t3)
            ?: GalleryViewKinozalSplit(galleryPosterMain, null, context)
        tvEpisodesHeader = findViewById(R.id.S0)
        tvSeasonHeader = findViewById(R.id.Z0)
        tvRecommendationsHeader = findViewById(R.id.Y0)
        tvActorsHeader = findViewById(R.id.P0)
        tvImdb = findViewById(R.id.T0)
        tvQuality = findViewById(R.id.X0)
        contentGroup = findViewById(R.id.y0)
        scrollContainer = findViewById(R.id.N0)
        buttonsView = findViewById(R.id.v0)
        buttonsViewPort = findViewById(R.id.w0)
        contentListContainer = findViewById(R.id.z0)
        galleryCloseButton = findViewById(R.id.g3)
        tvAdditionsInfo = findViewById(R.id.Q0)
        tvTitle = findViewById(R.id.sa)
        progressBar = findViewById(R.id.G0)
        progressBackFullScreen = findViewById(R.id.G4)
        tvContentOwner = findViewById(R.id.W0)
        tvChannel = findViewById(R.id.x0)
        // Gallery focus gain and loss feed showGalleryViewFull, which schedules the full-screen
        // show and hide through the handler.
        galleryPosters.setOnHasFocusListener(::showGalleryViewFull)
        // Gives touch users a way out of the full-screen gallery, since that mode makes this
        // button visible only in touch mode.
        galleryCloseButton?.setOnClickListener { showGalleryViewFull(false) }
        (galleryPosters as? FlippableGalleryView)?.setIndicatorVisible(true)
        // The when result is the callback's return value: the gallery actions return true, and
        // unknown codes return false so they are not treated as handled.
        this.handler = Handler(Looper.getMainLooper()) {
            when (it.what) {
                hideMessageWhat -> hideFullScreenGalleryAction.invoke()
                showMessageWhat -> showFullScreenGalleryAction.invoke()
                else -> false
            }
        }

    }

    /**
     * Stays null until showTariffs inflates the stub; the setter hooks tariff updates so they
     * reload the presenter, and the inflated view is reused afterwards.
     */
    private var tariffsView: CatalogEmbeddedTariffsView? = null
        set(value) {
            field = value
            value?.onUpdateTariffs = { presenter?.reload() }
        }

    /**
     * Scrolls up, fades every view in the list to transparent over 400 ms and removes the list
     * container from layout; the close button is made visible only in touch mode before it fades
     * in.
     */
    private val showFullScreenGalleryAction: () -> Boolean = {
        scrollToTop(true)
        viewsListForFullScreenImage.forEach { it?.animate()?.alpha(0.0f)?.setDuration(400)?.start() }
        contentListContainer?.visibility = View.GONE
        galleryCloseButton?.visibility =
            if (this.isInTouchMode) VISIBLE else View.GONE
        galleryCloseButton?.animate()?.alpha(1.0f)?.setDuration(400)?.start()
        true
    }

    /**
     * Holds the last requested state, not the shown one: it becomes true as soon as a show is
     * scheduled, before the 100 ms delay runs, and handleBackKey reads it.
     */
    var lastCommandShowFullscreenGallery = false

    /**
     * Restores full opacity and the list container and fades the close button out; resetting the
     * flag here means a timed-out hide message also clears the state.
     */
    private val hideFullScreenGalleryAction: () -> Boolean = {
        viewsListForFullScreenImage.forEach {
            it?.animate()?.alpha(1.0f)?.setDuration(400)?.start()
        }
        contentListContainer?.visibility = View.VISIBLE
        galleryCloseButton?.animate()?.alpha(0.0f)?.setDuration(400)?.start()
        lastCommandShowFullscreenGallery = false
        true
    }

    /**
     * Puts focus back on the remembered child when there is one, and otherwise on this view, so
     * some view always ends up focused.
     */
    override fun refreshState() {
        if (!restoreFocus()) {
            requestFocus()
        }
    }

    /**
     * Resets the screen for reuse; the gallery is hidden by a direct call, not through the
     * handler, so the change happens at once.
     */
    fun clear() {
        scrollToTop(true)
        setPoster(null)
        setSeasons(null)
        setEpisodes(null)
        setPersons(null)
        setRecommendation(null)
        tvName.setTextOrHide(null)
        tvNameOriginal.setTextOrHide(null)
        tvContentOwner.setTextOrHide(null)
        tvDesc.reset()
        tvImdb?.setText(null)
        hideFullScreenGalleryAction()
        galleryPosters.clearData()
        hideTariffs()
    }

    /**
     * Does nothing until showTariffs has inflated the tariff view.
     */
    fun focusTariffsView() {
        tariffsView?.requestFocus()
    }

    /**
     * Only a true argument scrolls, which lets focus-change flags be passed in directly.
     */
    fun scrollToTop(scrollUp: Boolean) {
        if (scrollUp) {
            scrollContainer?.scrollTo(0, 0)
        }
    }

    /**
     * Order matters: content is shown before filling, and setEpisodes runs before setSeasons, so
     * the season selection is set before the seasons adapter gets the new list and setSeasons then
     * scrolls to it.
     */
    fun setDetail(detail: CatalogDetailProgram, isCurrentPlaying: Boolean) {
        scrollToTop(true)
        showContent()
        tvName.setTextOrHide(detail.title1())
        tvNameOriginal.setTextOrHide(detail.subtitle)
        tvDesc.visibility = if (detail.description1().isNullOrEmpty()) GONE else View.VISIBLE
        tvDesc.text = detail.description1()
        // A trailer limits the collapsed description to 3 lines; otherwise up to 100 lines show.
        tvDesc.setMaxCollapseLines(if (detail.isTrailerAvailable) 3 else 100)

        tvImdb?.rating = detail.ratingValue
        // A null free hides the favorite button; true activates it and false leaves it visible but
        // inactive.
        btFavorite.visibility = if (detail.free == null) GONE else View.VISIBLE
        btFavorite.isActivated = detail.free == true
        setDirector(detail.director)
        setAdditionsInfo(detail.year, detail.countryNames, detail.persons, detail.ageLimit)

        setTags(detail.tags)
        galleryPosters.setData(ArrayList(detail.galleryImages.orEmpty()))
        setPoster(detail.posterUrl)
        setRecommendation(detail.episodes)
        setPersons(detail.languages)
        val firstCountry = detail.seasonList?.getOrNull(0)
        // True for zero or one season: with one season the episodes header is hidden, and
        // setSeasons also hides the season list; with three seasons both show.
        val isSingleSeason = (detail.seasonList?.size ?: 0) <= 1
        val episodeForSelection =
            presenter?.findEpisode(detail.seasonList?.firstOrNull()?.episodeList1())
        setEpisodes(firstCountry, isSingleSeason, episodeForSelection)
        setSeasons(detail.seasonList)
        setCurrentPlayingProgram(isCurrentPlaying)
        // The trailer button shows only for paid content when no tariffs are shown.
        btTrailer.visibility = if (detail.isPaid && !detail.showTariffs()) VISIBLE else GONE
        tvQuality?.quality = detail.quality1()
        setChannel(detail.channel)
        // The watch button must contain a child tagged paid, because the lookup result is assigned
        // to a non-null View.
        val paidContentTag: View = btWatch.findViewWithTag("paid")
        paidContentTag.visibility = if (presenter?.isPaidContent() == true) VISIBLE else GONE
        // INVISIBLE rather than GONE keeps the button's space in the layout for non-series
        // content.
        btWatch.visibility = if (detail.isSeries) VISIBLE else View.INVISIBLE
        if (!isInTouchMode) {
            // In D-pad mode the watch button (once shown), or else the first button, takes focus,
            // so a newly loaded detail never opens with no focused view.
            btWatch.requestFocus() || btBack.requestFocus()
        }

        // Hides the button row when none of its direct children is visible; with even one child
        // visible the row stays.
        buttonsViewPort?.also {
            it.visibility = if (it.children.any { it.visibility == VISIBLE }) VISIBLE else GONE
        }
        tvContentOwner.setTextOrHide(detail.getDurationText(context))
        binding.thirdView?.visibility = if (detail.showTariffs()) View.VISIBLE else View.GONE
        setTtl(detail.startTime)
    }

    /**
     * ttlMs is epoch milliseconds; null hides the whole block, and a value is formatted with
     * sdfTtl into the text field.
     */
    private fun setTtl(ttlMs: Long?) {
        binding.fourthView?.visibility = if (ttlMs == null) GONE else VISIBLE

        ttlMs?.also {

            binding.eighthTextView?.also {
                it.setTextOrGone(sdfTtl.format(Date(ttlMs.toLong())))
            }
        }
    }

    /**
     * Selection is updated before the null check, so a null season still clears the episode
     * selection and passes null to the seasons adapter, while the episode list keeps its old items
     * but is hidden.
     */
    fun setEpisodes(
        season: CatalogSeasonItem?,
        showHeader: Boolean = true,
        selectedEpisode: CatalogEpisodeItem? = null
    ) {
        val items = season?.episodeList1()
        // The header needs both at least one episode and showHeader; the list itself ignores
        // showHeader.
        tvEpisodesHeader?.visibility =
            if ((items?.size ?: 0) > 0 && showHeader) VISIBLE else GONE
        rvEpisode.visibility =
            if (season.isNotNull() && (items?.size ?: 0) > 0) VISIBLE else GONE
        seasonsAdapter.setSelectedItem(season)
        rvSeasons.scrollToPosition(seasonsAdapter.getSelectedIndex())
        episodesAdapter.clearSelection()
        episodesAdapter.setSelectedItem(selectedEpisode)
        if (season == null) return

        if (!items.isNullOrEmpty()) {
            rvEpisode.adapter = episodesAdapter
            // Sorted ascending by order1, so orders 3, 1, 2 are shown as 1, 2, 3; the scroll that
            // follows uses the selection set above.
            episodesAdapter.setItems(items.sortedBy { it.order1() })
            rvEpisode.scrollToPosition(episodesAdapter.getSelectedIndex())
        }
    }

    fun onRecommendationError(program: CatalogProgramItem, throwable: Throwable) {
    }

    private fun setDirector(director: CatalogPersonItem?) {
    }

    /**
     * Joins the parts on one line with three spaces after each, then audio on a second line;
     * countries "A " and null give "A, ", and an age limit of 16 adds "16+". If everything is
     * blank the text view is hidden.
     */
    private fun setAdditionsInfo(
        year: Int?,
        countries: List<String?>?,
        audioList: List<String?>?,
        ageLimit: Int?
    ) {

        val countriesText = countries?.joinToString {
            it.orEmpty().trim()
        }
        val audiosText = audioList?.joinToString { it.orEmpty() }
        val infoText = StringBuilder()
        if (year != null) {
            infoText.append(year)
            infoText.append("   ")
        }
        if (countriesText != null && !countriesText.isBlank()) {
            infoText.append(countriesText)
            infoText.append("   ")
        }
        if (ageLimit != null) {
            infoText.append("$ageLimit+")
        }
        if (audiosText != null && !audiosText.isBlank()) {
            infoText.append("\n")
            infoText.append(audiosText)
        }
        val textFull = infoText.toString()
        tvAdditionsInfo?.visibility = if (textFull.isBlank()) GONE else View.VISIBLE
        tvAdditionsInfo.setTextOrHide(textFull)
    }

    /**
     * Hides the channel block for null; otherwise loads the logo into the child tagged image, and
     * a null logo gives a null Uri, which Picasso treats as no image and leaves the placeholder.
     */
    private fun setChannel(channel: Channel?) {
        tvChannel?.visibility = if (channel != null) VISIBLE else GONE
        if (channel == null) return
        tvChannel?.findViewWithTag<ImageView>("image")?.let {
            val url = channel.logo?.let { Uri.parse(it) }
            Picasso.get().load(url).placeholder(com.lorranix.ngdialogs.R.drawable.a).into(it)
        }
    }

    /**
     * The header text comes from the first person's member type only; the adapter is reassigned
     * and the list scrolled to the start on every call, even for an empty list.
     */
    private fun setPersons(people: List<CatalogPersonItem>?) {
        tvActorsHeader?.visibility = if (people.isNullOrEmpty()) GONE else View.VISIBLE
        tvActorsHeader?.text = people?.firstOrNull()?.memberType1()?.title
        rvPersons.visibility = if (people.isNullOrEmpty()) GONE else View.VISIBLE
        rvPersons.adapter = actorsAdapter
        actorsAdapter.setItems(people)
        rvPersons.scrollToPosition(0)
    }

    /**
     * The spinner shows only for a non-null URL; both Picasso callbacks hide it and show the
     * poster, so a failed load still shows the error drawable.
     */
    private fun setPoster(posterUrl: String?) {
        progressBarPoster.visibility = GONE
        progressBarPoster.visibility = if (posterUrl == null) GONE else View.VISIBLE
        Picasso.get().load(posterUrl).placeholder(R.drawable.i0)
            .error(R.drawable.i0).into(ivPoster, object : Callback {
                override fun onSuccess() {
                    progressBarPoster.visibility = GONE
                    ivPoster.visibility = View.VISIBLE
                }

                override fun onError(e: Exception) {
                    progressBarPoster.visibility = GONE
                    ivPoster.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Same pattern as setPersons: header and list hidden for null or empty, adapter reassigned,
     * scrolled back to the start.
     */
    private fun setRecommendation(recommends: List<CatalogProgramItem>?) {
        tvRecommendationsHeader?.visibility = if (recommends.isNullOrEmpty()) GONE else View.VISIBLE
        rvRecommendations.visibility = if (recommends.isNullOrEmpty()) GONE else View.VISIBLE
        rvRecommendations.adapter = recommendationAdapter
        recommendationAdapter.setItems(recommends)
        rvRecommendations.scrollToPosition(0)
    }

    /**
     * The label is the watch button itself when it is a TextView, or else its child tagged text;
     * if neither exists nothing changes.
     */
    fun setCurrentPlayingProgram(currentPlaying: Boolean) {
        val buttonText = btWatch as? TextView ?: btWatch.findViewWithTag<TextView>("text")
        buttonText?.setText(
            if (currentPlaying) R.string.i0
            else R.string.e3
        )
    }

    /**
     * One or no season hides both the header and the list; two or more show them.
     */
    private fun setSeasons(seasons: List<CatalogSeasonItem>?) {
        tvSeasonHeader?.visibility = if ((seasons?.size ?: 0) <= 1) GONE else VISIBLE
        rvSeasons.visibility = if ((seasons?.size ?: 0) <= 1) GONE else VISIBLE

        rvSeasons.adapter = seasonsAdapter
        seasonsAdapter.setItems(seasons)
        rvSeasons.scrollToPosition(seasonsAdapter.getSelectedIndex())
        // Scrolling the episode list into view on season focus is hooked only while the season
        // list is visible.
        rvSeasons.onRequestChildFocusListener = if (rvSeasons.visibility == VISIBLE) ::makeEpisodeListVisible else null
    }

    private fun setTags(tags: List<String?>?) {
        rvTags.visibility = if (tags.isNullOrEmpty()) GONE else VISIBLE
        tagsAdapter.setItems(tags?.filterNotNull())
        rvTags.adapter = tagsAdapter
        // Tags are shown only and never take focus, so D-pad navigation skips the list.
        rvTags.isFocusable = false
    }

    // Scrolls the container down so that the whole episode list is visible
    private fun makeEpisodeListVisible() {
        // Example: scrollY 200 and height 800 give a visible bottom of 1000; a list at 600 inside
        // a container at 300 with height 250 ends at 1150, so scrollToBottom is -150 and the
        // container scrolls down 150. A list already in view gives a value of zero or more and
        // nothing happens.
        val visibleBottom =
            ((scrollContainer?.scrollY ?: 0) + (scrollContainer?.measuredHeight ?: 0)).toFloat()
        val listY = rvEpisode.y
        val containerY = (contentListContainer?.y ?: 0f)
        val scrollToBottom = visibleBottom - (listY + containerY + rvEpisode.measuredHeight)
        if (scrollToBottom < 0)
            scrollContainer?.scrollBy(0, -scrollToBottom.toInt())
    }

    fun setTitleAppBar(title: String) {
        tvTitle?.text = title
    }

    fun setTitleAppBar(resId: Int) {
        tvTitle?.setText(resId)
    }

    fun setToolbarText(textext: String) {
        // Writes into the back button's child tagged text_port; nothing happens if it has none.
        btBack.findViewWithTag<TextView>("text_port")?.text = textext
    }

    /**
     * INVISIBLE keeps the layout size while loading; this view then takes focus so no hidden child
     * keeps it.
     */
    fun showLoading() {
        progressBar.visibility = VISIBLE
        progressBackFullScreen?.visibility = VISIBLE
        contentGroup?.visibility = View.INVISIBLE
        contentListContainer!!.visibility = View.INVISIBLE
        btWatch.visibility = GONE

        requestFocus()
    }

    fun showContent() {
        progressBar.visibility = GONE
        progressBackFullScreen?.visibility = GONE
        contentListContainer!!.visibility = View.VISIBLE
        contentGroup?.visibility = View.VISIBLE
    }

    /**
     * Inflates the stub only on the first call; assigning through the tariffsView setter installs
     * the reload hook, and later calls only pass new data.
     */
    fun showTariffs(data: Bundle) {
        var view = tariffsView
        if (view == null) {
            view = binding.viewStub?.inflate() as CatalogEmbeddedTariffsView
        }
        tariffsView = view
        tariffsView?.setData(data)
    }

    fun hideTariffs() {
        tariffsView?.visibility = GONE
    }

    // Shows the fullscreen gallery after a short delay or hides it at once; it is hidden again after hideDelayMillis
    private fun showGalleryViewFull(show: Boolean) {
        // Every call, show or hide, re-arms the 100000 ms timeout, so any gallery focus change
        // restarts it.
        handler.also {
            if (it.hasMessages(hideMessageWhat))
                it.removeMessages(hideMessageWhat)
            it.sendEmptyMessageDelayed(hideMessageWhat, hideDelayMillis)
        }
        // Acts only when the requested state changes. A show is delayed 100 ms, while a hide is
        // sent at once after removing any pending show, so focus that enters and leaves within 100
        // ms never opens the full-screen gallery.
        if (lastCommandShowFullscreenGallery != show) {
            handler.also { handler ->
                if (handler.hasMessages(showMessageWhat))
                    handler.removeMessages(showMessageWhat)
                if (show) {
                    lastCommandShowFullscreenGallery = true
                    handler.sendEmptyMessageDelayed(showMessageWhat, showDelayMillis)
                } else {
                    handler.sendEmptyMessage(hideMessageWhat)
                    lastCommandShowFullscreenGallery = false
                }
            }
        }
    }

    val focusFinder by lazy { FocusFinder.getInstance() }

    /**
     * Back first leaves the full-screen gallery when one was requested, and only otherwise reaches
     * the presenter.
     */
    private fun handleBackKey() {
        if (lastCommandShowFullscreenGallery) {
            showGalleryViewFull(false)
        } else presenter?.onBack()
    }

    /**
     * A RuntimeException thrown while children handle the key is swallowed and the key reported as
     * unhandled. Only an unhandled key-down that AndroidUtil.isBackKey accepts is handled here;
     * its key-up passes through.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val dispatchState = try {
            super.dispatchKeyEvent(event)
        } catch (e: RuntimeException) {
            return false
        }
        if (!dispatchState) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (AndroidUtil.isBackKey(event.keyCode)) {
                    handleBackKey()
                    return true
                }
            }
        }
        return dispatchState
    }

    /**
     * Searches from this view as root; when the result is not inside this view, focus stays on the
     * current view, and a left move also remembers focus and asks the presenter to play.
     */
    override fun focusSearch(focused: View?, direction: Int) = focusFinder.findNextFocus(
        this,
        focused,
        direction
    ).let {
        if (!isContainerFor(it)) {
            if (direction == FOCUS_LEFT) {
                rememberFocus()
                presenter?.onPlayClick()
            }
            focused
        } else {
            it
        }
    }
}
