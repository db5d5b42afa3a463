/*
 * Shows the details of one media-library program inside a multi-level drawer and acts as the view
 * half of a presenter contract. The presenter is bound when the view is built and again on open().
 * setData hides the content behind a progress bar and asks the presenter for seasons or the
 * program, and the presenter answers through showInfo, showError or showLoading. A shared
 * contentShown flag switches between two layouts: one shows the text and lists, the other fades
 * them and slides the image strip so the gallery takes over. Back-key and focus-search overrides
 * keep D-pad focus inside the panel and turn some moves into goBack().
 */
package com.lorranix.ngtv.mediateka.ui.program_detail

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.ItemInfoTelecastMediatekaBinding
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.kinozal.ui.views.ExpandableTextView
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.mediateka.ui.views.FlippableGalleryView
import com.lorranix.ngtv.mediateka.ui.views.GalleryMediateka
import com.lorranix.ngtv.mediateka.ui.views.GalleryViewMediatekaSplit
import com.lorranix.ngtv.mediateka.ui.views.ListImages
import com.lorranix.ngtv.mediateka.ui.views.MainImage
import com.lorranix.ngtv.mediateka.ui.views.QualityView
import com.lorranix.ngtv.mediateka.ui.views.RatingView
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.widgets.multileveldrawer.content.ContentDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor
import com.lorranix.ngtv.widgets.tagview.TagView
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ProgramDetailView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet),
    ContentDrawer<MediatekaProgram>,
    ProgramDetailContract.View,
    SimpleRecyclerView.ActionListener<MediatekaProgram> {
    /**
     * View binding for the inflated layout, set in bindViews; the lateinit view fields below are
     * all taken from it.
     */
    lateinit var binding: ItemInfoTelecastMediatekaBinding

    @Inject
    lateinit var infoTelecastPresenter: ProgramDetailContract.Presenter

    /**
     * Drawer listeners told about opening, closing and going back; goBack and close iterate this
     * list, and open() does too.
     */
    private val drawerListeners = ArrayList<DrawerLevelInteractor.DrawerLevelListener<*>>()

    lateinit var tvName: TextView
    lateinit var tvDescription: ExpandableTextView
    lateinit var posterView: ImageView
    lateinit var tagsView: TagView
    lateinit var progressBar: ProgressBar
    lateinit var btnWatchNow: View
    lateinit var btnBackList: View
    lateinit var ratingLabel: TextView
    lateinit var ivChannelLogo: ImageView
    private var btnCloseArea: View? = null
    private var btnExpand: View? = null
    private var btnAction: View? = null
    /**
     * Callback that is handed to the presenter's runAfterLoad before a program or episode is
     * loaded; nothing is registered while it is null.
     */
    var listenerOnWatchSuccess: (() -> Unit)? = null
    /**
     * Receives the channel id and program from showChannelProgram; the default does nothing.
     */
    var listenerOnClickPaidContent: (Int, MediatekaProgram) -> Unit = { _, _ -> }
    private var mainImage: MainImage? = null
    private var listImages: ListImages? = null
    var tvTitle: TextView? = null
    private var loadingView: ProgressBar? = null
    private var seasonsRecycler: SimpleRecyclerView<MediatekaSeason>? = null
    private var episodesRecycler: SimpleRecyclerView<MediatekaEpisodeExtended>? = null
    private var scrollView: NestedScrollView? = null
    private var qualityView: QualityView? = null
    private var watchLabel: TextView? = null
    private var seasonsAdapter: SeasonsAdapter? = null
    private var episodesAdapter: EpisodesAdapter? = null
    var contentContainer: ViewGroup? = null
    private var gallery: GalleryMediateka? = null
    /**
     * True while the gallery-focused state is active (text and lists faded); the back key and
     * setContentVisibilityAnimated read it.
     */
    private var contentShown = false
    private var galleryEnabled = false

    /**
     * Setting this to true empties the episode list at once; setting it to false only stores the
     * flag and keeps the current items.
     */
    var loaderEpisodes: Boolean = false
        set(value) {
            if (value) {
                episodesAdapter?.setData(null)
            }
            field = value
        }

    /**
     * Same rule as loaderEpisodes, for the seasons list.
     */
    var loaderSeasons: Boolean = false
        set(value) {
            if (value) {
                seasonsAdapter?.setData(null)
            }
            field = value
        }

    init {
        // Inflates into this layout, so every view below is a child of this LinearLayout.
        val v: View = inflate(context, R.layout.j0, this)
        bindViews(v)

        // The layout editor preview has no App component, so injection and presenter binding
        // happen only at runtime.
        if (!isInEditMode) {
            (context.applicationContext as App).appComponent.inject(this)
            infoTelecastPresenter.bindView(this)
        }
    }

    /**
     * Maps binding fields to role names. Binding names do not match the roles, e.g. the watch
     * button is firstDivider. The `as` casts throw if the layout gives other view types.
     */
    private fun bindViews(v: View) {
        binding = ItemInfoTelecastMediatekaBinding.bind(v)
        tvName = binding.titleText
        tvDescription = binding.descriptionText
        posterView = binding.posterImage
        tagsView = binding.tagView
        progressBar = binding.progressBar
        btnWatchNow = binding.firstDivider
        btnBackList = binding.secondDivider
        ratingLabel = binding.placeholderView as TextView
        ivChannelLogo = binding.thirdDivider as ImageView
        mainImage = binding.mainImage
        listImages = binding.imagesList
        tvTitle = binding.yearText
        loadingView = binding.loadingProgress
        btnCloseArea = binding.playIcon
        btnExpand = binding.closeButton
        btnAction = binding.spacer
        seasonsRecycler = binding.castRecycler as SimpleRecyclerView<MediatekaSeason>
        episodesRecycler = binding.crewRecycler as SimpleRecyclerView<MediatekaEpisodeExtended>
        scrollView = binding.scrollView
        qualityView = binding.qualityView
        watchLabel = binding.headerText
        contentContainer = binding.contentLayout

        // Uses a FlippableGalleryView if the layout has one, otherwise builds a split gallery from
        // mainImage and listImages; only the flippable kind shows a page indicator.
        gallery =
            v.findViewById<FlippableGalleryView>(R.id.t3) ?: GalleryViewMediatekaSplit.create(mainImage, listImages, context)
        // btnCloseArea turns on the gallery state, while btnExpand and btnAction both turn it off.
        btnCloseArea?.setOnClickListener { onShowClicked(it) }
        btnExpand?.setOnClickListener { onHideClicked(it) }
        btnAction?.setOnClickListener { onCloseClicked(it) }

        gallery?.setOnHasFocusListener { hasFocus ->
            onGalleryFocused(hasFocus)
        }

        // Tapping an image toggles between the two states.
        gallery?.setOnClickImageListener {
            setContentVisibilityAnimated(!contentShown, duration = DEFAULT_ANIMATE_DURATION)
        }

        (gallery as? FlippableGalleryView)?.setIndicatorVisible(true)

        // Description alpha follows focus: 1.0 when focused, 0.8 otherwise.
        tvDescription.onFocusChangeListener = OnFocusChangeListener { v1: View, hasFocus: Boolean ->
            onDescriptionFocusChanged(v1, hasFocus)
        }

        btnWatchNow.setOnClickListener { v1: View? -> onWatchNowClicked(v1) }
        btnBackList.setOnClickListener { v1: View? -> onBackClicked(v1) }

        setupRecyclers()
    }

    private fun onDescriptionFocusChanged(v: View?, hasFocus: Boolean) {
        updateDescriptionAlpha(hasFocus)
    }

    private fun onWatchNowClicked(v: View?) {
        onWatchNow(v!!)
    }

    private fun onBackClicked(v: View?) {
        goBack()
    }

    private fun onShowClicked(v: View?) {
        setContentVisibilityAnimated(true)
    }

    private fun onHideClicked(v: View?) {
        setContentVisibilityAnimated(false)
    }

    private fun onCloseClicked(v: View?) {
        setContentVisibilityAnimated(false)
    }

    /**
     * Episodes are laid out in a single flexbox row, with no wrapping and items aligned to the
     * start.
     */
    private fun setupRecyclers() {
        episodesAdapter = EpisodesAdapter()
        seasonsAdapter = SeasonsAdapter()
        seasonsRecycler?.adapter = seasonsAdapter
        episodesRecycler?.adapter = episodesAdapter
        seasonsRecycler?.addDirectionForExit(FOCUS_DOWN, FOCUS_UP)
        episodesRecycler?.addDirectionForExit(FOCUS_DOWN, FOCUS_UP, FOCUS_LEFT)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexWrap(FlexWrap.NOWRAP)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        episodesRecycler?.layoutManager = layoutManager
        // Selecting an episode hands it to the presenter first, then queues listenerOnWatchSuccess
        // to run after the load.
        episodesRecycler?.addActionListener(SimpleRecyclerView.SimpleActionListener<MediatekaEpisodeExtended>({ _, data ->
            infoTelecastPresenter.selectEpisode(data.getEpisode())
            listenerOnWatchSuccess?.let { infoTelecastPresenter.runAfterLoad(it) }
        }))
        seasonsRecycler?.addActionListener(SimpleRecyclerView.SimpleActionListener<MediatekaSeason>({ _, data ->
            infoTelecastPresenter.selectSeason(
                data
            )
        }))
        // When a season item takes focus, the scroll view moves to the seasons recycler's y
        // position.
        seasonsRecycler?.onRequestChildFocusListener = {
            scrollToFocusedView(seasonsRecycler)
        }
    }

    /**
     * Losing gallery focus leaves the gallery state; gaining it scrolls back to the top.
     */
    private fun onGalleryFocused(hasFocus: Boolean) {
        if (!hasFocus) {
            setContentVisibilityAnimated(false)
        }
        if (hasFocus) {
            scrollToFocusedView(null)
        }
    }

    /**
     * Hides the whole panel and clears images, gallery and both lists so the next program starts
     * empty. It makes the description focusable again, since showInfo may have changed that.
     */
    private fun resetViews() {
        btnWatchNow.visibility = GONE
        visibility = GONE
        scrollView?.scrollTo(0, 0)
        tvDescription.isFocusable = true
        posterView.setImageDrawable(null)
        ivChannelLogo.setImageDrawable(null)
        gallery?.clearData()
        episodesAdapter?.clearData()
        seasonsAdapter?.clearData()
    }

    /**
     * A null view scrolls to the top; otherwise the scroll view moves so the view's y offset is at
     * the top.
     */
    private fun scrollToFocusedView(view: View?) {
        if (view == null) {
            scrollView?.smoothScrollTo(0, 0)
        } else {
            scrollView?.smoothScrollTo(0, view.y.toInt())
        }
    }

    /**
     * Posted from showInfo; it runs clearContent to choose the focus target again once the layout
     * has settled.
     */
    private fun restoreFocusDelayed() {
        clearContent()
    }

    private fun stopProgressBar() {
        loadingView?.visibility = GONE
    }

    /**
     * show=true fades the header views to 0, the text and lists to 0.1 and the expand button to 1;
     * show=false reverses this. The image strip moves down by (mainImage height − listImages.y) ×
     * 1.05, e.g. (1000 − 800) × 1.05 = 210 px. It only moves when show differs from contentShown.
     */
    private fun setContentVisibilityAnimated(show: Boolean, duration: Long = DEFAULT_ANIMATE_DURATION) {
        listOf<View?>(
            btnWatchNow,
            btnBackList,
            posterView,
            tagsView,
            ratingLabel,
            tvName,
            ivChannelLogo,
            btnCloseArea,
            qualityView,
            findViewById(R.id.N1)
        ).forEach { view ->
            view?.let {
                it.animate()?.alpha(if (show) 0f else 1f)?.setDuration(duration)?.start()
            }
        }

        listOf(episodesRecycler, seasonsRecycler, tvDescription, watchLabel).forEach {
            it?.animate()?.alpha(if (show) CONTENT_HIDDEN_ALPHA else CONTENT_SHOWN_ALPHA)?.setDuration(duration)?.start()
        }

        btnExpand?.animate()?.alpha(if (show) CONTENT_SHOWN_ALPHA else 0f)?.setDuration(duration)
            ?.start()

        // Missing views count as 0, so without mainImage the delta is −listImages.y × 1.05.
        val height = mainImage?.measuredHeight?.toFloat() ?: 0f
        val delta = (height - (listImages?.y ?: 0f)) * IMAGES_TRANSLATION_FACTOR

        if (show != contentShown) {
            listImages?.animate()?.translationY(if (show) delta else 0f)?.setDuration(duration)?.start()
        }
        // The close area accepts clicks only outside the gallery state. The expand and action
        // buttons are shown and clickable only in touch mode, and the action button also needs the
        // gallery state.
        btnCloseArea?.isClickable = !show
        btnExpand?.visibility = if (isInTouchMode) VISIBLE else GONE
        btnExpand?.isClickable = isInTouchMode
        btnAction?.visibility = if (isInTouchMode && show) VISIBLE else GONE
        btnAction?.isClickable = isInTouchMode && show

        contentShown = show
    }

    /**
     * Switches the text, gallery, tags, logo, rating, lists and quality views together;
     * progress-bar visibility is handled separately.
     */
    private fun setVisibilityContentViewsInfoTelecast(visibility: Int) {
        tvName.visibility = visibility
        tvDescription.visibility = visibility
        gallery?.setVisibilityViews(visibility)
        tagsView.visibility = visibility
        tvDescription.visibility = visibility
        ivChannelLogo.visibility = visibility
        ratingLabel.visibility = visibility
        episodesRecycler?.visibility = visibility
        seasonsRecycler?.visibility = visibility
        qualityView?.visibility = visibility
        watchLabel?.visibility = visibility
    }

    private fun setVisibilityProgressDownload(visibility: Int) {
        progressBar.visibility = visibility
    }

    /**
     * Clears the views before telling listeners about the return, then asks the presenter to
     * refresh.
     */
    fun goBack() {
        resetViews()
        for (drawerLevelListener in drawerListeners) {
            drawerLevelListener.onReturnToBack()
        }
        infoTelecastPresenter.refresh()
    }

    /**
     * Unlike goBack, listeners hear onClosing before the views are reset, and the presenter is not
     * refreshed.
     */
    override fun close() {
        galleryEnabled = false
        for (drawerLevelListener in drawerListeners) {
            drawerLevelListener.onClosing()
        }
        resetViews()
    }

    /**
     * Only back-key down is consumed. It leaves the gallery state if active, otherwise it goes
     * back; back-key up and all other keys go to the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (AndroidUtil.isBackKey(event.keyCode) && event.action == KeyEvent.ACTION_DOWN) {
            if (contentShown) {
                setContentVisibilityAnimated(false)
            } else {
                goBack()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    fun updateDescriptionAlpha(focused: Boolean) {
        tvDescription.alpha = if (focused) FOCUSED_ALPHA else UNFOCUSED_ALPHA
    }

    /**
     * The success callback is registered before loadProgram so it is already queued when loading
     * starts.
     */
    fun onWatchNow(view: View) {
        listenerOnWatchSuccess?.let { infoTelecastPresenter.runAfterLoad(it) }
        infoTelecastPresenter.loadProgram()
    }

    fun setTitle(title: String) {
        tvName.text = title
    }

    /**
     * Binds the presenter again because onDetachedFromWindow unbinds it; the panel becomes visible
     * and then focus is placed.
     */
    override fun open() {
        infoTelecastPresenter.bindView(this)
        LoggerHelper.uiEventLogger.logOpenView("DESC_PROGRAM")
        for (drawerLevelListener in drawerListeners) {
            drawerLevelListener.onOpening()
        }
        visibility = VISIBLE
        clearContent()
    }

    override fun onDetachedFromWindow() {
        infoTelecastPresenter.unbindView()
        super.onDetachedFromWindow()
    }

    /**
     * Switches the watch button's inner label between two string resources.
     */
    override fun setCurrentPlayingProgram(currentPlaying: Boolean) {
        btnWatchNow.findViewById<TextView?>(R.id.m0)?.setText(
            if (currentPlaying) {
                R.string.i0
            } else {
                R.string.e3
            }
        )
    }

    /**
     * Visibility comes from the raw list, while the adapter receives the list with nulls removed.
     */
    override fun setEpisodes(episodes: List<MediatekaEpisodeExtended?>) {
        episodesRecycler?.visibility = if (episodes != null && episodes.isNotEmpty()) VISIBLE else GONE
        episodesAdapter?.setData(episodes.filterNotNull())
    }

    /**
     * The label above the lists is shown only when there are seasons.
     */
    fun setSeasons(seasons: List<MediatekaSeason>) {
        seasonsRecycler?.visibility = if (seasons.isNotEmpty()) VISIBLE else GONE
        watchLabel?.visibility = if (seasons.isEmpty()) GONE else VISIBLE
        seasonsAdapter?.setData(seasons)
    }

    override fun setSelectedSeason(season: MediatekaSeason?) {
        // Film seasons are never shown as selected; any other season, or null, is passed through.
        if (season != null && season.isFilm) {
            seasonsAdapter?.selectItem(null)
        } else {
            seasonsAdapter?.selectItem(season)
        }
    }

    override fun setTitleAppBar(title: String) {
        tvTitle?.text = title
    }

    override fun setTitleAppBar(resId: Int) {
        tvTitle?.setText(resId)
    }

    /**
     * In touch mode only the back button gets focus. With D-pad, focus goes to the watch button if
     * visible, else to the episodes if visible, else to the back button.
     */
    override fun clearContent() {
        if (isInTouchMode) {
            btnBackList.requestFocus()
            return
        }
        requestFocus()
        if (btnWatchNow.visibility == VISIBLE) {
            btnWatchNow.requestFocus()
        } else if ((episodesRecycler != null) && episodesRecycler!!.visibility == VISIBLE) {
            episodesRecycler?.requestFocus()
        } else {
            btnBackList.requestFocus()
        }
    }

    override fun setDirectionReturnBack(directionReturnBack: Int) {}

    fun setSelectedEpisode(program: MediatekaEpisode?) {}

    /**
     * This view does not support state listeners; calling this always throws.
     */
    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        throw UnsupportedOperationException()
    }

    /**
     * Resets instantly (duration 0) and hides the content with INVISIBLE, which keeps its layout
     * space while the spinner shows. Programs with seasons or episodes go to loadSeasons; any
     * other program, including null, goes to onProgramLoaded.
     */
    override fun setData(mediatekaProgram: MediatekaProgram?) {
        setContentVisibilityAnimated(false, 0L)
        setVisibilityContentViewsInfoTelecast(INVISIBLE)
        setVisibilityProgressDownload(VISIBLE)
        if (mediatekaProgram?.hasSeasons == true || mediatekaProgram?.hasEpisodes == true) {
            infoTelecastPresenter.loadSeasons(mediatekaProgram)
        } else {
            infoTelecastPresenter.onProgramLoaded(mediatekaProgram)
        }
    }

    /**
     * The panel counts as open exactly while it is VISIBLE; resetViews sets GONE and open() sets
     * VISIBLE.
     */
    fun isOpen(): Boolean {
        return visibility == VISIBLE
    }

    override fun isOpened(): Boolean = isOpen()

    fun requestInitialFocus() {
        btnBackList.requestFocus()
    }

    /**
     * Left from the back or watch button closes this level and keeps focus where it is. Left from
     * the episodes goes to the description if it has children. Up from the description goes to the
     * watch button when visible. A result that isContainerFor rejects is replaced by the back
     * button.
     */
    override fun focusSearch(focused: View, direction: Int): View? {
        if (direction == FOCUS_LEFT && (focused === btnBackList || focused === btnWatchNow)) {
            goBack()
            return focused
        }
        val isFocusedEpisodes: Boolean = focused === episodesRecycler
        if (isFocusedEpisodes && (direction == FOCUS_LEFT) && tvDescription.childCount != 0) {
            return tvDescription
        }
        val view: View? = super<LinearLayout>.focusSearch(focused, direction)
        if ((direction == FOCUS_UP) && (focused === tvDescription) && (btnWatchNow.visibility == VISIBLE)) {
            return btnWatchNow
        }
        return if (!isContainerFor(view)) btnBackList else view
    }

    /**
     * Delegates directly to LinearLayout, since the class also implements other interfaces.
     */
    override fun focusSearch(direction: Int): View? = super<LinearLayout>.focusSearch(direction)

    override fun setData(data: Bundle?) {}

    /**
     * Opens the panel if needed, then fills every section from the item. The spinner is shown for
     * 2000 ms. Focus goes to the watch button or the episodes, and is set again by clearContent
     * 200 ms later.
     */
    override fun showInfo(infoTelecast: FilmOnTvProgramItem) {
        if (!isOpen()) {
            open()
        }
        scrollToFocusedView(null)
        setVisibilityProgressDownload(GONE)
        setVisibilityContentViewsInfoTelecast(VISIBLE)
        setTitle(infoTelecast.title)
        btnBackList.requestFocus()
        tvName.isFocusable = false
        tvDescription.reset()
        // With seasons the collapsed description is limited to 4 lines; without them no limit is
        // passed.
        tvDescription.setMaxCollapseLines(if (infoTelecast.seasons.isNotEmpty()) MAX_SHORT_DESC_LINES else null)
        tvDescription.visibility = if (infoTelecast.description.isNotEmpty()) VISIBLE else GONE
        tvDescription.setTextWithFormatting(infoTelecast.description)
        // Description focusability is changed only when there is at most one image; otherwise it
        // keeps its current value.
        if (infoTelecast.isOnlyOneImageOrImageMissing) {
            tvDescription.isFocusable = infoTelecast.needFocusOnDescription
        }
        if (infoTelecast.isAtLeastOneImage) {
            galleryEnabled = true
            gallery?.setVisibilityViews(VISIBLE)
            gallery?.setData(infoTelecast.arrayPosters)
        } else {
            gallery?.setVisibilityViews(INVISIBLE)
        }
        if (infoTelecast.isAtLeastOneTag) {
            tagsView.visibility = VISIBLE
            // Tags are joined with two spaces.
            tagsView.setTags(infoTelecast.arrayTags, "  ")
        } else {
            tagsView.visibility = GONE
        }
        Picasso.get()
            .load(infoTelecast.channelLogo)
            .into(ivChannelLogo)
        loadingView?.visibility = VISIBLE
        loadingView?.postDelayed({ stopProgressBar() }, PROGRESS_BAR_VISIBLE_DURATION)
        Glide
            .with(posterView)
            .load(infoTelecast.poster)
            .error(R.drawable.i0)
            .placeholder(R.drawable.j)
            .centerCrop()
            .into(posterView)
        setCurrentPlayingProgram(infoTelecast.isEpisodic)
        setSeasons(infoTelecast.seasons)
        setEpisodes(infoTelecast.episodeList)

        (ratingLabel as? RatingView)?.let {
            it.rating = infoTelecast.rating
        } ?: ratingLabel.setText("${infoTelecast.rating} IMDb")

        ratingLabel.visibility = if (infoTelecast.rating > 0) VISIBLE else GONE
        qualityView?.quality = infoTelecast.quality
        watchLabel?.setText(if (infoTelecast.isShows) R.string.K2 else R.string.O2)
        // The watch button appears only for playable items without episodes; when episodes exist,
        // the episode list gets focus.
        if (infoTelecast.isCanPlay && infoTelecast.episodeList.isEmpty()) {
            btnWatchNow.visibility = VISIBLE
            btnWatchNow.requestFocus()
        } else if (infoTelecast.episodeList.isNotEmpty()) {
            episodesRecycler?.requestFocus()
        }
        btnBackList.visibility = VISIBLE
        postDelayed({ restoreFocusDelayed() }, RESTORE_FOCUS_DELAY)
    }

    /**
     * A null program is ignored, so the callback always gets a program.
     */
    override fun showChannelProgram(channelId: Int, mediatekaProgram: MediatekaProgram?) {
        mediatekaProgram?.let { listenerOnClickPaidContent(channelId, it) }
    }

    /**
     * The button is activated when the content is not paid; the child view l0 is shown only for
     * paid content.
     */
    override fun showPaidStatus(isPaid: Boolean) {
        btnWatchNow.isActivated = !isPaid
        btnWatchNow.findViewById<View>(R.id.l0)?.visibility = if (!isPaid) GONE else VISIBLE
    }

    /**
     * Shows a fallback screen with the program title, or "Error" when there is none, plus the
     * channel logo, paid state and the gallery's demo data.
     */
    override fun showError(mediatekaProgram: MediatekaProgram?, error: Throwable?) {

        setVisibilityProgressDownload(GONE)
        setTitle(mediatekaProgram?.title ?: "Error")

        Picasso.get().load(R.drawable.p).into(posterView)
        Picasso.get().load(mediatekaProgram?.channel?.logo).into(ivChannelLogo)

        showPaidStatus(mediatekaProgram?.isPaidContent == true)

        gallery?.setVisibilityViews(VISIBLE)
        gallery?.loadDemoData()
        tvName.visibility = VISIBLE
        btnWatchNow.visibility = VISIBLE
        btnBackList.visibility = VISIBLE
        ivChannelLogo.visibility = VISIBLE
        posterView.visibility = VISIBLE

        // The earlier Picasso poster request is cancelled so it cannot overwrite the Glide image
        // loaded next.
        Picasso.get().cancelRequest(posterView)
        Glide
            .with(posterView)
            .load(mediatekaProgram?.poster)
            .error(R.drawable.i0)
            .placeholder(R.drawable.i0)
            .centerInside().into(posterView)
        // The logo is requested again without the fade animation.
        Picasso.get()
            .load(mediatekaProgram?.channel?.logo)
            .noFade()
            .into(ivChannelLogo)
        btnBackList.requestFocus()
    }

    /**
     * Uses GONE, unlike setData's INVISIBLE, so the hidden content takes no layout space while
     * loading.
     */
    override fun showLoading() {
        setVisibilityContentViewsInfoTelecast(GONE)
        setVisibilityProgressDownload(VISIBLE)
    }

    companion object {
        private const val FOCUSED_ALPHA = 1.0f
        private const val UNFOCUSED_ALPHA = 0.8f
        private const val DEFAULT_ANIMATE_DURATION = 400L
        /**
         * Alpha of the text and lists in the gallery state; they stay slightly visible instead of
         * disappearing.
         */
        private const val CONTENT_HIDDEN_ALPHA = 0.1f
        private const val CONTENT_SHOWN_ALPHA = 1.0f
        private const val IMAGES_TRANSLATION_FACTOR = 1.05f
        private const val PROGRESS_BAR_VISIBLE_DURATION = 2000L
        private const val RESTORE_FOCUS_DELAY = 200L
        private const val MAX_SHORT_DESC_LINES = 4
    }
}
