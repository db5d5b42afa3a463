/*
 * Shows a TV catalog screen with a genre list (firstRecycler), a program list (secondRecycler), a
 * header, an action popup and a progress bar. A presenter is bound when it is assigned and drives
 * the screen. showLoading and showContent switch between the spinner and the two lists.
 * showCategory and showSubList swap the program list between a padded grid and an unpadded linear
 * list, each with its own pagination. requestFocusCause decides which header button or list gets
 * focus or scrolling after new data arrives.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter
import com.lorranix.ngtv.catalog.adapters.ExtendedActionListener
import com.lorranix.ngtv.catalog.adapters.SubListProgramAdapter
import com.lorranix.ngtv.catalog.data.CatalogGenreItem
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.layoutmanager.FocusableGridLayoutManager
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter
import com.lorranix.ngtv.catalog.sublist.PaginationByCategory
import com.lorranix.ngtv.catalog.sublist.PaginationSubList
import com.lorranix.ngtv.databinding.CatalogProgramsContentBinding
import com.lorranix.ngtv.kinozal.ui.layoutmanager.FocusableLinearLayoutManager
import com.lorranix.ngtv.mediateka.share.isContainerFor
import kotlin.math.roundToInt

class ProgramsCatalogView constructor(context: Context, attrs: AttributeSet? = null) : ViewCatalog(context, attrs) {

    /**
     * Read by showCategory and setGenreAdapter. When it is null or names any cause not handled
     * there, showCategory scrolls back to the previously selected program.
     */
    var requestFocusCause: CatalogInteractor.CauseUpdate? = null

    var presenter: CatalogProgramsPresenter? = null
        set(value) {
            field?.detachView()
            value?.bindView(this)
            field = value
        }

    private val binding: CatalogProgramsContentBinding by lazy {
        // The layout is inflated into this view on first access. That first access happens during
        // construction, when paddingPair below is initialized.
        CatalogProgramsContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val header: HeaderCatalogView by lazy { binding.header }

    val actionPopup: ActionPopupCatalogView by lazy { binding.actionPopup }

    /**
     * Holds the program list's original start and end padding. showSubList sets them to zero, and
     * showCategory restores them from this pair.
     */
    private val paddingPair = binding.secondRecycler.paddingStart to binding.secondRecycler.paddingEnd

    init {
        // The program list may give up focus to the left and upward, and pressing right moves
        // focus to the header. The genre list may give up focus left, up and down.
        binding.secondRecycler.emptyViewContainer = binding.container
        binding.secondRecycler.addFocusExitDirections(View.FOCUS_LEFT, View.FOCUS_UP)
        binding.secondRecycler.setDirectionAction(View.FOCUS_RIGHT) {
            header.requestFocus()
        }
        binding.firstRecycler.addFocusExitDirections(View.FOCUS_LEFT, View.FOCUS_UP, View.FOCUS_DOWN)
    }

    private val gridLayoutManager: FocusableGridLayoutManager by lazy {
        // The column count is countItemsInRow rounded to the nearest integer, so 4.6 gives 5
        // columns. If countItemsInRow is null, the grid has a single column.
        FocusableGridLayoutManager(context, binding.secondRecycler.countItemsInRow?.roundToInt() ?: 1, RecyclerView.VERTICAL, false)
    }

    private val customLinearLayoutManager: FocusableLinearLayoutManager by lazy {
        FocusableLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun refreshState() {
        // restoreFocus returns false when no focus was restored, and only then does the program
        // list jump to its first item.
        if (!restoreFocus()) {
            binding.secondRecycler.scrollToFirstItem()
        }
    }

    fun showContent() {
        binding.secondRecycler.visibility = VISIBLE
        binding.firstRecycler.visibility = VISIBLE
        binding.progressBar.visibility = GONE
    }

    fun clearAdapters() {
        // Pagination is detached first. Then both lists go back to the top and their items are
        // emptied. An adapter that is not a CatalogBaseAdapter keeps its items.
        binding.secondRecycler.removePagination()
        binding.firstRecycler.scrollToPosition(0)
        binding.secondRecycler.scrollToPosition(0)
        (binding.secondRecycler.adapter as? CatalogBaseAdapter<*>)?.clearItems()
        (binding.firstRecycler.adapter as? CatalogBaseAdapter<*>)?.clearItems()
    }

    private val focusFinder: FocusFinder by lazy { FocusFinder.getInstance() }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // Pressing left either toward a view outside this catalog, or from inside the program list
        // to a view outside it, does not move focus. Instead the focus is remembered, the
        // presenter is notified, and the current view stays focused. In every other case the found
        // view wins, falling back to the current one when none is found.
        val f: View? = focusFinder.findNextFocus(this, focused, direction)

        // Moving left out of the catalog or out of the program list keeps the focus in place
        if (direction == View.FOCUS_LEFT &&
            (!isContainerFor(f) ||
                (binding.secondRecycler.isContainerFor(focused) && !binding.secondRecycler.isContainerFor(f)))
        ) {
            rememberFocus()
            presenter?.notifyDataChanged()
            return focused!!
        }
        return f ?: focused!!
    }

    fun showCategory(menuItem: CatalogMenuItem, adapter: CatalogBaseAdapter<*>, pagination: PaginationByCategory?) {
        showContent()
        // Categories use the grid, with the horizontal padding captured at construction put back.
        binding.secondRecycler.layoutManager = gridLayoutManager
        binding.secondRecycler.adapter = adapter
        binding.secondRecycler.setPadding(paddingPair.first, binding.secondRecycler.paddingTop, paddingPair.second, binding.secondRecycler.paddingBottom)
        binding.secondRecycler.setPagination(pagination)

        // Focus goes back to the header control that triggered the reload. CATEGORY and GENRE
        // reset the program list or the genre list to its first item instead.
        when (requestFocusCause) {
            CatalogInteractor.CauseUpdate.FIND -> header.searchButton?.requestFocus()
            CatalogInteractor.CauseUpdate.FILTER -> header.filterButton?.requestFocus()
            CatalogInteractor.CauseUpdate.FILTER_HD -> header.filterButtonHd?.requestFocus()
            CatalogInteractor.CauseUpdate.SORT -> header.sortButton?.requestFocus()
            CatalogInteractor.CauseUpdate.CATEGORY -> binding.secondRecycler.scrollToFirstItem()
            CatalogInteractor.CauseUpdate.GENRE -> binding.firstRecycler.scrollToFirstItem()
            CatalogInteractor.CauseUpdate.FILTER_AVAILABLE -> header.filterButtonOnlyAvaliable?.requestFocus()
            else -> binding.secondRecycler.scrollToSelectedItem()
        }
    }

    fun showSubList(adapter: SubListProgramAdapter, pagination: PaginationSubList?) {
        showContent()
        // Sub-lists use the linear layout with no horizontal padding, and always return to the
        // selected item.
        binding.secondRecycler.layoutManager = this.customLinearLayoutManager
        binding.secondRecycler.setPadding(0, binding.secondRecycler.paddingTop, 0, binding.secondRecycler.paddingBottom)
        binding.secondRecycler.adapter = adapter
        binding.secondRecycler.setPagination(pagination)
        binding.secondRecycler.scrollToSelectedItem()
    }

    fun showLoading() {
        binding.secondRecycler.visibility = View.GONE
        binding.firstRecycler.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun setActionCategoryListener(listener: ExtendedActionListener<CatalogMenuItem>) {
        binding.secondRecycler.addActionListener(listener)
    }

    fun setActionGenreListener(listener: BaseCatalogRecyclerView.ActionListener<CatalogGenreItem>) {
        binding.firstRecycler.addActionListener(listener)
    }

    fun setGenreAdapter(adapter: CatalogBaseAdapter<CatalogGenreItem>) {
        binding.firstRecycler.adapter = adapter
        // The genre column is hidden when its adapter has no items. It takes focus only when the
        // reload was caused by a genre change.
        binding.firstRecycler.visibility = if (adapter.items.isNotEmpty()) VISIBLE else GONE
        if (requestFocusCause == CatalogInteractor.CauseUpdate.GENRE) {
            binding.firstRecycler.requestFocus()
        }
    }
}
