/*
 * Drives the Kinozal programs screen: it loads either the full sub-list or a single category
 * through the interactor, fills the adapters and paginations, and passes them to the attached
 * view, showing an error dialog when a load fails. Each load stores itself in lastAction. update()
 * replays that action when the interactor's item stream, subscribed in bind(), reports a genre,
 * sort, filter or list change. The header's filter and sort buttons open popup lists built on
 * FilterView, and each choice is written to the interactor. Every view call is null-safe, so the
 * view must be attached first or calls silently do nothing.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.kinozal.data.model.AgeLimit
import com.lorranix.ngtv.kinozal.data.model.Country
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.data.model.Genre
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.kinozal.data.model.YearsPeriod
import com.lorranix.ngtv.kinozal.data.model.toFilters
import com.lorranix.ngtv.kinozal.data.service.CauseUpdate
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.ui.adapters.KinozalGenreAdapter
import com.lorranix.ngtv.kinozal.ui.adapters.KinozalProgramAdapter
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.adapters.SubListProgramAdapter
import com.lorranix.ngtv.kinozal.ui.paginations.PaginationByGenre
import com.lorranix.ngtv.kinozal.ui.paginations.PaginationSubList
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.kinozal.ui.views.ContentHeaderKinozal
import com.lorranix.ngtv.kinozal.ui.views.KinozalProgramsView
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView
import com.lorranix.ngtv.kinozal.ui.views.ViewHelper
import com.lorranix.ngtv.mediateka.MediatekaContract
import io.reactivex.disposables.Disposable

class KinozalProgramsPresenter(
    private val interactor: KinozalInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val errorDialogManager: MediatekaContract.DialogManager,
    private val resourceProvider: ResourceProvider,
) : Presenter<KinozalProgramsView>() {

    /**
     * Set only by attachView; bind() does not assign it.
     */
    private var view: KinozalProgramsView? = null

    /**
     * Receives the category and item events that categoryListener forwards from the sub-list
     * adapter.
     */
    var categoryActionListener: ExtendedActionListener<CatalogMenuItem>? = null

    var genreActionListener: SimpleRecyclerView.ActionListener<Genre>? = null

    var closeAllAction: () -> Unit = {}

    var searchAction: () -> Unit = {}

    private var loadDisposable: Disposable? = null

    var returnToLeftAction: () -> Unit = {}

    /**
     * A single instance reused by every showByGenre call; its data is replaced on each successful
     * load.
     */
    private val programAdapter = KinozalProgramAdapter(1)

    private val genreAdapter = KinozalGenreAdapter()

    /**
     * Created once, then pointed at programAdapter and the current category after each successful
     * category load.
     */
    private var genrePagination: PaginationByGenre = PaginationByGenre(interactor, schedulerProvider)

    /**
     * Routes taps from the sub-list. A More tile is turned into onAction with its menu item, so it
     * opens that category instead of being handled as a program.
     */
    private val categoryListener = object : ExtendedActionListener<CatalogMenuItem> {
        override fun onItemAction(viewHolder: SimpleViewHolder<CatalogProgramItem>, t: CatalogProgramItem) {
            if (t is CatalogProgramItem.More) {
                categoryActionListener?.onAction(t.menuItem)
                return
            }

            categoryActionListener?.onItemAction(viewHolder, t)
        }

        override fun onAction(t: CatalogMenuItem) {
            categoryActionListener?.onAction(t)
        }

        fun onTopReached() {
            view?.header?.searchButton?.requestFocus()
        }

    }

    private val genreListener = object : SimpleRecyclerView.ActionListener<Genre> {
        override fun onItemAction(viewHolder: SimpleViewHolder<Genre>, genre: Genre) {
            genreActionListener?.onItemAction(viewHolder, genre)
        }
    }

    /**
     * Shares categoryListener, so More tiles and program taps from the sub-list take the same
     * route as other category events.
     */
    private val subListAdapter = SubListProgramAdapter(categoryListener)

    private var subListPagination: PaginationSubList? = null

    init {
        // Registered once at construction; events that arrive before a view is attached are
        // dropped.
        interactor.addListener {
            view?.updateHeaderButtons(it)
        }
    }

    private var bindDisposable: Disposable? = null

    /**
     * Starts as a no-op, so update() reloads nothing until showAll or showByGenre has run at least
     * once.
     */
    private var lastAction: (() -> Unit) = {}

    /**
     * Resets the adapter, then moves each selected genre that resolves through getGenre and is in
     * the list to the front and marks it selected. With genres [A,B,C] and selected ids for C then
     * B, the list becomes [C,A,B], then [B,C,A], and finally [All,B,C,A]. When genres is null, no
     * genre is moved or selected and the adapter receives null.
     */
    private fun setGenres(genres: List<Genre>?, selectedGenres: IntArray?) {
        genreAdapter.clearData()
        genreAdapter.clearSelection()

        val checkedGenres = genres?.toMutableList()

        // selected genres are moved to the top of the list
        selectedGenres?.map { interactor.getGenre(it) }?.filterNotNull()?.forEach {
            if (checkedGenres?.contains(it) == true) {
                checkedGenres.add(0, checkedGenres.removeAt(checkedGenres.indexOf(it)))
                genreAdapter.addSelectedItem(it)
            }
        }

        // Genre.All is added whenever any selected id was passed, even if none of them matched a
        // genre in the list.
        if (selectedGenres?.isNotEmpty() == true && checkedGenres != null)
            checkedGenres.add(0, Genre.All)

        genreAdapter.setData(checkedGenres)
        view?.setGenreAdapter(genreAdapter)
    }

    /**
     * Uses the string resource when nameId is set, otherwise the title, and falls back to "All"
     * when the title is null.
     */
    private fun setCategoryTitle(category: CatalogMenuItem) {
        category.nameId?.let {
            view?.header?.setTitleResource(it)
        } ?: view?.header?.setHeaderText(
            category.title ?: "All"
        )
    }

    /**
     * Uses the interactor's filters when none are passed, and returns without showing anything if
     * no view context is available. Choosing a header row opens a nested popup with that header's
     * sub-filters and closes the current one. Choosing a leaf row is applied by its type, and any
     * other type just refreshes the interactor.
     */
    fun openFilterView(viewAnchor: View? = null, filters: List<Filter<Any>>? = null) {
        val f = filters ?: interactor.buildFilters()
        val context = view?.context ?: return

        val filterView = FilterView(context)
        filterView.adapter.setData(f as List<Filter<Any>>)
        val window = PopupWindow(
            filterView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        window.setBackgroundDrawable(ColorDrawable(0xFF222222.toInt()))
        filterView.adapter.onSelectListener = {
            if (it.isHeader) {
                openFilterView(viewAnchor, it.getFilters())
            } else {
                when (val item = it.filterObject) {
                    is Country -> interactor.setCountryFilter(item)
                    is AgeLimit -> interactor.setAgeLimit(item)
                    is YearsPeriod -> interactor.setYearsPeriodFilter(item)
                    else -> interactor.refresh()
                }
            }
            window.dismiss()
        }
        filterView.dismissCallback = { window.dismiss() }
        // Falls back to the presenter's view as the anchor when none is given, offset by 10 pixels
        // on each axis.
        window.showAsDropDown(viewAnchor ?: view, 10, 10, Gravity.TOP)
        window.update()
        window.contentView = filterView
    }

    /**
     * Lists every KinozalSortType, with the current sort passed to toFilters as the selected one.
     * A row whose object is not a sort type only closes the popup.
     */
    @Suppress("UNCHECKED_CAST")
    fun openSortView(viewAnchor: View?) {
        val context = view?.context ?: return

        val filterView = FilterView(context)
        val adapter = filterView.adapter
        val currentSort = interactor.getSortType()
        val data  = KinozalSortType.values().toList().toFilters(listOf(currentSort))
        adapter.setData(data as List<Filter<Any>>)
        val window = PopupWindow(
            filterView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        window.setBackgroundDrawable(ColorDrawable(0xFF222222.toInt()))
        filterView.adapter.onSelectListener = {
            (it.filterObject as? KinozalSortType)?.let { interactor.setSortType(it) }
            window.dismiss()
        }
        filterView.dismissCallback = { window.dismiss() }
        window.showAsDropDown(viewAnchor ?: view, 10, 10, Gravity.TOP)
        window.update()
        window.contentView = filterView
    }

    /**
     * The anchor is ignored; the search itself is left to searchAction.
     */
    fun startSearch(viewAnchor: View?) {
        searchAction.invoke()
    }

    /**
     * Runs returnToLeftAction, not closeAllAction; closeAllAction is invoked by the load error
     * paths instead.
     */
    fun invokeCloseAll() {
        returnToLeftAction.invoke()
    }

    override fun attachView(view: KinozalProgramsView?) {
        this.view = view
    }

    /**
     * Disposes any running load so an older response cannot overwrite this one. On failure, the
     * dialog offers repeat and exit, and closeAllAction still runs right away through the second
     * doOnError. The empty subscribe handlers consume the error after these hooks have run.
     */
    fun showAll() {
        lastAction = { showAll() }
        view?.showLoading()

        loadDisposable?.disposeSafely()

        loadDisposable = interactor.loadItems()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { view?.showLoading() }
            .doOnSuccess { view?.showContent() }
            .doOnSuccess {
                // A new PaginationSubList is built on every successful load, so the non-null
                // assertion below refers to the instance just assigned.
                subListAdapter.setData(it)
                subListPagination =
                    PaginationSubList(interactor, schedulerProvider)
                subListPagination?.setAdapter(subListAdapter as SimpleAdapter<Any>)
                view?.showSubList(subListAdapter, subListPagination!!)
                setGenres(null, interactor.getSelectedGenreIds())
            }
            .doOnError {
                errorDialogManager.showDialogError(
                    it,
                    (resourceProvider.getString(R.string.repeat) to { showAll() }),
                    (resourceProvider.getString(R.string.exit) to { closeAllAction.invoke() })
                )
            }
            .doOnError {
                closeAllAction()
            }
            .subscribe({}, {})

        // The title and genre list are set right away, before the load finishes, and are set again
        // on success.
        setCategoryTitle(CatalogMenuItem.AllSublist)
        setGenres(null, interactor.getSelectedGenreIds())
    }

    /**
     * Like showAll, but for one category and with no subscribeOn. When loading a search category
     * fails, neither the exit button nor the error hook closes the screen; the error hook only
     * shows the content again.
     */
    fun showByGenre(category: CatalogMenuItem) {
        lastAction = { showByGenre(category) }
        view?.showLoading()

        loadDisposable?.disposeSafely()

        loadDisposable = interactor.selectCategory(category)
            .observeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { view?.showLoading() }
            .doOnSuccess {
                view?.showContent()
            }
            .doOnSuccess {
                programAdapter.setData(it)
                genrePagination.setAdapter(programAdapter)
                view?.showCategory(category, programAdapter, genrePagination)
                genrePagination.setMenuItem(category)
            }
            .doOnError {
                errorDialogManager.showDialogError(
                    it,
                    (resourceProvider.getString(R.string.repeat) to { showByGenre(category) }),
                    (resourceProvider.getString(R.string.exit) to {
                        if (category !is CatalogMenuItem.SearchCategory)
                            closeAllAction()
                    })
                )
            }
            .doOnError {
                view?.showContent()
                if (category !is CatalogMenuItem.SearchCategory)
                    closeAllAction()
            }
            .doOnSuccess {
                setCategoryTitle(category)
                // Each genre id of the category is cast to Int and resolved, unknown ids are
                // dropped, and the result is sorted before the selected genres are moved to the
                // top.
                val selectedGenres = category.genres?.map { interactor.getGenre(it as Int) }?.filterNotNull()
                setGenres(selectedGenres?.sortedWith(Genre.COMPARATOR),
                    interactor.getSelectedGenreIds())
            }
            .subscribe ({}, {})

    }



    /**
     * Disposes the previous observeItems subscription before subscribing again, so calling bind
     * repeatedly does not run update() more than once per event.
     */
    fun bind(v: KinozalProgramsView) {
        super.attach(v)
        v.setActionCategoryListener(categoryListener)
        v.setActionGenreListener(genreListener)

        v.header?.headerCallback = headerCallback
        bindDisposable?.disposeSafely()
        bindDisposable = interactor.observeItems().subscribe {
            update(it)
        }
    }

    private val headerCallback = object : ContentHeaderKinozal.Callback {
        override fun onSearchClick(viewAnchor: View) {
            startSearch(viewAnchor)
        }

        override fun onSortClick(viewAnchor: View) {
            openSortView(viewAnchor)
        }

        override fun onFilterClick(viewAnchor: View) {
            openFilterView(viewAnchor)
        }
    }


    /**
     * GENRE, SORT, UPDATE_LIST and FILTER replay the last load; every cause, including the others,
     * is then passed to the view as requestFocusCause.
     */
    fun update(causeUpdate: CauseUpdate) {
        when(causeUpdate) {
            // reload data
            CauseUpdate.GENRE,
            CauseUpdate.SORT,
            CauseUpdate.UPDATE_LIST,
            CauseUpdate.FILTER -> lastAction()
            else -> {}
        }
        view?.requestFocusCause = causeUpdate
    }

    /**
     * onCleared saves focus before hiding the view, and onChanged shows the view before restoring
     * focus, because focus can only be kept while the view is visible.
     */
    private val observer = object : ViewHelper.Observer {
        override fun onChanged() {
            view?.setVisibility(View.VISIBLE)
            view?.requestFocus()
            view?.restoreFocus()
        }

        override fun onCleared() {
            view?.saveFocus()
            view?.setVisibility(View.GONE)
        }
    }

    fun getObserver(): ViewHelper.Observer = observer
    /**
     * Returns an empty string when there is no view or header.
     */
    fun getHeaderText(): String {
        return view?.header?.getHeaderText() ?: ""
    }

    fun getDialogManager() = errorDialogManager

    fun getResourceProvider() = resourceProvider

    fun getSchedulerProvider() = schedulerProvider

    fun getView() = view
}
