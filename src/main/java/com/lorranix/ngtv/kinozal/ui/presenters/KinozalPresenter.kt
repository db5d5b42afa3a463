/*
 * Connects the Kinozal screen's child presenters so that actions in one pane drive another.
 * Left-menu picks load content by category, content and filmography picks reload the detail pane,
 * and genre taps toggle filters through the interactor. Close requests from the detail, left-menu
 * and content-list presenters all end in the one replaceable closeAction. Show and hide events
 * flow through observers: filmography reports to detail, and detail and search both report to the
 * content list. All wiring runs in init, so the child presenters must already be built when passed
 * in.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.analytics.KinozalCategoryEvent
import com.lorranix.ngtv.kinozal.analytics.KinozalGenreEvent
import com.lorranix.ngtv.kinozal.analytics.UtilAnalytics
import com.lorranix.ngtv.kinozal.data.model.Genre
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.kinozal.ui.views.KinozalView
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import timber.log.Timber

class KinozalPresenter(
    val interactor: KinozalInteractor,
    leftMenuPresenter: KinozalLeftMenuPresenter,
    contentListPresenter: KinozalProgramsPresenter,
    detailProgramPresenter: KinozalDetailProgramPresenter,
    filmographyPresenter: KinozalFilmographyPresenter,
    private val kinozalSearchPresenter: KinozalSearchPresenter,
    private val schedulerProvider: SchedulerProvider,
    private val appStorage: AppStorage,
    val eventTracker: EventTracker,
    val utilAnalytics: UtilAnalytics,
    private val dialogManager: MediatekaContract.DialogManager,
    private val resourceProvider: ResourceProvider,

) : Presenter<KinozalView>(), Openable {

    val leftMenuPresenter = leftMenuPresenter
    val contentListPresenter = contentListPresenter
    val detailProgramPresenter = detailProgramPresenter
    val filmographyPresenter = filmographyPresenter
    /**
     * Read from the detail presenter on every access rather than stored here.
     */
    val channelsInteractor: ChannelsContract.Interactor get() = detailProgramPresenter.channelInteractor

    /**
     * Stays null until attachView; every use below is null-safe, so events arriving with no view
     * are dropped.
     */
    var view: KinozalView? = null

    private var stateListener: Openable.OnStateChangedListener? = null

    init {

        // Highlights the picked category first, then branches. All and BackToTV are matched by
        // equality, while ResumeWatching is matched by type, so any instance of it just closes.
        // Any other item resets the interactor's filters for that item, logs its title and loads
        // its content.
        leftMenuPresenter.actionListener = (object : SimpleRecyclerView.ActionListener<CatalogMenuItem> {
            override fun onItemAction(view: SimpleViewHolder<CatalogMenuItem>, item: CatalogMenuItem) {
                this@KinozalPresenter.view?.selectCategory(item)
                when {
                    item == CatalogMenuItem.All -> contentListPresenter.showAll()
                    item == CatalogMenuItem.BackToTV -> returnToTv()
                    item is CatalogMenuItem.ResumeWatching -> {
                        closeAction()
                    }
                    else -> {
                        interactor.resetFilters(item)
                        eventTracker.trackEvent(
                            KinozalCategoryEvent(
                                utilAnalytics.menuItemTitle(item.menuId)
                            )
                        )
                        contentListPresenter.showByGenre(item)
                    }
                }
            }
        })

        // When the content list reports a category action, the left menu is selected as well, so
        // both panes show the same category.
        contentListPresenter.categoryActionListener = (object : ExtendedActionListener<CatalogMenuItem> {
            override fun onItemAction(view: SimpleViewHolder<CatalogProgramItem>, item: CatalogProgramItem) {
                detailProgramPresenter.reloadDetail(item.id1())
            }

            override fun onAction(item: CatalogMenuItem) {
                contentListPresenter.showByGenre(item)
                leftMenuPresenter.selectItem(item)
            }
        })

        contentListPresenter.genreActionListener = (object : SimpleRecyclerView.ActionListener<Genre> {
            override fun onItemAction(view: SimpleViewHolder<Genre>, genre: Genre) {
                // A null selection counts as disabled. Example: with ids [3, 5] selected, tapping
                // genre 5 gives true, so no event is logged and updateGenre(genre, false) turns it
                // off.
                val isGenreEnabled = interactor.getSelectedGenreIds()?.contains(genre.id) ?: false

                // The analytics event is sent only when a genre is being switched on.
                if (!isGenreEnabled) {
                    eventTracker.trackEvent(KinozalGenreEvent(utilAnalytics.genreTitle(genre.id)))
                }

                interactor.updateGenre(genre, !isGenreEnabled)
            }
        })

        // These lambdas read closeAction when they run, not when they are assigned, so replacing
        // closeAction later still takes effect.
        detailProgramPresenter.actionCloseAll = { closeAction() }
        leftMenuPresenter.actionCloseAll = { closeAction() }
        contentListPresenter.closeAllAction = { closeAction() }

        detailProgramPresenter.actionFilmographybyPerson = { person -> filmographyPresenter.show(person) }

        filmographyPresenter.actionListener = (object : SimpleRecyclerView.ActionListener<VideoItem> {
            override fun onItemAction(view: SimpleViewHolder<VideoItem>, item: VideoItem) {
                detailProgramPresenter.reloadDetail(item.id)
            }
        })

        // Filmography show and hide events reach the detail pane, and both detail and search
        // events reach the content list.
        filmographyPresenter.addObserver(detailProgramPresenter.observer)
        detailProgramPresenter.addObserver(contentListPresenter.getObserver())
        kinozalSearchPresenter.addObserver(contentListPresenter.getObserver())
        contentListPresenter.searchAction = {
            kinozalSearchPresenter.show()
        }
        // The lambda does not read the query text; it switches the content list to the
        // repository's searchCategory and notifies interactor listeners with it.
        kinozalSearchPresenter.setQueryListener {
            contentListPresenter.showByGenre(interactor.repository.searchCategory)
            interactor.notifyListeners(interactor.repository.searchCategory)
        }
        contentListPresenter.returnToLeftAction = {
            leftMenuPresenter.hideView()
        }
        // The detail pane gets its category title by asking the content list for the header text.
        detailProgramPresenter.currentCategoryName = {
            contentListPresenter.getHeaderText()
        }

        interactor.addListener {
            view?.updateControls(it)
        }
    }

    /**
     * Defaults to a no-op. close(), runCloseAction(), returnToTv and the child presenters' close
     * requests all call it, so assigning it defines what closing does.
     */
    var closeAction: () -> Unit = {}
    private var openAction: () -> Unit = {}


    override fun attachView(view: KinozalView?) {
        this.view = view
    }

    fun resetState() {}


    override fun close() {
        closeAction()
    }

    override fun open() {
        openAction()
    }

    fun runCloseAction() {
        closeAction()
    }

    fun returnToTv() {
        // For a FilmItem channel the close waits on the dialog manager's negative-click stream. On
        // completion it closes and then resets the channels interactor; on error it logs, and an
        // IllegalStateException also closes. Any other channel closes at once.
        if (channelsInteractor.currentChannel is FilmItem) {

            dialogManager
                .observeNegativeClick()
                .doOnComplete {
                    closeAction()

                    channelsInteractor.reset()
                }
                .doOnError {
                    Timber.e("dialog error $it")
                }
                .doOnError {
                    if (it is IllegalStateException) {
                        closeAction()
                    }
                }
                .subscribe({

                }, {

                })
        } else {
            closeAction()
        }
    }

    override fun isOpen(): Boolean {
        // With no view attached this reports closed.
        return view?.isVisible ?: false
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        // The listener is stored even with no view, but it reaches a view only if one is already
        // attached.
        stateListener = onStateChangedListener

        view?.setOnStageChangedListener(stateListener)
    }

    fun reportFilters(pair: Pair<List<*>, List<*>>) {
        // The first list is taken as menu items and the second as genres; the casts are unchecked,
        // so element types are not verified here.
        utilAnalytics.setMenuItemsAndGenres(pair.first as List<CatalogMenuItem>, pair.second as List<Genre>)
    }

}
