/*
 * Serves as the single listener for the five catalog presenters and turns their callbacks into
 * navigation, interactor state changes or requests to an outer ActionsListener. The host assigns
 * the presenters, interactor, navControllerProvider and listener, then calls attachListeners and
 * resume. restoreDefaults later detaches everything. Every collaborator is nullable and reached by
 * safe calls, so an unset one turns the matching action into a no-op. Navigation always goes
 * through a debounced wrapper that falls back to the catalog destination when a direct move is
 * impossible.
 */
package com.lorranix.ngtv.catalog.share

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.gson.Gson
import com.lorranix.common.android.ext.debounceFirst
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogGenreItem
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.data.CatalogSavedState
import com.lorranix.ngtv.catalog.data.CatalogSortType
import com.lorranix.ngtv.catalog.fragments.CatalogTariffsFragmentDirections
import com.lorranix.ngtv.catalog.fragments.DetailProgramCatalogFragmentDirections
import com.lorranix.ngtv.catalog.fragments.ProgramsCatalogFragmentDirections
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogFilmographyPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogSearchProgramPresenter
import com.lorranix.ngtv.data.models.channel.KinozalChannel
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.ui.presenters.FilterView
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.utils.isLargeScreen
import com.lorranix.ngtv.utils.isPortrait
import javax.inject.Inject

/**
 * Каталог. Вью-модель.
 */
class CatalogViewModel @Inject constructor() : ViewModel(),
    CatalogMenuPresenter.ActionsListener,
    CatalogProgramsPresenter.ActionsListener,
    CatalogDetailPresenter.ActionsListener,
    CatalogFilmographyPresenter.ActionsListener,
    CatalogSearchProgramPresenter.ActionsListener {

    /**
     * The controller is fetched on every use rather than stored, so the current one is always
     * used; a null provider or a null result skips the navigation without error.
     */
    var navControllerProvider: (() -> NavController?)? = null

    /**
     * These are assigned by the host before attachListeners; a presenter assigned afterwards never
     * gets this view model as its listener.
     */
    var menuPresenter: CatalogMenuPresenter? = null
    var programsPresenter: CatalogProgramsPresenter? = null
    var detailPresenter: CatalogDetailPresenter? = null
    var filmographyPresenter: CatalogFilmographyPresenter? = null
    var searchProgramPresenter: CatalogSearchProgramPresenter? = null
    var interactor: CatalogInteractor? = null
    var listener: ActionsListener? = null

    // переход с защитой от повторных вызовов; если переход из текущего экрана невозможен,
    // сначала выполняется промежуточный переход, затем переход повторяется
    private val navigationDebounce: (NavDirections) -> Unit = debounceFirst(10L) {
        try {
            navControllerProvider?.invoke()?.navigate(it as NavDirections)
        } catch (e: IllegalArgumentException) {
            // NavController.navigate throws IllegalArgumentException when the current destination
            // has no such action. The fallback first moves to the catalog so the retry starts from
            // there; a failure of the retry is not caught and propagates.
            navControllerProvider?.invoke()?.let { controller ->
                controller.navigate(CatalogTariffsFragmentDirections.actionToCatalog())
                controller.navigate(it as NavDirections)
            }
        }
    }

    override fun navigate(directions: NavDirections) {
        navigationDebounce(directions)
    }

    override fun showAccountPopup(viewAnchor: View) {
        interactor?.onStart()
    }

    override fun showHelpPopup(viewAnchor: View) {
        interactor?.onStop()
    }

    /**
     * A saved program is put into interactor.currentProgram and the cache, and the detail screen
     * is opened with that same object's hashCode as its argument.
     */
    private fun restoreSavedState(saveState: CatalogSavedState) {
        saveState.program?.let {
            interactor?.currentProgram = saveState.program
            interactor?.cacheProgram(it)
            navigate(ProgramsCatalogFragmentDirections.actionProgramsToDetail(it.hashCode()))
        }
        // The menu view is new, so its items load again; a saved menu then restores that category.
        // Without one the menu loads from scratch, as in resume.
        saveState.menu?.let {
            interactor?.currentProgram = saveState.program
            menuPresenter?.updateMenu { interactor?.updateCurrentCategory(it) }
        } ?: run {
            menuPresenter?.updateMenu { interactor?.updateCurrentCategory() }
        }
    }

    override fun showFilterPopup(viewAnchor: View) {
        openFilterView(viewAnchor)
    }

    /**
     * With no filters no popup is shown. The current sort is passed as a list of zero or one
     * items, and a choice goes straight to interactor.setSortType.
     */
    override fun showSortPopup(viewAnchor: View) {
        val filters = interactor?.filters
        if (filters.isNullOrEmpty()) {
            return
        }
        val sort = interactor?.sortType
        CatalogSortType.openPopupSortList(viewAnchor, { interactor?.setSortType(it) }, filters, listOfNotNull(sort))
    }

    internal fun exitCatalog() {
        listener?.onBackToTvRequested()
    }

    override fun onRetry() {
        exitCatalog()
    }

    /**
     * Drops the current program, cached programs and saved state and reloads categories and
     * content, leaving nothing to restore on the next resume.
     */
    internal fun resetCatalog() {
        interactor?.currentProgram = null
        interactor?.loadCategories()
        interactor?.programCache?.clear()
        interactor?.reload()
        interactor?.clearSavedState()
        interactor?.refresh()
    }

    override fun onClose() {
        val category = interactor?.currentCategory
        // True only when the top back-stack destination is catalogFragment, meaning no screen is
        // open above the catalog.
        val isOnSearch = navControllerProvider?.invoke()
            ?.currentBackStackEntry?.destination?.id == R.id.catalogFragment
        // With a search category active, its menuItem is restored, or defaultCategory if that is
        // null; otherwise active filtering outside AllSublist is reset to AllSublist; otherwise
        // the back stack is popped.
        if (isOnSearch && category is CatalogMenuItem.SearchCategory) {
            // если поиск из каталога, то убираем весь поиск
            interactor?.updateCurrentCategory(category.menuItem ?: interactor?.defaultCategory)
        } else if (isOnSearch && interactor?.isFiltered() == true &&
            interactor?.currentCategory != CatalogMenuItem.AllSublist) {
            // если поиск и фильтрация включенны, то убираем фильтрацию
            interactor?.updateCurrentCategory(CatalogMenuItem.AllSublist)
        } else {
            // если не вышло выйти из текущего поиска, то выходим из каталога
            // popBackStack returns false when nothing is left to pop. A missing controller gives
            // null. Either way the catalog is left.
            if (navControllerProvider?.invoke()?.popBackStack() != true) exitCatalog()
        }
    }

    override fun onPlay() {
        menuPresenter?.showContent()
    }

    override fun onBack() {
        onPlay()
    }

    override fun onCategorySelected(menuItem: CatalogMenuItem) {
        // BackToTV and ResumeWatching are handed to the outer listener and leave the current
        // category unchanged. The popBackStack call keeps catalogFragment itself, because
        // inclusive is false.
        when (menuItem) {
            is CatalogMenuItem.BackToTV -> listener?.onBackToTvRequested()
            is CatalogMenuItem.ResumeWatching -> listener?.onResumeRequested()
            else -> {
                interactor?.updateCurrentCategory(menuItem)
                // выбранная категория не имеет отношения к показу текущей программы
                interactor?.currentProgram = null
                // скроем все фрагменты впереди фрагмента каталог
                navControllerProvider?.invoke()?.popBackStack(R.id.catalogFragment, false)
            }
        }
    }

    override fun onMenuRefreshed() {
        listener?.onSearchRequested()
    }

    override fun onChannelProgram(channelId: Int, program: MediatekaProgram) {
        // The program travels as Gson JSON under "mediateka_program" and the channel under
        // "channel_id". The detail screen must read these same keys.
        navigate(
            DetailProgramCatalogFragmentDirections.actionDetailSelf(
                Bundle().apply {
                    putInt("channel_id", channelId)
                    putString("mediateka_program", Gson().toJson(program))
                }
            )
        )
    }

    override fun selectGenre(genreItem: CatalogGenreItem) {
        interactor?.onGenreSelected(genreItem)
    }

    override fun onProgramSelected(program: CatalogProgramItem?) {
        // Resume is requested before the program is saved into the interactor's state.
        listener?.onResumeRequested()
        interactor?.saveState(program)
    }

    override fun onLoadError() {
        // The list is reloaded only if the programs presenter still holds an error, so repeated
        // calls after recovery do nothing.
        if (programsPresenter?.getLastError() != null) {
            programsPresenter?.update(CatalogInteractor.CauseUpdate.UPDATE_LIST)
        }
    }

    override fun onVideo(program: VideoItem?) {
        val args = Bundle()
        // Throws NullPointerException if KinozalChannel.id is null.
        args.putInt("channel_id", KinozalChannel.id!!)
        args.putString("kinozal_program", Gson().toJson(program))
        navigate(DetailProgramCatalogFragmentDirections.actionDetailSelf(args))
    }

    override fun onErrorCleared() {
        if (menuPresenter?.error != null) {
            menuPresenter?.refreshMenu()
        }
    }

    fun refreshMenu() {
        menuPresenter?.refreshMenu()
    }

    /**
     * Uses the given filters, which are a header's sub-filters, or else the interactor's genres.
     * Both inserts go to index 0, so the "show all" header ends up first and the divider second.
     * If both sources are null, FilterView receives an empty list.
     */
    fun openFilterView(viewAnchor: View?, filters: List<Filter<*>>? = null) {
        val allFilters = filters?.toMutableList() ?: interactor?.getAvailableGenres()?.toMutableList()
        viewAnchor?.let {
            val context = viewAnchor.context
            val view = FilterView(context)
            allFilters?.add(0, Filter<Any>(typeId = -2, isDivider = true))
            allFilters?.add(0, Filter<Any>(isHeader = true, titleIdFilter = R.string.filter_show_all, typeId = -2, resIdIcon = R.drawable.ic_filter_all))
            view.setData(allFilters.orEmpty() as List<Filter<Any>>)
            // Full width in portrait on a screen that is not large, otherwise wrap content. The
            // height is always full and the popup is focusable.
            val width = if (viewAnchor.isPortrait && !viewAnchor.isLargeScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            val popupWindow = PopupWindow(view, width, ViewGroup.LayoutParams.MATCH_PARENT, true)
            popupWindow.setBackgroundDrawable(ColorDrawable(0xFF222222.toInt()))
            // A header with sub-filters opens a new popup for them, which gets its own header and
            // divider, and then this popup is closed. A header without sub-filters only closes the
            // popup. Any other entry applies its filterObject.
            view.adapter.onSelectListener = {
                if (it.isHeader) {
                    if (!it.getFilters().isNullOrEmpty()) {
                        openFilterView(viewAnchor, it.getFilters())
                    }
                    popupWindow.dismiss()
                } else {
                    interactor?.applyFilter(it.filterObject)
                    popupWindow.dismiss()
                }
            }
            view.dismissCallback = { popupWindow.dismiss() }
            popupWindow.showAsDropDown(viewAnchor, 500, 10, Gravity.LEFT)
            popupWindow.update()
            popupWindow.contentView = view
        }
    }

    /**
     * searchProgramPresenter takes its listener through setListener, the others through
     * setActionsListener. restoreDefaults clears exactly this same set.
     */
    fun attachListeners() {
        menuPresenter?.setActionsListener(this)
        programsPresenter?.setActionsListener(this)
        detailPresenter?.setActionsListener(this)
        filmographyPresenter?.setActionsListener(this)
        searchProgramPresenter?.setListener(this)
    }

    /**
     * With no saved state the menu loads and then the interactor picks its category without an
     * argument.
     */
    fun resume() {
        interactor?.savedState?.let {
            restoreSavedState(it)
        } ?: run {
            menuPresenter?.updateMenu { interactor?.updateCurrentCategory() }
        }
    }

    /**
     * Presenters and interactor stay assigned; only listeners, the navigation provider and the
     * outer listener are cleared. Navigation is a no-op until a provider is set again.
     */
    fun restoreDefaults() {
        menuPresenter?.setActionsListener(null)
        programsPresenter?.setActionsListener(null)
        detailPresenter?.setActionsListener(null)
        filmographyPresenter?.setActionsListener(null)
        searchProgramPresenter?.setListener(null)
        navControllerProvider = null
        listener = null
    }

    /**
     * Действия, требуемые вне каталога
     */
    interface ActionsListener {

        fun onResumeRequested()
        fun onBackToTvRequested()
        fun onSearchRequested()
    }
}
