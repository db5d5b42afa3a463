/*
 * Drives the mediateka screen's two drawer levels: a genre list and a grid of programs for the
 * chosen genre. loadGenreList fetches genres together with a watched flag on the io scheduler and
 * fills the genre drawer on the main scheduler. Choosing a genre stores it in the interactor and
 * calls loadProgramByGenre, which also refreshes the genre button and the header's sort and filter
 * switches. After the first successful program load it subscribes to interactor genre changes so
 * the grid reloads for the current genre. Load failures show the drawer content again and open an
 * error dialog offering retry or close.
 */
package com.lorranix.ngtv.mediateka.ui.port

import android.content.Context
import android.view.View
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.android.ext.debounceFirst
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType
import com.lorranix.ngtv.mediateka.share.OnActionListItemAdapterListener
import com.lorranix.ngtv.mediateka.ui.programs.grid.ExpandableListGridDrawer
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager
import io.reactivex.disposables.Disposable

class MediatekaPresenterPort(
        private val interactor: MediatekaContract.MediatekaInteractor,
        private val channelMenuInteractor: ChannelMenuInteractor,
        private val schedulerProvider: SchedulerProvider,
        resourceProvider: ResourceProvider,
        private val dialogManager: MediatekaContract.DialogManager,
        private val appStorage: AppStorage) : MediatekaHeaderPort.HeaderCallback {

    private var context: Context? = null
    private var view: MediatekaViewPort? = null

    private lateinit var genreListLevel: ExpandableListDrawer<CatalogMenuItem>
    private lateinit var programsListLevel: ExpandableListGridDrawer<MediatekaProgram>
    private lateinit var infoPaidContentView: InfoPaidContentViewNew

    private var genresDisposable: Disposable? = null
    private var programsDisposable: Disposable? = null
    private var programsUpdateSubscription: Disposable? = null

    /**
     * No-op defaults; closeAction is what the Close button of both error dialogs runs.
     */
    private var closeAction: () -> Unit = EmptyCloseAction
    private var openAction: () -> Unit = EmptyOpenAction
    /**
     * True only until the first genre-button update, which shows the default label; later updates
     * show the genre's own name.
     */
    private var defaultGenreText = true
    /**
     * Read once at construction; programPageSize goes with every genre series request.
     */
    private val programPageSize = resourceProvider.getInteger(R.integer.mediateka_program_page_size)
    private val genrePageSize = resourceProvider.getInteger(R.integer.mediateka_genre_page_size)

    private val genreActionListener = object : OnActionListItemAdapterListener<CatalogMenuItem>() {
        override fun onItemLongPressed(item: Any?, holder: ExpandableViewHolder<*>, manager: SelectorManager<*>) {
            // A tap on a genre (the list reports child clicks as long presses).
            item as CatalogMenuItem

            // The genre is stored in the interactor first, because the program retry and the
            // genre-change reload read it back through getCurrentGenre.
            interactor.setGenre(item)
            genreListLevel.selectorManager.setFocusedItem(item)
            genreListLevel.selectorManager.activateFocusedHolder()
            getMediatekaView()?.transitionToInitial()
            loadProgramByGenre(item)
        }

    }

    private val programActionListener = object : OnActionListItemAdapterListener<MediatekaProgram>() {
        override fun onItemLongPressed(item: Any?, holder: ExpandableViewHolder<*>, manager: SelectorManager<*>) {
            // The cast throws ClassCastException if the adapter reports any other item type.
            item as MediatekaProgram
            openProgram(item)
        }
    }

    /**
     * These header-callback properties ignore the flags until something assigns them;
     * loadProgramByGenre pushes new values on every subscription.
     */
    override var sortEnabled: (isEnabled: Boolean) -> Unit = IgnoreSortEnabled
    override var filterEnabled: (isEnabled: Boolean) -> Unit = IgnoreFilterEnabled

    /**
     * The current sort type is passed as a one-element preselection list; a picked result is
     * stored and focus returns to the view that opened the popup.
     */
    private val openSortPopupDebounceFirst = debounceFirst { view -> view as View
        val type = listOf(interactor.getFilters().sortType)
        MediatekaSortType.openPopupSortList(view, { result ->
            interactor.setSortType(result)
            view.requestFocus()
        }, interactor.getFilters().sortTypes, type)
    }

    /**
     * Retry forces a fresh genre fetch and keeps the original success callback; the button labels
     * fall back to English text when no context is attached.
     */
    private fun handleErrorLoadGenres(error: Throwable, success: () -> Unit) {
        genreListLevel.showContent()
        dialogManager.showDialogError(
                error,
                (context?.getString(R.string.retry) ?: "Retry") to { loadGenreList(true, success) },
                (context?.getString(R.string.close) ?: "Close") to { closeAction() })
    }

    /**
     * Retry reloads whichever genre the interactor holds at the moment Retry is pressed, not
     * necessarily the one that failed.
     */
    private fun handleErrorLoadProgram(error: Throwable) {
        programsListLevel.showContent()
        dialogManager.showDialogError(
                error,
                (context?.getString(R.string.retry) ?: "Retry") to { loadProgramByGenre(interactor.getCurrentGenre()) },
                (context?.getString(R.string.close) ?: "Close") to { closeAction() })
    }

    private fun loadGenreList(forceUpdate: Boolean, success: (() -> Unit)?) {

        // The previous genre subscription is disposed first, so only the latest request feeds the
        // list.
        genresDisposable.disposeSafely()
        // A null success callback becomes an empty lambda, so the retry path can always pass one
        // on.
        val errorFunction = { error: Throwable ->
            this.handleErrorLoadGenres(error, success ?: {})
        }

        // Loading shows at subscription, the genres are zipped with the watched flag, and the work
        // is subscribed on io with results delivered on main.
        genresDisposable = interactor.getListGenre(forceUpdate)
                .subscribeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe { genreListLevel.showLoading() }
                .zipWith(interactor.watchedRepository.getWatchedPrograms(), { genres, showWatchedMeItems ->
                    // the "watched" entry and a divider go on top of the genres
                    if (showWatchedMeItems) {
                        // The genres are copied, then Divider and WatchedMe are each inserted at
                        // index 0 in that order: genres [A, B] become [WatchedMe, Divider, A, B].
                        val mutableGenres = genres.toMutableList()
                        mutableGenres.add(0, CatalogMenuItem.Divider)
                        mutableGenres.add(0, CatalogMenuItem.WatchedMe)
                        return@zipWith mutableGenres
                    }
                    return@zipWith genres
                })
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({
                    // The drawer is filled before success runs, so the callback sees the loaded
                    // genres.
                    onLoadGenreSuccess(it)
                    success?.invoke()
                }, errorFunction)
    }

    private fun loadProgramByGenre(item: CatalogMenuItem) {

        programsDisposable.disposeSafely()

        val errorFunction = { error: Throwable ->
            this.handleErrorLoadProgram(error)
        }
        val successFunction = { result: List<MediatekaProgram> ->
            onLoadProgramSuccess(result)
        }
        // Three doOnSubscribe steps run at subscription: show loading, update the genre button,
        // then set the header switches.
        programsDisposable = interactor.loadGenreSeries(item, programPageSize)
                .doOnSubscribe { programsListLevel.showLoading() }
                .doOnSubscribe { updateGenreButton(item) }
                .doOnSubscribe {
                    // Sort is enabled only if the genre allows sorting and the filters offer at
                    // least one sort type; canSorted true with empty sortTypes still disables it.
                    sortEnabled.invoke(item.canSorted && interactor.getFilters().sortTypes.isNotEmpty())
                    filterEnabled.invoke(item.canFilterHd)
                }
                .subscribe(successFunction, errorFunction)
    }

    private fun onLoadGenreSuccess(it: List<Any?>) {
        genreListLevel.showContent()
        genreListLevel.setData(it)
    }

    private fun onLoadProgramSuccess(it: List<MediatekaProgram>?) {
        programsListLevel.showContent()
        programsListLevel.setData(it)

        // The scroll target is the interactor's current program if the new list has an equal item,
        // otherwise the first item; for an empty list it is null.
        val itemToScroll = interactor.getProgram()
                ?.let { current -> it?.find { current == it } }
                ?: it?.firstOrNull()

        programsListLevel.scrollToItem(itemToScroll, false)
        // The subscription is created only while null, so repeated loads keep a single
        // genre-change subscription; each change reloads the current genre.
        if (programsUpdateSubscription == null) programsUpdateSubscription = interactor.observeGenreChanges()
                .subscribe { loadProgramByGenre(interactor.getCurrentGenre()) }

        // A selected program then overrides the scroll position with its rootProgram.
        interactor.getSelectedProgram()
                ?.let { programsListLevel.scrollToItem(it.rootProgram, false) }

    }

    private fun updateGenreButton(genre: CatalogMenuItem) {
        // On the first call the button shows genre_button_default for any genre. Later calls use
        // nameId1 if it is set, otherwise title1, and leave the text unchanged when both are null.
        if (defaultGenreText) view?.setTextButtonGenre(R.string.genre_button_default)
        else {
            val id = genre.nameId1()
            if (id != null) view?.setTextButtonGenre(id)
            else genre.title1()?.let { view?.setTextButtonGenre(it) }
        }
        defaultGenreText = false
    }

    fun getCloseAction() = closeAction

    fun getMediatekaView() = view

    fun openProgram(program: MediatekaProgram) {
        view?.showProgram(program)
    }

    override fun onSortClick(view: View) {
        openSortPopupDebounceFirst(view)
    }

    /**
     * Only stores the HD-only flag in the interactor's filters; no reload starts here.
     */
    override fun onHdOnlyChanged(value: Boolean) {
        interactor.getFilters().setOnlyHd(value)
    }

}
