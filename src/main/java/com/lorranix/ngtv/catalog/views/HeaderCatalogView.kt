/*
 * Shows the catalog header: a title plus up to five buttons and a menu view. Each click is
 * forwarded to whatever Callback is set in headerCallback, with the clicked view as the anchor.
 * The layout is inflated once in init and each child is looked up by id, so any of them may be
 * null and every use goes through a safe call. bind is called with a menu item to decide which
 * buttons show, their selected state from the interactor, the title text and the title's width
 * cap.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogMenuItem

class HeaderCatalogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Shared FocusFinder instance that focusSearch uses to look for the next focusable view inside
     * this header only.
     */
    private val focusFinder =
        FocusFinder.getInstance()

    interface Callback {
        fun onSearchClick(viewAnchor: View)
        fun onSortClick(viewAnchor: View)
        fun onHeaderMenuClick(viewAnchor: View)
        fun onFilterClick(viewAnchor: View)
        fun onFilterOnlyAvailableClick(viewAnchor: View)
        fun onFilterHdClick(viewAnchor: View)
    }

    /**
     * Unset by default, and while it is null every button click is silently dropped.
     */
    var headerCallback: Callback? = null

    val sortButton: View?
    val filterButton: View?
    val filterButtonHd: View?
    val searchButton: View?
    val headerTitle: TextView?
    val headerMenu: View?
    val filterButtonOnlyAvaliable: View?

    init {
        // Inflating with this as the root attaches the layout to this FrameLayout and returns this
        // view, so the lookups below search the inflated children.
        val root = View.inflate(context, R.layout.k, this)

        sortButton = root.findViewById(R.id.c4)
        filterButton = root.findViewById(R.id.U3)
        filterButtonHd = root.findViewById(R.id.V3)
        searchButton = root.findViewById(R.id.a4)
        headerTitle = root.findViewById(R.id.d4)
        headerMenu = root.findViewById(R.id.Z3)

        searchButton?.setOnClickListener(::handleSearchClick)
        sortButton?.setOnClickListener(::handleSortClick)
        filterButton?.setOnClickListener(::handleFilterClick)
        filterButtonHd?.setOnClickListener(::handleFilterHdClick)
        headerMenu?.setOnClickListener(::handleHeaderMenuClick)
        filterButtonOnlyAvaliable = root.findViewById(R.id.W3)
        filterButtonOnlyAvaliable?.setOnClickListener(::handleFilterOnlyAvailableClick)
    }

    private fun handleSearchClick(v: View) {
        headerCallback?.onSearchClick(v)
    }

    private fun handleSortClick(v: View) {
        headerCallback?.onSortClick(v)
    }

    private fun handleFilterClick(v: View) {
        headerCallback?.onFilterClick(v)
    }

    private fun handleFilterHdClick(v: View) {
        headerCallback?.onFilterHdClick(v)
    }

    private fun handleHeaderMenuClick(v: View) {
        headerCallback?.onHeaderMenuClick(v)
    }

    private fun handleFilterOnlyAvailableClick(v: View) {
        headerCallback?.onFilterOnlyAvailableClick(v)
    }

    /**
     * Focus moving right is searched only among this header's own descendants. If none is found
     * the result is null, so focus stays in place instead of leaving the header. Every other
     * direction uses the normal search through the parent, and the computed next is ignored for
     * them.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val next = focusFinder.findNextFocus(this, focused, direction)
        return when (direction) {
            FOCUS_RIGHT -> next
            else -> super.focusSearch(focused, direction)
        }
    }

    fun bind(item: CatalogMenuItem?, interactor: CatalogInteractor) {
        // With a null item, each `== true` check yields false, so all five buttons are hidden.
        filterButton?.isVisible = item?.canFilter == true
        sortButton?.isVisible = item?.canSorted == true
        filterButtonHd?.isVisible = item?.canFilterHd == true
        // The HD filter's selected state follows interactor.isLoading, not anything on the item.
        filterButtonHd?.isSelected = interactor.isLoading
        searchButton?.isVisible = item?.canSearch == true

        // Title precedence is item.title if non-null, then the string resource nameId converted
        // with toInt(), then the literal "--". For example, a null item shows "--".
        val titleString = item?.title
        when {
            titleString != null -> headerTitle?.text = titleString
            else -> {
                val nameId = item?.nameId
                if (nameId != null && headerTitle != null) headerTitle.setText(nameId.toInt())
                else headerTitle?.text = "--"
            }
        }

        filterButtonOnlyAvaliable?.isVisible = item?.canFilterOnlyAvailable == true
        // The only-available filter's selected state follows interactor.isUpdating.
        filterButtonOnlyAvaliable?.isSelected = interactor.isUpdating
        // The title's width is capped (catalog_title_max_width) to leave the buttons their room; with none shown it has the header's.
        headerTitle?.maxWidth = if (listOf(searchButton, sortButton, filterButton, filterButtonHd, filterButtonOnlyAvaliable).any { it?.isVisible == true })
            resources.getDimensionPixelSize(R.dimen.catalog_title_max_width) else Int.MAX_VALUE
        // Schedules a redraw 500 ms after binding.
        postInvalidateDelayed(500)
    }
}
