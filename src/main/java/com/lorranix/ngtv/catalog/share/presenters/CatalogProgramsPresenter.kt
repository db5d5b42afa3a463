/*
 * Drives a program catalog screen. It loads either a grouped sublist view for all categories or
 * one category's program list through the interactor, and puts the results into adapters that are
 * reused across loads. It also builds the genre list from the category's genre ids and the
 * interactor's menu indices. bindView attaches the view, installs the listeners and subscribes to
 * the interactor's streams, so category changes call showByCategory and state changes call update.
 * Each load stores a retryAction, which update and the error dialogs' retry button run again.
 * detachView disposes the subscriptions and the pagination requests.
 */
package com.lorranix.ngtv.catalog.share.presenters

import android.view.View
import androidx.navigation.NavDirections
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter
import com.lorranix.ngtv.catalog.adapters.CatalogGenreAdapter
import com.lorranix.ngtv.catalog.adapters.CatalogProgramAdapter
import com.lorranix.ngtv.catalog.adapters.ExtendedActionListener
import com.lorranix.ngtv.catalog.adapters.SubListProgramAdapter
import com.lorranix.ngtv.catalog.data.CatalogGenreItem
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.fragments.ProgramsCatalogFragmentDirections
import com.lorranix.ngtv.catalog.sublist.PaginationByCategory
import com.lorranix.ngtv.catalog.sublist.PaginationSubList
import com.lorranix.ngtv.catalog.sublist.SubListData
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView
import com.lorranix.ngtv.catalog.views.HeaderCatalogView
import com.lorranix.ngtv.catalog.views.ProgramsCatalogView
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView
import io.reactivex.disposables.Disposable

/**
 * actionsListener stays null until setActionsListener is called, so every callback routed through
 * it does nothing before then.
 */
class CatalogProgramsPresenter(
        private val interactor: CatalogInteractor,
        private val schedulerProvider: SchedulerProvider,
        private val errorDialogManager: MediatekaContract.DialogManager,
        private val resourceProvider: ResourceProvider,
        private val authConfig: AuthConfig
) : Presenter<ProgramsCatalogView>() {

    /**
     * A new instance is created on every successful sublist load, so detachView cancels requests
     * only on the latest one.
     */
    private var paginationSubList: PaginationSubList? = null

    /**
     * causeDisposable holds the state-stream subscription, menuDisposable the category-change
     * subscription and loadDisposable the current load; each load disposes the previous
     * loadDisposable first, so a slower earlier request cannot overwrite newer results.
     */
    private var causeDisposable: Disposable? = null
    private var menuDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null

    /**
     * Holds the most recent load failure, or null after a success; getLastError exposes it and
     * setLastError keeps it in step with onErrorCleared.
     */
    private var lastError: Throwable? = null

    private var actionsListener: ActionsListener? = null
    private val programAdapter: CatalogProgramAdapter by lazy { CatalogProgramAdapter(1) }
    private val genreAdapter: CatalogGenreAdapter by lazy { CatalogGenreAdapter() }
    /**
     * Being lazy, this is built after construction has finished, so actionCategoryListener,
     * declared below, is already initialised when it is passed in.
     */
    private val subListAdapter: SubListProgramAdapter by lazy { SubListProgramAdapter(actionCategoryListener) }

    /**
     * Created once per presenter; handleSuccessProgram gives it a new adapter and category on
     * every successful category load.
     */
    private val paginationByCategory = PaginationByCategory(interactor, schedulerProvider)

    /**
     * Starts as a no-op, so a retry or an update before any load does nothing.
     */
    private var retryAction: () -> Unit = {}

    /**
     * Shared by the single-category list and the sublists, so both handle clicks the same way.
     */
    private val actionCategoryListener = object : ExtendedActionListener<CatalogMenuItem> {
        override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, item: CatalogProgramItem) {
            if (item is CatalogProgramItem.More) {
                actionsListener?.onCategorySelected(item.menuItem)
            } else {
                // Paid items outside the B2C configuration open the film paid-content info screen.
                // Otherwise the item is cached and made current before navigating, because the
                // detail destination receives only its hashCode and handleSuccessProgram later
                // reads currentProgram to restore the expanded item.
                if (item.showTariffs() && !authConfig.isOmegaB2c) {
                    actionsListener?.navigate(
                            ProgramsCatalogFragmentDirections.actionProgramsToInfoPaidContentB2b(InfoPaidContentB2bView.ContentType.FILM))
                } else {
                    interactor.cacheProgram(item)
                    interactor.currentProgram = item
                    actionsListener?.navigate(ProgramsCatalogFragmentDirections.actionProgramsToDetail(item.hashCode()))
                }
            }
        }

        // Hands focus to the header's search button, if both the view and the button exist.
        override fun onFocusGained() {
            view?.header?.searchButton?.requestFocus()
        }

        // Records the sublist and item before handling the click, so that handleSuccessSublist can
        // expand them again on the next sublist load.
        override fun onItemClick(viewHolder: CatalogBaseViewHolder<*>, item: CatalogProgramItem, subListData: SubListData?) {
            interactor.setFocusedProgramSublist(subListData, item)
            onItemClicked(viewHolder, item)
        }

        override fun onSubItemSelected(category: CatalogMenuItem, subListData: SubListData?) {
            actionsListener?.onCategorySelected(category)
            interactor.setFocusedProgramSublist(subListData)
        }
    }

    private val actionGenreListener = object : BaseCatalogRecyclerView.ActionListener<CatalogGenreItem> {
        override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, genre: CatalogGenreItem) {
            actionsListener?.selectGenre(genre)
        }
    }
    /**
     * Installed on both the header and the action popup. Some callbacks map to differently named
     * listener methods: the header menu calls onPlay, the only-available filter calls
     * showAccountPopup and the HD filter calls showHelpPopup.
     */
    private val headerCallback = object : HeaderCatalogView.Callback {
        override fun onSearchClick(viewAnchor: View) {
            actionsListener?.navigate(ProgramsCatalogFragmentDirections.actionProgramsOnly())
        }

        override fun onSortClick(viewAnchor: View) {
            actionsListener?.showSortPopup(viewAnchor)
        }

        override fun onHeaderMenuClick(viewAnchor: View) {
            actionsListener?.onPlay()
        }

        override fun onFilterClick(viewAnchor: View) {
            actionsListener?.showFilterPopup(viewAnchor)
        }

        override fun onFilterOnlyAvailableClick(viewAnchor: View) {
            actionsListener?.showAccountPopup(viewAnchor)
        }

        override fun onFilterHdClick(viewAnchor: View) {
            actionsListener?.showHelpPopup(viewAnchor)
        }
    }

    /**
     * showContent replaces the loading state before the dialog opens. Retry runs the stored
     * retryAction, while back calls onRetry except for search categories, where it only closes.
     */
    private fun handleErrorProgram(throwable: Throwable, category: CatalogMenuItem) {
        setLastError(throwable)
        view?.showContent()
        errorDialogManager.showDialogError(throwable,
                resourceProvider.getString(R.string.retry) to { retryAction.invoke() },
                resourceProvider.getString(R.string.back) to {
                    if (category !is CatalogMenuItem.SearchCategory) {
                        actionsListener?.onRetry()
                    }
                })
    }

    /**
     * The error is recorded at once, but the dialog opens 500 ms later through the view's handler;
     * if no view is attached, no dialog is shown.
     */
    private fun handleErrorSublist(throwable: Throwable) {
        setLastError(throwable)
        view?.postDelayed({ showSublistError(throwable) }, 500L)
    }

    private fun showSublistError(throwable: Throwable) {
        errorDialogManager.showDialogError(throwable,
                resourceProvider.getString(R.string.retry) to { retryAction.invoke() },
                resourceProvider.getString(R.string.back) to { actionsListener?.onRetry() })
    }

    /**
     * Items are set before the adapter is handed to pagination and before the expanded item is
     * restored from currentProgram, and showCategory receives both before setCategory is called.
     */
    private fun handleSuccessProgram(category: CatalogMenuItem, programs: List<CatalogProgramItem>) {
        setLastError(null)

        view?.showContent()
        programAdapter.setItems(programs)

        paginationByCategory.setAdapter(programAdapter)

        programAdapter.setExpandedItem(interactor.currentProgram?.root())

        view?.showCategory(category, programAdapter, paginationByCategory)
        paginationByCategory.setCategory(category)

        // Genre ids on the category are resolved through the interactor and ids it cannot find are
        // dropped; a null genres list passes null on, which leaves the genre list empty.
        val genres = category.genres?.mapNotNull { interactor.findGenre(it as Int) }?.sortedWith(CatalogGenreItem.comparator)
        applyGenres(genres, interactor.getMenuIndices())
    }

    private fun handleSuccessSublist(subListData: List<SubListData>) {
        setLastError(null)

        view?.showContent()
        subListAdapter.setItems(subListData)
        // getFocusedSublist pairs a sublist with a program: the first value picks the expanded
        // sublist, and the second value's root is expanded inside that sublist's own adapter.
        subListAdapter.setExpandedItem(interactor.getFocusedSublist()?.first)
        ((subListAdapter.getExpandedItem() as? SubListData)?.adapter as CatalogBaseAdapter<CatalogProgramItem>?)?.setExpandedItem(interactor.getFocusedSublist()?.second?.root())

        paginationSubList = PaginationSubList(interactor, schedulerProvider).apply { setAdapter(subListAdapter) }
        view?.showSubList(subListAdapter, paginationSubList!!)

        // The all-categories view has no genre list of its own, so the genre adapter is given
        // null.
        applyGenres(null, interactor.getMenuIndices())
    }

    /**
     * onErrorCleared fires only when an error is followed by a success; a second success in a row,
     * or a new error, does not fire it.
     */
    private fun setLastError(value: Throwable?) {
        if (lastError != null && value == null) {
            actionsListener?.onErrorCleared()
        }
        lastError = value
    }

    // Selected genres are moved to the top; when any are selected, "All" and a divider are prepended.
    private fun applyGenres(genres: List<CatalogGenreItem>?, selectedGenres: IntArray?) {
        // Selection and items are reset every time, so genres from a previous category never carry
        // over.
        genreAdapter.clearItems()
        genreAdapter.clearSelection()
        val list = genres?.toMutableList()
        // Each selected genre found in the list moves to the front, so the last one processed ends
        // up first. For example, list [A, B, C] with selected [C, A] becomes [C, A, B] and then
        // [A, C, B].
        selectedGenres?.map { interactor.findGenre(it) }?.filterNotNull()?.forEach {
            if (list != null && list.contains(it)) {
                list.add(0, list.removeAt(list.indexOf(it)))
                genreAdapter.selectItem(it)
            }
        }
        // All and the divider are prepended whenever the index array is non-empty, even if none of
        // its genres was in the list; the earlier example becomes [All, Divider, A, C, B].
        if (selectedGenres != null && selectedGenres.isNotEmpty()) {
            list?.add(0, CatalogGenreItem.Divider)
            list?.add(0, CatalogGenreItem.All)
        }
        genreAdapter.setItems(list)

        view?.setGenreAdapter(genreAdapter)
    }

    fun getLastError(): Throwable? {
        return lastError
    }

    /**
     * Has the same effect as the header menu click: both call onPlay.
     */
    fun notifyDataChanged() {
        actionsListener?.onPlay()
    }

    fun setActionsListener(listener: ActionsListener?) {
        actionsListener = listener
    }

    /**
     * The genre list is cleared as soon as loading starts, and again when the result arrives,
     * through handleSuccessSublist.
     */
    fun showAll() {
        retryAction = this::showAll
        view?.showLoading()
        loadDisposable?.also { it.disposeSafely() }
        loadDisposable = interactor.loadMenu()
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe(this::handleSuccessSublist, this::handleErrorSublist)
        applyGenres(null, interactor.getMenuIndices())
    }

    /**
     * Header and popup are bound before the branch, so AllSublist binds them too; showAll then
     * replaces this retryAction with itself.
     */
    fun showByCategory(category: CatalogMenuItem) {
        retryAction = { showByCategory(category) }
        view?.header?.bind(category, interactor)
        view?.actionPopup?.bind(category, interactor)
        if (category is CatalogMenuItem.AllSublist) {
            return showAll()
        }
        loadDisposable?.also { it.disposeSafely() }
        loadDisposable = interactor.loadSubcategories(category)
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe { view?.showLoading() }
                .doOnSuccess { programs -> handleSuccessProgram(category, programs) }
                .doOnError { t -> handleErrorProgram(t, category) }
                .subscribe({ }, {})
    }

    /**
     * Filter, sort, genre and list causes run the last load again; any other cause only sets
     * requestFocusCause, which is assigned after the reload starts.
     */
    fun update(causeUpdate: CatalogInteractor.CauseUpdate) {
        when (causeUpdate) {
            CatalogInteractor.CauseUpdate.GENRE,
            CatalogInteractor.CauseUpdate.SORT,
            CatalogInteractor.CauseUpdate.UPDATE_LIST,
            CatalogInteractor.CauseUpdate.FILTER_HD,
            CatalogInteractor.CauseUpdate.FILTER_AVAILABLE,
            CatalogInteractor.CauseUpdate.FILTER -> {
                retryAction.invoke()
            }
            else -> {
            }
        }
        view?.requestFocusCause = causeUpdate
    }

    override fun detachView() {
        super.detachView()
        loadDisposable?.also { it.disposeSafely() }
        causeDisposable.disposeSafely()
        menuDisposable.disposeSafely()
        // Each pagination object is stopped so that no page result arrives after detach.
        paginationSubList?.cancelRequests()
        paginationByCategory.disposeRequests()
        view?.clearAdapters()
    }

    /**
     * attachView runs first so that view is set before the listeners are installed. The state
     * stream is subscribed with no scheduler, so update runs on whatever thread emits.
     */
    fun bindView(v: ProgramsCatalogView) {
        super.attachView(v)
        v.setActionCategoryListener(actionCategoryListener)
        v.setActionGenreListener(actionGenreListener)
        v.header?.headerCallback = headerCallback
        v.actionPopup?.headerCallback = headerCallback
        causeDisposable?.also { it.disposeSafely() }
        causeDisposable = interactor.stateStream.subscribe(this::update)
        menuDisposable = interactor.categoryChanges
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe(this::showByCategory)
    }

    /**
     * Implemented by the host screen, which performs navigation, shows popups and reacts to
     * category, genre and error-state changes.
     */
    interface ActionsListener {
        fun navigate(directions: NavDirections)

        fun showSortPopup(viewAnchor: View)

        fun onRetry()

        fun showFilterPopup(viewAnchor: View)

        fun onPlay()

        fun showAccountPopup(viewAnchor: View)

        fun showHelpPopup(viewAnchor: View)

        fun onCategorySelected(category: CatalogMenuItem)

        fun selectGenre(genre: CatalogGenreItem)

        fun onErrorCleared()
    }
}
