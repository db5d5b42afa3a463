/*
 * Shows a category's programs in one list, either as a grid with a genre row and a header, or as a
 * single-column sub-list. Left exits and attach and detach are handed to the injected
 * KinozalProgramsPresenter. showCategory and showSubList swap the layout manager, horizontal
 * padding, adapter and pagination on that same list, and showLoading and showContent switch both
 * lists against the progress bar. requestFocusCause, set from outside, picks where focus lands
 * after an update: showCategory handles category, find, filter and sort, and setGenreAdapter
 * handles genre. saveFocus and restoreFocus carry one focused view across such rebuilds.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.App
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.kinozal.data.model.Genre
import com.lorranix.ngtv.kinozal.data.service.CauseUpdate
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.adapters.SubListProgramAdapter
import com.lorranix.ngtv.kinozal.ui.layoutmanager.FocusableGridLayoutManager
import com.lorranix.ngtv.kinozal.ui.layoutmanager.FocusableLinearLayoutManager
import com.lorranix.ngtv.kinozal.ui.paginations.PaginationByGenre
import com.lorranix.ngtv.kinozal.ui.paginations.PaginationSubList
import com.lorranix.ngtv.kinozal.ui.presenters.ExtendedActionListener
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalProgramsPresenter
import com.lorranix.ngtv.mediateka.share.isContainerFor
import javax.inject.Inject
import kotlin.math.roundToInt

class KinozalProgramsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val recyclerView: SimpleRecyclerView<CatalogProgramItem>
    private val genreRecyclerView: SimpleRecyclerView<Genre>
    private val progressBar: ProgressBar

    val header: ContentHeaderKinozal?

    private val searchView: KinozalSearchView
    /**
     * Built on first use, after init has found recyclerView, and reused afterwards. The column
     * count is countItemsInRow rounded, so 4.5 gives 5 columns and 4.4 gives 4.
     */
    private val gridLayoutManager: FocusableGridLayoutManager by lazy {
        FocusableGridLayoutManager(
            context, recyclerView.countItemsInRow.roundToInt(), GridLayoutManager.VERTICAL, false
        )
    }
    private val customLinearLayoutManager: FocusableLinearLayoutManager by lazy {
        FocusableLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Not cleared after use, so the same cause applies again on every later update until it is
     * changed.
     */
    var requestFocusCause: CauseUpdate? = null

    @Inject
    lateinit var presenter: KinozalProgramsPresenter
    // Original horizontal paddings (start, end) of the list, restored for the grid layout
    private val paddingPair: Pair<Int, Int>
    var dumpFocusedView: View? = null
    /**
     * Keeps the earlier saved view when nothing has focus, so a second call made while focus is
     * lost does not wipe it.
     */
    fun saveFocus() {
        dumpFocusedView = findFocus() ?: dumpFocusedView
    }

    fun showContent() {
        recyclerView.visibility = View.VISIBLE
        genreRecyclerView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * A null category, or a false flag, hides the matching button.
     */
    fun updateHeaderButtons(category: CatalogMenuItem?) {
        header?.filterButton?.visibility = if (category?.canFilter == true) View.VISIBLE else View.GONE
        header?.sortButton?.visibility = if (category?.canSorted == true) View.VISIBLE else View.GONE
        header?.searchButton?.visibility = if (category?.canSearch == true) View.VISIBLE else View.GONE
    }

    /**
     * The saved view is used once and then dropped; with none saved, nothing happens.
     */
    fun restoreFocus() {
        dumpFocusedView?.requestFocus()
        dumpFocusedView = null
    }

    fun showCategory(
        category: CatalogMenuItem,
        adapter: SimpleAdapter<CatalogProgramItem>,
        pagination: PaginationByGenre?
    ) {
        showContent()
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        // Restores the start and end padding saved in init, because showSubList sets them to zero.
        recyclerView.setPadding(
            paddingPair.first,
            recyclerView.paddingTop, paddingPair.second, recyclerView.paddingBottom
        )
        recyclerView.setPagination(pagination)
        // Any other cause, GENRE included, leaves focus and scroll alone here.
        requestFocusCause?.run {
            when (this) {
                CauseUpdate.CATEGORY -> recyclerView.scrollToFirstItem()
                CauseUpdate.FIND -> header?.searchButton?.requestFocus()
                CauseUpdate.FILTER -> header?.filterButton?.requestFocus()
                CauseUpdate.SORT -> header?.sortButton?.requestFocus()
                else -> return@run
            }
        }
    }

    // Leaving the view to the left hands control over to the presenter and keeps focus in place
    override fun focusSearch(focused: View?, direction: Int): View {
        // Moving left to a view outside this one calls invokeCloseAll and returns the current
        // view, so focus stays put. Any other move returns the view found, or the current view
        // when none is found.
        val view = super.focusSearch(focused, direction)
        return if (direction == FOCUS_LEFT && !isContainerFor(
                view
            )
        ) {
            presenter.invokeCloseAll()
            focused!!
        } else {
            view ?: focused!!
        }
    }

    fun showSubList(adapter: SubListProgramAdapter, pagination: PaginationSubList?) {
        showContent()
        recyclerView.layoutManager = customLinearLayoutManager
        // The sub-list runs edge to edge, with no start or end padding.
        recyclerView.setPadding(0, recyclerView.paddingTop, 0, recyclerView.paddingBottom)
        recyclerView.adapter = adapter
        recyclerView.setPagination(pagination)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun showLoading() {
        recyclerView.visibility = View.GONE
        genreRecyclerView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            presenter.attachView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            presenter.detach(this)
        }
    }

    fun setActionCategoryListener(listener: ExtendedActionListener<CatalogMenuItem>) {
        recyclerView.addActionListener(listener)
    }

    fun setActionGenreListener(listener: SimpleRecyclerView.ActionListener<Genre>) {
        genreRecyclerView.addActionListener(listener)
    }

    fun setGenreAdapter(adapter: SimpleAdapter<Genre>) {
        genreRecyclerView.adapter = adapter
        // The genre row is hidden when the adapter has a null or empty item list.
        genreRecyclerView.visibility = if (adapter.getItems().isNullOrEmpty()) View.GONE else View.VISIBLE
        if (requestFocusCause == CauseUpdate.GENRE) {
            genreRecyclerView.requestFocus()
        }
    }

    init {
        View.inflate(context, R.layout.kinozal_programs, this)
        if (!isInEditMode) {
            (context.applicationContext as App).appComponent.inject(this)
        }
        // The casts rely on the layout's view types; header may be absent, hence its nullable
        // cast.
        progressBar = findViewById<View>(R.id.programs_progress) as ProgressBar
        recyclerView = findViewById<View>(R.id.rv_programs) as SimpleRecyclerView<CatalogProgramItem>
        genreRecyclerView = findViewById<View>(R.id.rv_genre) as SimpleRecyclerView<Genre>
        header = findViewById<View>(R.id.content_header) as ContentHeaderKinozal?
        searchView = findViewById<View>(R.id.search_view) as KinozalSearchView
        // Read before either show method changes the padding, so it holds the layout's own values.
        paddingPair = recyclerView.paddingStart to recyclerView.paddingEnd
        recyclerView.emptyViewContainer = findViewById<View>(R.id.empty_view_container) as ViewGroup
        // The program list can be left to the left and upward, and the genre row also downward.
        recyclerView.addDirectionForExit(View.FOCUS_LEFT, View.FOCUS_UP)
        genreRecyclerView.addDirectionForExit(View.FOCUS_LEFT, View.FOCUS_UP, View.FOCUS_DOWN)
    }
}
