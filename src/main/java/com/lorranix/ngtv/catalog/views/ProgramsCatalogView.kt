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

    var requestFocusCause: CatalogInteractor.CauseUpdate? = null

    /**
     * The old presenter is detached before the new one binds, so at most one presenter is
     * attached. Setting null only detaches.
     */
    var presenter: CatalogProgramsPresenter? = null
        set(value) {
            field?.detachView()
            value?.bindView(this)
            field = value
        }

    private val binding: CatalogProgramsContentBinding by lazy {
        CatalogProgramsContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val header: HeaderCatalogView by lazy { binding.catalogProgramsHeader }

    val actionPopup: ActionPopupCatalogView by lazy { binding.catalogProgramsActionPopup }

    /**
     * Captured once at construction, before showSubList zeroes the horizontal padding, so
     * showCategory can put the grid padding back.
     */
    private val paddingPair = binding.catalogProgramsRvProgram.paddingStart to binding.catalogProgramsRvProgram.paddingEnd

    init {
        binding.catalogProgramsRvProgram.setEmptyViewContainer(binding.frameContainer)
        // Left and up may leave the program list. Right is redirected to the header.
        binding.catalogProgramsRvProgram.addFocusExitDirections(View.FOCUS_LEFT, View.FOCUS_UP)
        binding.catalogProgramsRvProgram.setDirectionAction(View.FOCUS_RIGHT) {
            header.requestFocus()
        }
        binding.catalogProgramsRvGenre.addFocusExitDirections(View.FOCUS_LEFT, View.FOCUS_UP, View.FOCUS_DOWN)
    }

    private val gridLayoutManager: FocusableGridLayoutManager by lazy {
        // The column count is countItemsInRow rounded, e.g. 4.6 gives 5 columns. It falls back to
        // 1 when the row size is unknown.
        FocusableGridLayoutManager(context, binding.catalogProgramsRvProgram.countItemsInRow?.roundToInt() ?: 1, RecyclerView.VERTICAL, false)
    }

    private val customLinearLayoutManager: FocusableLinearLayoutManager by lazy {
        FocusableLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * If there is no focus to restore, the list restarts from its first item.
     */
    override fun refreshState() {
        if (!restoreFocus()) {
            binding.catalogProgramsRvProgram.scrollToFirstItem()
        }
    }

    fun showContent() {
        binding.catalogProgramsRvProgram.visibility = VISIBLE
        binding.catalogProgramsRvGenre.visibility = VISIBLE
        binding.catalogProgramsPb.visibility = GONE
    }

    /**
     * Adapters that are not a CatalogBaseAdapter keep their items.
     */
    fun clearAdapters() {
        binding.catalogProgramsRvProgram.resetState()
        binding.catalogProgramsRvGenre.x1(0)
        binding.catalogProgramsRvProgram.x1(0)
        (binding.catalogProgramsRvProgram.adapter as? CatalogBaseAdapter<*>)?.clearItems()
        (binding.catalogProgramsRvGenre.adapter as? CatalogBaseAdapter<*>)?.clearItems()
    }

    private val focusFinder: FocusFinder by lazy { FocusFinder.getInstance() }

    /**
     * Focus is remembered before the presenter is notified, so refreshState's restoreFocus has a
     * position to return to.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val f: View? = focusFinder.findNextFocus(this, focused, direction)

        // Moving left out of the catalog or out of the program list keeps the focus in place
        if (direction == View.FOCUS_LEFT &&
            (!isContainerFor(f) ||
                (binding.catalogProgramsRvProgram.isContainerFor(focused) && !binding.catalogProgramsRvProgram.isContainerFor(f)))
        ) {
            rememberFocus()
            presenter?.notifyDataChanged()
            return focused!!
        }
        // With no next view in that direction, focus stays on the current view.
        return f ?: focused!!
    }

    fun showCategory(menuItem: CatalogMenuItem, adapter: CatalogBaseAdapter<*>, pagination: PaginationByCategory?) {
        showContent()
        binding.catalogProgramsRvProgram.layoutManager = gridLayoutManager
        binding.catalogProgramsRvProgram.adapter = adapter
        binding.catalogProgramsRvProgram.setPadding(paddingPair.first, binding.catalogProgramsRvProgram.paddingTop, paddingPair.first, binding.catalogProgramsRvProgram.paddingBottom)
        binding.catalogProgramsRvProgram.setPagination(pagination)

        // Focus goes back to the header control that caused the update. A category or genre change
        // starts its list from the top. Any other cause keeps the selected item in view.
        when (requestFocusCause) {
            CatalogInteractor.CauseUpdate.FIND -> header.searchButton?.requestFocus()
            CatalogInteractor.CauseUpdate.FILTER -> header.filterButton?.requestFocus()
            CatalogInteractor.CauseUpdate.FILTER_HD -> header.filterButtonHd?.requestFocus()
            CatalogInteractor.CauseUpdate.SORT -> header.sortButton?.requestFocus()
            CatalogInteractor.CauseUpdate.CATEGORY -> binding.catalogProgramsRvProgram.scrollToFirstItem()
            CatalogInteractor.CauseUpdate.GENRE -> binding.catalogProgramsRvGenre.scrollToFirstItem()
            CatalogInteractor.CauseUpdate.FILTER_AVAILABLE -> header.filterButtonOnlyAvaliable?.requestFocus()
            else -> binding.catalogProgramsRvProgram.scrollToSelectedItem()
        }
    }

    /**
     * A sub-list is a single column with no horizontal padding.
     */
    fun showSubList(adapter: SubListProgramAdapter, pagination: PaginationSubList?) {
        showContent()
        binding.catalogProgramsRvProgram.layoutManager = this.customLinearLayoutManager
        binding.catalogProgramsRvProgram.setPadding(0, binding.catalogProgramsRvProgram.paddingTop, 0, binding.catalogProgramsRvProgram.paddingBottom)
        binding.catalogProgramsRvProgram.adapter = adapter
        binding.catalogProgramsRvProgram.setPagination(pagination)
        binding.catalogProgramsRvProgram.scrollToSelectedItem()
    }

    fun showLoading() {
        binding.catalogProgramsRvProgram.visibility = View.GONE
        binding.catalogProgramsRvGenre.visibility = View.GONE
        binding.catalogProgramsPb.visibility = View.VISIBLE
    }

    fun setActionCategoryListener(listener: ExtendedActionListener<CatalogMenuItem>) {
        binding.catalogProgramsRvProgram.addActionListener(listener)
    }

    fun setActionGenreListener(listener: BaseCatalogRecyclerView.ActionListener<CatalogGenreItem>) {
        binding.catalogProgramsRvGenre.addActionListener(listener)
    }

    fun setGenreAdapter(adapter: CatalogBaseAdapter<CatalogGenreItem>) {
        binding.catalogProgramsRvGenre.adapter = adapter
        // The genre list is hidden when its items are null or empty.
        binding.catalogProgramsRvGenre.visibility = if (adapter.getItems()?.isNotEmpty() == true) VISIBLE else GONE
        // The genre list takes focus only when the update came from a genre change.
        if (requestFocusCause == CatalogInteractor.CauseUpdate.GENRE) {
            binding.catalogProgramsRvGenre.requestFocus()
        }
    }
}
