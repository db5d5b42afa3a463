/*
 * Shows the detail screen for one video title as a FrameLayout that the presenter fills in and
 * empties. Init inflates the layout, maps fields to its views, wires the buttons and four recycler
 * lists to nullable click callbacks, and injects the presenter. onAttachedToWindow then attaches
 * that presenter to this view. The presenter calls show() to display the progress state,
 * showDetail() to fill text, poster, gallery and lists, and hide() or clearContent() to reset. A
 * main-looper Handler with two message codes moves the view into and out of full-screen gallery
 * mode, and lastCommandShowFullscreenGallery records the requested mode so Back can leave the
 * gallery before closing the screen.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.lorranix.common.extensions.isNotNull
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.KinozalDetailProgramBinding
import com.lorranix.ngtv.kinozal.data.model.Episode
import com.lorranix.ngtv.kinozal.data.model.Genre
import com.lorranix.ngtv.kinozal.data.model.Person
import com.lorranix.ngtv.kinozal.data.model.Season
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.ui.adapters.EpisodesAdapter
import com.lorranix.ngtv.kinozal.ui.adapters.PersonsAdapter
import com.lorranix.ngtv.kinozal.ui.adapters.RecommendedAdapter
import com.lorranix.ngtv.kinozal.ui.adapters.SeasonsAdapter
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalDetailProgramPresenter
import com.lorranix.ngtv.kinozal.ui.presenters.VideoDetailWithMetadata
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.mediateka.ui.views.FlippableGalleryView
import com.lorranix.ngtv.mediateka.ui.views.GalleryMediateka
import com.lorranix.ngtv.mediateka.ui.views.ListImages
import com.lorranix.ngtv.mediateka.ui.views.MainImage
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import javax.inject.Inject

/**
 * The two-argument constructor is the one used when the view is inflated from XML.
 */
class KinozalDetailProgramView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Set by the app component in init only outside edit mode, and onAttachedToWindow and
     * handleBack both use it.
     */
    @Inject
    lateinit var presenter: KinozalDetailProgramPresenter

    lateinit var binding: KinozalDetailProgramBinding

    /**
     * Holds the focused view between saveFocus and restoreFocus, and restoreFocus clears it so a
     * second restore does nothing.
     */
    var dumpFocusedView: View? = null
    /**
     * Assigned last in init, and its callback sends every message to handleMessage.
     */
    private val handler: Handler

    /**
     * Each showGalleryViewFull call pushes a hide message this far ahead, so gallery mode ends
     * 100000 ms (100 s) after the last focus change reported by the gallery.
     */
    private val hideDelayMs = 100000L
    /**
     * Entering full screen waits 100 ms, so a hide request arriving within that window removes the
     * pending show message before it runs.
     */
    private val showDelayMs = 100L

    /**
     * These two codes only need to differ from each other, because handleMessage returns false for
     * any other code.
     */
    private val hideMessageWhat = 151
    private val showMessageWhat = 152

    /**
     * Each adapter is built on first use through its delegate, and the Lazy holder is kept as a
     * separate field.
     */
    private val actorsAdapterLazy = lazy { PersonsAdapter() }
    private val actorsAdapter: SimpleAdapter<Person> by actorsAdapterLazy

    private val seasonsAdapterLazy = lazy { SeasonsAdapter() }
    private val seasonsAdapter: SimpleAdapter<Season> by seasonsAdapterLazy

    private val episodesAdapterLazy = lazy { EpisodesAdapter() }
    private val episodesAdapter: SimpleAdapter<Episode> by episodesAdapterLazy

    private val recommendationAdapterLazy = lazy { RecommendedAdapter() }
    private val recommendationAdapter: SimpleAdapter<VideoItem> by recommendationAdapterLazy

    /**
     * These views are taken from the binding in init before any listener is attached to them.
     */
    var btBack: View
    var btWatch: View
    var btFavorite: View
    var btTrailer: View
    var progressBarPoster: ProgressBar
    var ivPoster: ImageView
    var tvName: TextView
    var tvNameOriginal: TextView
    var tvDesc: ExpandableTextView
    var rvSeasons: SimpleRecyclerView<Season>
    var rvPersons: SimpleRecyclerView<Person>
    var rvEpisode: SimpleRecyclerView<Episode>
    var rvRecommendations: SimpleRecyclerView<VideoItem>

    /**
     * The main and list image views may be absent from the layout. They are required only when no
     * FlippableGalleryView is found.
     */
    val galleryPosterMain: MainImage?
    val galleryPosterList: ListImages?
    val galleryPosters: GalleryMediateka

    var tvEpisodesHeader: TextView? = null
    var tvSeasonHeader: TextView? = null
    var tvRecommendationsHeader: TextView? = null
    var tvActorsHeader: TextView? = null
    var tvImdb: TextView? = null
    var contentGroup: Group? = null

    var scrollContainer: ViewGroup? = null
    var buttonsView: ViewGroup? = null
    var contentListContainer: ViewGroup? = null

    var galleryCloseButton: View? = null
    var tvDirector: TextView? = null
    var tvAdditionsInfo: TextView? = null

    /**
     * Lazy so the list is built after init has assigned these fields. Entries may be null, and the
     * animation code skips them with safe calls.
     */
    private val viewsListForFullScreenImageLazy = lazy {
        listOf(
            tvName,
            tvNameOriginal,
            buttonsView,
            tvDesc,
            ivPoster,
            tvImdb,
            tvAdditionsInfo,
            tvDirector,
            findViewById<View>(R.id.q3),
        )
    }
    private val viewsListForFullScreenImage by viewsListForFullScreenImageLazy
    /**
     * Set to true as soon as a show is scheduled and to false on hide. handleBack uses it to
     * choose between leaving the gallery and closing the screen.
     */
    var lastCommandShowFullscreenGallery: Boolean = false
    /**
     * Assigned by the owner of this view, and a null callback means the click is ignored.
     */
    var onWatchClick: (() -> Unit)? = null
    var onBackListClick: (() -> Unit)? = null
    var onFavoriteClick: (() -> Unit)? = null
    var onTrailerClick: (() -> Unit)? = null
    var onPersonClick: ((Person) -> Unit)? = null
    var onEpisodeClick: ((Episode) -> Unit)? = null
    var onSeasonClick: ((Season) -> Unit)? = null
    var onRecommendedClick: ((VideoItem) -> Unit)? = null
    val tvTitle: TextView?
    val progressBar: ProgressBar
    val progressBackFullScreen: View?

    private val seasonActionListener = object : SimpleRecyclerView.ActionListener<Season> {
        override fun onItemAction(viewHolder: SimpleViewHolder<Season>, season: Season) {
            onSeasonClick?.invoke(season)
        }

        override fun onBack() {
            super.onBack()
        }
    }
    private val episodeActionListener = object : SimpleRecyclerView.ActionListener<Episode> {
        override fun onItemAction(viewHolder: SimpleViewHolder<Episode>, episode: Episode) {
            onEpisodeClick?.invoke(episode)
        }

        override fun onBack() {
            super.onBack()
        }
    }
    private val recommendationActionListener = object : SimpleRecyclerView.ActionListener<VideoItem> {
        override fun onItemAction(viewHolder: SimpleViewHolder<VideoItem>, recommended: VideoItem) {
            onRecommendedClick?.invoke(recommended)
        }

        override fun onBack() {
            super.onBack()
        }
    }
    private val personActionListener = object : SimpleRecyclerView.ActionListener<Person> {
        override fun onItemAction(viewHolder: SimpleViewHolder<Person>, person: Person) {
            onPersonClick?.invoke(person)
        }

        override fun onBack() {
            super.onBack()
        }
    }

    /**
     * Order matters: the views must be bound before listeners are set, and the Handler is created
     * last.
     */
    init {
        binding = KinozalDetailProgramBinding.inflate(LayoutInflater.from(context), this, true)
        btBack = binding.infoSeparator
        btWatch = binding.bottomDivider
        btFavorite = binding.detailsLayout
        btTrailer = binding.topDivider
        progressBarPoster = binding.episodesLoadingBar
        ivPoster = binding.logoView
        tvName = binding.seventhTextView
        tvNameOriginal = binding.eighthTextView
        tvDesc = binding.descriptionView
        // These unchecked casts rely on the layout declaring SimpleRecyclerView for these four
        // lists.
        rvSeasons = binding.fourthRecyclerView as SimpleRecyclerView<Season>
        rvPersons = binding.firstRecyclerView as SimpleRecyclerView<Person>
        rvEpisode = binding.secondRecyclerView as SimpleRecyclerView<Episode>
        rvRecommendations = binding.thirdRecyclerView as SimpleRecyclerView<VideoItem>
        btBack.setOnClickListener { handleBackClick() }
        btTrailer.setOnClickListener { handleTrailerClick() }
        btFavorite.setOnClickListener { handleFavoriteClick() }
        btWatch.setOnClickListener { handleWatchClick() }
        // Focusing any of the four buttons scrolls the content back to the top, and losing focus
        // does nothing because scrollToTop ignores false.
        btWatch.setOnFocusChangeListener { _, hasFocus ->
            scrollToTop(hasFocus)
        }
        btTrailer.setOnFocusChangeListener { _, hasFocus ->
            scrollToTop(hasFocus)
        }
        btFavorite.setOnFocusChangeListener { _, hasFocus ->
            scrollToTop(hasFocus)
        }
        btBack.setOnFocusChangeListener { _, hasFocus ->
            scrollToTop(hasFocus)
        }

        // Injection is skipped in the layout editor preview, so the presenter stays uninitialised
        // there.
        if (!isInEditMode) {
            (context.applicationContext as App).appComponent.inject(this)
        }

        rvSeasons.addActionListener(seasonActionListener)
        rvEpisode.addActionListener(episodeActionListener)
        rvPersons.addActionListener(personActionListener)
        rvRecommendations.addActionListener(recommendationActionListener)
        // When the user leaves touch mode, this view requests focus so D-pad navigation has a
        // starting point.
        viewTreeObserver.addOnTouchModeChangeListener { handleTouchModeChanged(it) }

        rvSeasons.addDirectionForExit(View.FOCUS_DOWN, View.FOCUS_UP)
        rvEpisode.addDirectionForExit(View.FOCUS_DOWN, View.FOCUS_UP)
        rvPersons.addDirectionForExit(View.FOCUS_DOWN, View.FOCUS_UP)
        rvRecommendations.addDirectionForExit(View.FOCUS_DOWN, View.FOCUS_UP)

        galleryPosterMain = findViewById(R.id.j3)
        galleryPosterList = findViewById(R.id.i3)
        // If the layout has no FlippableGalleryView with this id, a split gallery is built from
        // the main and list image views. In that case both must exist, or the !! throws
        // NullPointerException.
        galleryPosters = findViewById<FlippableGalleryView?>(R.id.t3)
            ?: GalleryViewKinozalSplit(
                galleryPosterMain!!,
                galleryPosterList!!,
                context
            )
        tvEpisodesHeader = findViewById(R.id.Q9)
        tvSeasonHeader = findViewById(R.id.pa)
        tvRecommendationsHeader = findViewById(R.id.na)
        tvActorsHeader = findViewById(R.id.F9)
        tvImdb = findViewById(R.id.X9)
        contentGroup = findViewById(R.id.i2)
        scrollContainer = findViewById(R.id.K8)
        buttonsView = findViewById(R.id.q0)
        contentListContainer = findViewById(R.id.k2)
        galleryCloseButton = findViewById(R.id.g3)
        tvDirector = findViewById(R.id.ea)
        tvAdditionsInfo = findViewById(R.id.ca)
        tvTitle = findViewById(R.id.sa)
        progressBar = findViewById(R.id.F4)
        progressBackFullScreen = findViewById(R.id.G4)

        // Focus entering or leaving the gallery switches full-screen mode through the Handler.
        galleryPosters.setOnHasFocusListener { showGalleryViewFull(it) }
        galleryCloseButton?.setOnClickListener { handleGalleryCloseClick() }

        (galleryPosters as? FlippableGalleryView)?.setIndicatorVisible(true)

        // Bound to the main looper, so the gallery actions always run on the UI thread.
        handler = Handler(Looper.getMainLooper()) { message -> handleMessage(message) }
    }

    /**
     * Every call moves the timed hide forward, but only a change from the last request schedules
     * anything. For example, focus enters at t=0, so show is queued for 100 ms and hide for 100000
     * ms. If focus leaves at t=50, the show is removed and a hide is queued at once. Repeated
     * calls with the same value only refresh the timeout.
     */
    private fun showGalleryViewFull(show: Boolean) {
        if (handler.hasMessages(hideMessageWhat)) {
            handler.removeMessages(hideMessageWhat)
        }
        handler.sendEmptyMessageDelayed(hideMessageWhat, hideDelayMs)

        if (lastCommandShowFullscreenGallery != show) {
            if (handler.hasMessages(showMessageWhat)) {
                handler.removeMessages(showMessageWhat)
            }

            if (show) {
                lastCommandShowFullscreenGallery = true
                handler.sendEmptyMessageDelayed(showMessageWhat, showDelayMs)
            } else {
                handler.sendEmptyMessage(hideMessageWhat)
                lastCommandShowFullscreenGallery = false
            }
        }
    }

    /**
     * INVISIBLE keeps the content's layout space while the spinner covers it, and requesting focus
     * here keeps key events inside this view.
     */
    private fun showProgress() {
        progressBar.visibility = View.VISIBLE
        progressBackFullScreen?.visibility = View.VISIBLE
        contentGroup?.visibility = View.INVISIBLE
        requestFocus()
    }

    /**
     * Builds up to three lines. For example, year 2010, countries [" US ","UK"], age 16, genres
     * Drama and Comedy, and audio [ru, en] give "2010   US, UK   16+\nDrama, Comedy\nru, en". When
     * everything is null, only spaces and newlines remain, the text is blank, and the view is
     * hidden.
     */
    private fun setAdditionsInfor(
        year: Int?,
        countries: List<String>?,
        audioList: List<String>?,
        genres: List<Genre>?,
        ageLimit: Int?
    ) {
        val builder = StringBuilder()
        val countriesStr = countries?.joinToString { it.trim() }
        val genresStr = genres?.joinToString { it.title }
        val audiosStr = audioList?.joinToString()
        builder.apply {
            append(year ?: "")
            append("   ")
            append(countriesStr ?: "")
            if (ageLimit != null) {
                append("   ")
                append("$ageLimit+")
            }
            append("\n")
            append(genresStr ?: "")
            append("\n")
            append(audiosStr ?: "")
        }

        tvAdditionsInfo?.visibility = if (builder.isNotBlank()) View.VISIBLE else View.GONE
        tvAdditionsInfo?.text = builder.toString()
    }

    private fun handleBackClick() {
        onBackListClick?.invoke()
    }

    private fun handleTrailerClick() {
        onTrailerClick?.invoke()
    }

    /**
     * The activated state flips locally right after the callback, and showDetail later overwrites
     * it from detail.favorite.
     */
    private fun handleFavoriteClick() {
        onFavoriteClick?.invoke()
        btFavorite.isActivated = !btFavorite.isActivated
    }

    private fun handleWatchClick() {
        onWatchClick?.invoke()
    }

    private fun handleTouchModeChanged(hasTouchMode: Boolean) {
        if (!hasTouchMode) {
            requestFocus()
        }
    }

    private fun handleGalleryCloseClick() {
        showGalleryViewFull(false)
    }

    /**
     * For a null director the view is hidden and the old text is left in place. Otherwise the text
     * is the member type title, a colon, and the name.
     */
    private fun setDirector(director: Person?) {
        tvDirector?.visibility = if (director != null) View.VISIBLE else View.GONE

        director ?: return

        tvDirector?.text = "${director.memberType?.title}: ${director.name}"
    }

    /**
     * The header takes its text from the first person's member type. A null or empty list hides
     * both the header and the list, and the adapter is set again and scrolled to the start on
     * every call.
     */
    private fun setPersons(persons: List<Person>?) {
        tvActorsHeader?.visibility = if (persons?.isNotEmpty() == true) View.VISIBLE else View.GONE
        tvActorsHeader?.text = persons?.getOrNull(0)?.memberType?.title
        rvPersons.visibility = if (persons?.isNotEmpty() == true) View.VISIBLE else View.GONE
        rvPersons.adapter = actorsAdapter
        actorsAdapter.setData(persons)
        rvPersons.scrollToPosition(0)
    }

    /**
     * The spinner shows only while a URL is loading. Picasso uses the same drawable as placeholder
     * and error image, and both callbacks end the same way.
     */
    private fun setPoster(posterUrl: String?) {
        progressBarPoster.visibility = View.GONE
        progressBarPoster.visibility = if (posterUrl == null) View.GONE else View.VISIBLE
        Picasso.get()
            .load(posterUrl)
            .placeholder(R.drawable.i0)
            .error(R.drawable.i0)
            .into(ivPoster, object : Callback {
                override fun onSuccess() {
                    progressBarPoster.visibility = View.GONE
                    ivPoster.visibility = View.VISIBLE
                }

                override fun onError(e: java.lang.Exception?) {
                    progressBarPoster.visibility = View.GONE
                    ivPoster.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Same pattern as setPersons: null or empty hides the header and list, and the adapter data
     * and scroll position are reset.
     */
    private fun setRecommendation(recommends: List<VideoItem>?) {
        tvRecommendationsHeader?.visibility = if (recommends?.isNotEmpty() == true) View.VISIBLE else View.GONE
        rvRecommendations.visibility = if (recommends?.isNotEmpty() == true) View.VISIBLE else View.GONE
        rvRecommendations.adapter = recommendationAdapter
        recommendationAdapter.setData(recommends)
        rvRecommendations.scrollToPosition(0)
    }

    /**
     * The season list appears only for more than one season, so one season or null hides it. The
     * focus listener that reveals the episode list is set only while the season list is visible.
     */
    private fun setSeasons(seasons: List<Season>?) {
        tvSeasonHeader?.visibility = if ((seasons?.size ?: 0) > 1) View.VISIBLE else View.GONE
        rvSeasons.visibility = if ((seasons?.size ?: 0) > 1) View.VISIBLE else View.GONE
        rvSeasons.adapter = seasonsAdapter
        seasonsAdapter.setData(seasons)
        rvSeasons.scrollToPosition(seasonsAdapter.getSelectedIndex())
        rvSeasons.onRequestChildFocusListener = if (rvSeasons.visibility == View.VISIBLE) ::makeEpisodeListVisible else null
    }

    /**
     * Reverses showProgress without moving focus.
     */
    private fun hideProgress() {
        progressBar.visibility = View.GONE
        progressBackFullScreen?.visibility = View.GONE
        contentGroup?.visibility = View.VISIBLE
    }

    // Scrolls the container so that the bottom of the episode list becomes visible
    private fun makeEpisodeListVisible() {
        // Compares the visible bottom with the episode list's bottom. For example, with scrollY
        // 200 and height 800 the visible bottom is 1000. The list bottom is 300 + 600 + 250 =
        // 1150, so the delta is -150 and the container scrolls down 150. A delta of zero or more
        // means the list is already fully visible.
        val scrollBottom = (scrollContainer?.scrollY ?: 0) + (scrollContainer?.measuredHeight ?: 0)
        val bottomRecycler = rvEpisode.y + (contentListContainer?.y ?: 0f) + rvEpisode.measuredHeight
        val scrollDelta = scrollBottom - bottomRecycler
        if (scrollDelta < 0) {
            scrollContainer?.scrollBy(0, -scrollDelta.toInt())
        }
    }

    /**
     * Returns true for the two known codes, because both gallery actions always return true.
     */
    private fun handleMessage(message: Message): Boolean {
        return when {
            message.what == hideMessageWhat -> {
                hideFullScreenGalleryAction()
            }
            message.what == showMessageWhat -> {
                showFullScreenGalleryAction()
            }
            else -> false
        }
    }

    /**
     * Raises the image list above its siblings and slides it to the bottom edge of this view,
     * while the detail views fade out over 400 ms. The content list is removed at once, and the
     * close button appears only in touch mode.
     */
    private val showFullScreenGalleryAction: () -> Boolean = {
        scrollToTop(true)
        galleryPosterList?.let { imageView ->
            imageView.translationZ = 10f
            // With a view height of 1080, a list height of 200 and a list y of 500, translationY
            // becomes 380.
            imageView.animate()?.translationY(height - imageView.height - imageView.y)?.setDuration(400)?.start()
        }
        viewsListForFullScreenImage.forEach { view ->
            view?.animate()?.alpha(0f)?.setDuration(400)?.start()
        }
        contentListContainer?.visibility = View.GONE
        galleryCloseButton?.visibility = if (isInTouchMode) View.VISIBLE else View.GONE
        galleryCloseButton?.animate()?.alpha(1f)?.setDuration(400)?.start()
        true
    }

    /**
     * Undoes the show action and clears the flag. Only the close button's alpha changes here, and
     * its visibility is left as it was. clearContent calls this directly rather than through the
     * Handler.
     */
    private val hideFullScreenGalleryAction: () -> Boolean = {
        galleryPosterList?.let { imageView ->
            imageView.translationZ = 10f
            imageView.animate()?.translationY(0f)?.setDuration(400)?.start()
        }
        viewsListForFullScreenImage.forEach { view ->
            view?.animate()?.alpha(1f)?.setDuration(400)?.start()
        }
        contentListContainer?.visibility = View.VISIBLE
        galleryCloseButton?.animate()?.alpha(0f)?.setDuration(400)?.start()
        lastCommandShowFullscreenGallery = false
        true
    }

    /**
     * The first Back press leaves full-screen gallery mode, and a later press asks the presenter
     * to close the screen.
     */
    private fun handleBack() {
        if (lastCommandShowFullscreenGallery) {
            showGalleryViewFull(false)
        } else {
            presenter.close()
        }
    }

    /**
     * Passing false does nothing, which lets focus-change listeners pass hasFocus straight
     * through.
     */
    fun scrollToTop(scrollUp: Boolean) {
        if (scrollUp) scrollContainer?.scrollTo(0, 0)
    }

    /**
     * Ends the progress state, returns to the top, and in non-touch mode puts focus on the watch
     * button before filling the content.
     */
    fun showDetail(detail: VideoDetailWithMetadata, isCurrentPlaying: Boolean) {
        hideProgress()
        scrollToTop(true)
        if (!isInTouchMode) btWatch.requestFocus()
        tvName.text = detail.title
        tvNameOriginal.visibility = if (detail.titleOriginal != null) View.VISIBLE else View.GONE
        tvNameOriginal.text = detail.titleOriginal
        tvDesc.visibility = if (detail.description != null) View.VISIBLE else View.GONE
        tvDesc.text = detail.description
        tvImdb?.text = "Imdb ${detail.rating}"
        // A rating of 0 or less hides the rating line, while its text is still set.
        tvImdb?.visibility = if (detail.rating > .0f) VISIBLE else View.GONE
        btFavorite.isActivated = detail.favorite

        setDirector(detail.director as Person?)
        // filterNotNull drops null entries from the country and audio lists before they are
        // joined.
        setAdditionsInfor(detail.year, detail.countries.filterNotNull(), detail.audioTracks.filterNotNull(), detail.genres, detail.ageLimit)
        // The gallery receives a new ArrayList built from the screenshots.
        galleryPosters.setData(ArrayList(detail.screenshots))
        setPoster(detail.posterUrl)
        setRecommendation(detail.recommended)
        setPersons(detail.actors)
        // Loads the first season's episodes, with the header shown only when there are several
        // seasons. setSeasons runs afterwards and scrolls to whatever index the seasons adapter
        // reports as selected.
        setEpisodes(detail.seasons.getOrNull(0), detail.seasons.size > 1)
        setSeasons(detail.seasons)
        // The watch button may be a TextView or a container holding one. Its label switches
        // between two string resources depending on isCurrentPlaying.
        btWatch.let { button ->
            if (button is TextView)
                button.setText(if (isCurrentPlaying) R.string.i0 else R.string.e3)
            else
                button.findViewById<TextView>(R.id.m0)
                    ?.setText(if (isCurrentPlaying) R.string.i0 else R.string.e3)
        }
        btTrailer.visibility = if (!detail.hasTrailer) View.GONE else View.VISIBLE
    }

    /**
     * The episode list appears only for a season with more than one episode, and the header
     * additionally needs showHeader. The season is marked selected in the seasons adapter, or the
     * selection is cleared for null, before any episode data changes.
     */
    fun setEpisodes(season: Season?, showHeader: Boolean = true, selectedEpisode: Episode? = null) {
        val visibleSeason = season.isNotNull()
        val count = if (visibleSeason) season?.episodeList?.size ?: 0 else 0

        tvEpisodesHeader?.visibility = if (visibleSeason && count > 1 && showHeader) View.VISIBLE else View.GONE
        rvEpisode.visibility = if (visibleSeason && count > 1) View.VISIBLE else View.GONE
        if (season != null) seasonsAdapter.selectItem(season) else seasonsAdapter.clearSelection()
        rvSeasons.scrollToPosition(seasonsAdapter.getSelectedIndex())
        episodesAdapter.clearSelection()
        selectedEpisode?.let { episodesAdapter.selectItem(it) }
        // For a null season, or a season with a single episode, the episodes adapter keeps its
        // previous data while the list stays hidden.
        if (season == null) return
        if (season.episodeList.size > 1) {
            rvEpisode.adapter = episodesAdapter
            tvEpisodesHeader?.text = season.title
            // Episodes are shown sorted by their order field, and the list scrolls to the selected
            // index after the data is set.
            episodesAdapter.setData(season.episodeList.sortedBy { episode -> episode.order })
            rvEpisode.scrollToPosition(episodesAdapter.getSelectedIndex())
        }
    }

    /**
     * A RuntimeException thrown while children handle the key is swallowed and reported as
     * unhandled. Only an unconsumed Back key-down leads to handleBack, so the matching key-up
     * passes through unchanged.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val res = try {
            super.dispatchKeyEvent(event)
        } catch (e: RuntimeException) {
            return false
        }
        if (!res && event.action == KeyEvent.ACTION_DOWN && AndroidUtil.isBackKey(event.keyCode)) {
            handleBack()
            return true
        }
        return res
    }

    /**
     * A target inside the gallery list resets the gallery and sends focus to the list view itself.
     * Any other target is kept only if isContainerFor reports it inside this view; otherwise focus
     * stays on the current view.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val view = super.focusSearch(focused, direction)
        if (galleryPosterList?.let { it.isContainerFor(view) } == true) {
            galleryPosters.reset()
            return galleryPosterList
        }

        return if (isContainerFor(view)) view else focused
    }

    /**
     * The presenter is attached each time the view is added to a window, except in the layout
     * editor.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            presenter.attach(this)
        }
    }

    /**
     * Padding is applied after every measure pass, using the poster's x from the most recent
     * layout, which is 0 before the first layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        applyHorizontalPadding()
    }

    private fun applyHorizontalPadding() {
        // Gives the lists and headers left and right padding equal to the poster's x, with top and
        // bottom padding set to 0.
        arrayOf(
            rvEpisode,
            rvSeasons,
            rvPersons,
            rvRecommendations,
            tvActorsHeader,
            tvSeasonHeader,
            tvSeasonHeader,
            tvEpisodesHeader,
            tvRecommendationsHeader
        ).forEach { view: View? -> view?.setPadding(ivPoster.x.toInt(), 0, ivPoster.x.toInt(), 0) }
        arrayOf(rvEpisode, rvSeasons, rvPersons).forEach { view: View ->
        }
    }

    /**
     * Besides hiding the view, this empties all content so the next title starts from a blank
     * screen.
     */
    fun hide() {
        visibility = View.GONE
        clearContent()
    }

    /**
     * findFocus returns null when nothing inside this view has focus.
     */
    fun saveFocus() {
        dumpFocusedView = findFocus()
    }

    /**
     * Shows the progress state, which stays until showDetail calls hideProgress.
     */
    fun show() {
        visibility = View.VISIBLE
        showProgress()
    }

    /**
     * Each setter is given null so every header and list is hidden. The gallery is returned to its
     * normal position directly, which also resets the full-screen flag.
     */
    fun clearContent() {
        scrollToTop(true)
        setPoster(null)
        setSeasons(null)
        setEpisodes(null)
        setPersons(null)
        setRecommendation(null)
        tvName.text = null
        tvNameOriginal.text = null
        tvDesc.reset()
        tvImdb?.text = null
        hideFullScreenGalleryAction()
        galleryPosters.clearData()
    }

    /**
     * Does nothing if saveFocus found no focused view.
     */
    fun restoreFocus() {
        dumpFocusedView?.requestFocus()
        dumpFocusedView = null
    }

    /**
     * Both overloads do nothing when the layout has no title view.
     */
    fun setTitleAppBar(title: String) {
        tvTitle?.text = title
    }

    fun setTitleAppBar(resId: Int) {
        tvTitle?.setText(resId)
    }
}
