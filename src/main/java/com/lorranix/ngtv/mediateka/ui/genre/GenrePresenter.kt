/*
 * Runs a two-level drawer: the parent list holds genre menu entries and the child list holds the
 * programs of the chosen genre. updateItems loads the genres by combining the genre list with a
 * watched-programs flag and putting fixed entries in front. downloadDataToChild loads the
 * programs, and skips the reload when the same genre already loaded without error. Drawer
 * callbacks set the interactor's current genre, open the child level, push a title, sort flag and
 * HD-filter flag to the header callback, and start the program load. lastGenre and
 * lastProgramError decide when a reload is needed, and onLevelOneOpened disposes the three running
 * subscriptions.
 */
package com.lorranix.ngtv.mediateka.ui.genre

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.share.PresenterListRelationshipMediateka
import com.lorranix.ngtv.mediateka.share.requestFocusOnSelectedOrFirst
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

@Suppress("DEPRECATION")
class GenrePresenter(
    private var interactor: MediatekaContract.MediatekaInteractor,
    private var extraDrawerListener: ExtraDrawerListener,
    private var schedulerProvider: SchedulerProvider,
    private var dialogManager: MediatekaContract.DialogManager,
    private var resourceProvider: ResourceProvider
) : PresenterListRelationshipMediateka<CatalogMenuItem, MediatekaProgram>() {

    private var genresDisposable: Disposable? = null
    private var lastGenreDisposable: Disposable? = null
    private var filterDisposable: Disposable? = null
    /**
     * The genre whose programs were last requested; downloadDataToChild compares it with the
     * current genre to skip a repeat load.
     */
    private var lastGenre: CatalogMenuItem? = null
    /**
     * Non-null after a failed program load, or after forceReloadPrograms, so the next
     * downloadDataToChild reloads even for an unchanged genre.
     */
    private var lastProgramError: Throwable? = null
    private var lastError: Throwable? = null
    /**
     * Never changed in this class, so every program load requests page 0.
     */
    private var page = 0
    private var genreSelected = false

    /**
     * Tells the listener to leave the drawer, then closes the child level.
     */
    private fun exitToTV() {
        extraDrawerListener.onExitRequested()
        child.close()
    }

    /**
     * Puts the loaded programs into the child and restores focus to the current genre in the
     * parent and the current program in the child. Focus is requested only on lists that report
     * themselves ready.
     */
    private fun handleSuccessLoadPrograms(listSeriesResponse: List<MediatekaProgram>?) {
        lastProgramError = null
        child?.showContent()
        child?.setData(listSeriesResponse)
        parent.selectorManager.focusedItem = interactor.getCurrentGenre()
        child.selectorManager.focusedItem = interactor.getProgram()
        parent.selectorManager.setState(2)
        child.selectorManager.setState(1)
        // The selection is cleared only after a successful load. After a failure it stays set for
        // the next onLevelTwoOpened.
        interactor.setSelectedProgram(null)
        parent.selectorManager.scrollToItem(interactor.getCurrentGenre())
        if (child.isReady) {
            child.requestFocusOnSelectedOrFirst(interactor.getProgram(), 200)
        }
        if (parent.isReady) {
            parent.requestFocusOnSelectedOrFirst(interactor.getCurrentGenre(), 200)
        }
    }

    /**
     * Loads the current genre's programs into the child. Example: genre A loads successfully and
     * is then chosen again, so this only moves focus in the child. If the first load failed, it
     * runs the full load again.
     */
    private fun downloadDataToChild() {
        // Восстановление плейлиста при обнаружении ошибки
        if (interactor.getCurrentGenre() == lastGenre && lastProgramError == null) {
            child.requestFocusOnSelectedOrFirst(interactor.getProgram())
            return
        }
        callback?.invoke(
                interactor.getCurrentGenre().title1(),
                null,
                null,
                interactor.getCurrentGenre().canSorted && interactor.getFilters().sortTypes.isNotEmpty(),
                interactor.getCurrentGenre().canFilterHd
        )
        // Recorded before the request, so a failed load still names this genre. The non-null
        // lastProgramError then forces the retry to load again.
        lastGenre = interactor.getCurrentGenre()
        child.showLoading()
        child.pagination?.resetPagination()
        // Disposes any earlier program request so that its late result cannot overwrite the list
        // for the newly chosen genre.
        lastGenreDisposable.disposeSafely()
        lastGenreDisposable = interactor
            .loadGenreSeries(interactor.getCurrentGenre(), page)
            .doFinally { child.showContent() }
            .subscribe(Consumer(::handleSuccessLoadPrograms), Consumer(::handleErrorLoadPrograms))

        // Subscribed only once; onLevelOneOpened nulls the field so that this runs again later.
        // Each emission reloads the current genre through forceReloadPrograms.
        if (filterDisposable == null) {
            filterDisposable = interactor.observeGenreChanges().subscribe(Consumer<Any> {
                forceReloadPrograms()
            })
        }
    }

    /**
     * Stores the error so that a retry gets past the same-genre shortcut. The dialog's first
     * button retries the load and the second closes the view.
     */
    private fun handleErrorLoadPrograms(e: Throwable) {
        lastProgramError = e
        child.showContent()
        dialogManager.showDialogError(e,
                resourceProvider.getString(R.string.Z1) to { downloadDataToChild() },
                resourceProvider.getString(R.string.V) to {
                    view?.close()
                }
        )
    }

    /**
     * Fills the parent with the built genre entries and marks the current genre as both active and
     * focused.
     */
    private fun handleSuccessLoadGenres(listSeriesResponse: List<CatalogMenuItem>) {
        lastError = null
        parent.showContent()
        parent.setData(listSeriesResponse)
        parent.selectorManager.setState(2)
        parent.selectorManager.activeItem = interactor.getCurrentGenre()
        parent.selectorManager.focusedItem = interactor.getCurrentGenre()
        if (parent.isReady) {
            parent.focusList()
            parent.requestFocusOnSelectedOrFirst(interactor.getCurrentGenre(), 200)
        }
    }

    /**
     * zip emits only when both the genre list and the watched flag succeed; a failure in either
     * goes to handleErrorLoadGenres. doOnSuccess fills the list before the optional success
     * callback runs.
     */
    private fun updateItems(success: (() -> Unit)? = null) {
        parent.showLoading()
        genresDisposable.disposeSafely()
        genresDisposable = Single
            .zip(
                interactor.getListGenre(),
                interactor.watchedRepository.getWatchedPrograms(),
                BiFunction { list: List<CatalogMenuItem>, watchedMe: Boolean -> buildGenreItems(list, watchedMe) })
            .observeOn(schedulerProvider.ioScheduler)
            .subscribeOn(schedulerProvider.mainScheduler)
            .doOnSuccess(::handleSuccessLoadGenres)
            .subscribe(Consumer { success?.invoke() }, Consumer(::handleErrorLoadGenres))
    }

    /**
     * Each insert at index 0 pushes the earlier ones down, so the order comes out reversed from
     * the calls. Example: [Drama, Comedy] with the flag true gives [BackToTV, WatchedMe, Divider,
     * Drama, Comedy].
     */
    private fun buildGenreItems(
        meItems: List<CatalogMenuItem>,
        addWatchedMeItem: Boolean): List<CatalogMenuItem> {
        val genres = meItems.toMutableList()
        genres.add(0, CatalogMenuItem.Divider)
        if (addWatchedMeItem) {
            genres.add(0, CatalogMenuItem.WatchedMe)
        }
        genres.add(0, CatalogMenuItem.BackToTV)
        return genres
    }

    /**
     * Records the error and offers a retry that rebuilds the whole genre list, or a button that
     * closes the view.
     */
    private fun handleErrorLoadGenres(e: Throwable) {
        lastError = e
        parent.showContent()
        dialogManager.showDialogError(e,
                resourceProvider.getString(R.string.Z1) to { updateItems() },
                resourceProvider.getString(R.string.V) to { view?.close() }
        )
    }

    /**
     * A non-null error defeats the same-genre shortcut in downloadDataToChild, so the current
     * genre is reloaded when the filters change.
     */
    private fun forceReloadPrograms() {
        lastProgramError = Exception()
        downloadDataToChild()
    }

    /**
     * Returns focus to the parent level, then updates the header with no title and the current
     * genre's sort and HD-filter flags.
     */
    override fun onChildDrawerClosed() {
        onSecondaryLevelClosed()
        callback?.invoke(
                null,
                true,
                1f,
                interactor.getCurrentGenre().canSorted && interactor.getFilters().sortTypes.isNotEmpty(),
                interactor.getCurrentGenre().canFilterHd
        )
    }

    /**
     * Dims the parent only when no child level is shown beside it.
     */
    override fun onParentCollapsed() {
        if (!child.isOpened) {
            parent.dim()
        }
    }

    /**
     * Cancels the genre, program and filter subscriptions. filterDisposable is also set to null
     * because disposing it leaves the field set, and downloadDataToChild subscribes only when the
     * field is null.
     */
    override fun onLevelOneOpened() {
        lastGenreDisposable.disposeSafely()
        genresDisposable.disposeSafely()
        filterDisposable.disposeSafely()
        filterDisposable = null
        view?.headerInteractor?.showNavMenuIcon()
        child?.close()
        contentDrawer?.close()
    }

    /**
     * Makes the next downloadDataToChild load again even if the genre is unchanged.
     */
    fun clearLastGenre() {
        lastGenre = null
    }

    /**
     * Shows the back icon, dims the parent and reloads the genres.
     */
    override fun onLevelTwoOpened() {
        view?.headerInteractor?.showNavBackIcon()
        parent.dim()
        updateItems()
        // A pending selected program is first removed from favorites. The programs then reload
        // whether the removal completes or fails.
        val removeObservable = interactor.getSelectedProgram()?.let {
            interactor
                .removeProgramFromFavorites(it)
                .subscribe(
                    Action { downloadDataToChild() },
                    Consumer { downloadDataToChild() }
                )
        }
        // With no pending program, the child loads at once.
        if (removeObservable == null) {
            interactor.setSelectedProgram(null)
            downloadDataToChild()
        }
    }

    override fun onSecondaryLevelShown() {
    }

    /**
     * BackToTV leaves the drawer. Any other entry becomes active and then follows the same path as
     * an expand.
     */
    override fun onItemSelected(
            itemAny: Any?, holder: ExpandableViewHolder<*>?, manager: SelectorManager<*>?) {
        val item = itemAny as CatalogMenuItem?
        when (item) {
            is CatalogMenuItem.BackToTV -> exitToTV()
            else -> {
                manager?.activateItem(item, holder)
                parent.showAllContent()
                onItemExpand(item, holder, manager)
            }
        }
    }

    /**
     * The key press makes the item active and focused, opens the child if needed and updates the
     * header with the holder's title. It then stores the genre and loads its programs.
     */
    override fun onItemKeyDown(
            itemAny: Any?,
            holder: ExpandableViewHolder<*>?,
            manager: SelectorManager<*>?) {
        val item = itemAny as CatalogMenuItem?
        val exit = item is CatalogMenuItem.BackToTV
        if (exit) exitToTV() else {
            parent.selectorManager.activeItem = item
            parent.selectorManager.focusedItem = item
            if (!child.isOpened) {
                child.open()
            }
            if (!exit) {
                var showFilter = false
                // A null item leaves showFilter false.
                item?.let {
                    showFilter = it.canSorted && interactor.getFilters().sortTypes.isNotEmpty()
                }
                callback?.invoke(
                        holder?.title,
                        null,
                        1.0f,
                        showFilter,
                        item?.canFilterHd
                )
                item?.let { interactor.setGenre(it) }
                downloadDataToChild()
            }
        }
    }

    /**
     * Opens and shows the child. For BackToTV it only moves focus to the current program. For any
     * other entry it stores the genre and loads it, and null items send false flags to the header.
     */
    override fun onItemExpand(
            itemAny: Any?,
            holder: ExpandableViewHolder<*>?,
            manager: SelectorManager<*>?) {
        val item = itemAny as CatalogMenuItem?
        if (!child.isOpened) {
            child.open()
        }
        parent.dim()
        child.showAllContent()
        when (item) {
            is CatalogMenuItem.BackToTV -> child.requestFocusOnSelectedOrFirst(
                    interactor.getProgram())
            else -> {
                parent.selectorManager.focusedItem = item
                parent.selectorManager.activeItem = item
                callback?.invoke(
                        item?.title1(),
                        null,
                        1.0f,
                        item?.let { it.canSorted && interactor.getFilters().sortTypes.isNotEmpty() }
                                ?: false,
                        item?.canFilterHd ?: false
                )
                item?.let { interactor.setGenre(it) }
                downloadDataToChild()
            }
        }
    }

    /**
     * Clears the active mark so that only the focus highlight shows, and dims the child while the
     * parent has focus.
     */
    override fun onItemFocusGained(
            itemAny: Any?, holder: ExpandableViewHolder<*>?, manager: SelectorManager<*>?) {
        val item = itemAny as CatalogMenuItem?
        genreSelected = interactor.getCurrentGenre() == item
        manager?.clearActiveItem()
        holder?.onFocused()
        parent.showAllContent()
        child.dim()
    }

    /**
     * Collapses the holder if it is still the manager's focused item; otherwise it only deselects
     * it.
     */
    override fun onItemFocusLost(itemAny: Any?, holder: ExpandableViewHolder<*>?,
            manager: SelectorManager<*>?) {
        val item = itemAny as CatalogMenuItem?
        if (item == manager?.focusedItem) {
            holder?.onCollapsed()
        } else {
            holder?.onDeselected()
        }
    }

    /**
     * Reopens the parent if needed and marks the current genre active. Outside touch mode the
     * selection is reset; in touch mode the list scrolls to that genre.
     */
    override fun onSecondaryLevelClosed() {
        genreSelected = true
        if (!parent.isOpened) {
            parent.open()
        }
        parent.showAllContent()
        child?.dim()
        if (!parent.isInTouchMode) {
            parent.selectorManager.activeItem = interactor.getCurrentGenre()
            parent.resetSelection()
        } else {
            parent.selectorManager.activeItem = interactor.getCurrentGenre()
            parent.selectorManager.scrollToItem(interactor.getCurrentGenre())
        }
    }

    /**
     * Closing the third level also closes the child list.
     */
    override fun onTertiaryLevelClosed() {
        child?.close()
    }

    /**
     * Called by exitToTV when BackToTV is chosen.
     */
    interface ExtraDrawerListener {
        fun onExitRequested()
    }
}
