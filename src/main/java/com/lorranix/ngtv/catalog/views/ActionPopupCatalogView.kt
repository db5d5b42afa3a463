/*
 * Shows a row of catalog actions (search, sort, filter, HD filter and only-available) and passes
 * each tap to the HeaderCatalogView.Callback held in headerCallback; while that is null, taps do
 * nothing. The constructor attaches the click handlers once. bind then reads the flags of a
 * CatalogMenuItem to show or hide each action and the separators between them. It also hides the
 * whole view unless the screen is portrait and at least one of search, sort, filter or HD filter
 * is allowed.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.utils.isPortrait

class ActionPopupCatalogView : FrameLayout {

    /**
     * Inflated into this FrameLayout when the property initializers run, so the child lookups
     * below can find their views.
     */
    val view: View = View.inflate(context, R.layout.g, this)
    var headerCallback: HeaderCatalogView.Callback? = null

    private val searchView: View? = view.findViewById(R.id.a4)
    private val sortView: View? = view.findViewById(R.id.c4)
    private val filterView: View? = view.findViewById(R.id.U3)
    private val filterHdView: View? = view.findViewById(R.id.V3)
    private val onlyAvailableView: View? = view.findViewById(R.id.W3)

    private val sortFilterSeparator: View? = view.findViewById(R.id.T3)
    private val searchSeparator: View? = view.findViewById(R.id.S3)
    private val filterHdSeparator: View? = view.findViewById(R.id.R3)

    /**
     * Property initializers run before this body, so the child views are already looked up when
     * the listeners are attached.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        searchView?.setOnClickListener(::onSearchClicked)
        sortView?.setOnClickListener(::onSortClicked)
        filterView?.setOnClickListener(::onFilterClicked)
        filterHdView?.setOnClickListener(::onFilterHdClicked)
        onlyAvailableView?.setOnClickListener(::onOnlyAvailableClicked)
    }

    private fun onSearchClicked(view: View) {
        headerCallback?.onSearchClick(view)
    }

    private fun onSortClicked(view: View) {
        headerCallback?.onSortClick(view)
    }

    private fun onFilterClicked(view: View) {
        headerCallback?.onFilterClick(view)
    }

    private fun onFilterHdClicked(view: View) {
        headerCallback?.onFilterHdClick(view)
    }

    private fun onOnlyAvailableClicked(view: View) {
        headerCallback?.onFilterOnlyAvailableClick(view)
    }

    fun bind(
        item: CatalogMenuItem?,
        interactor: CatalogInteractor,
    ) {
        // The only-available flag is not part of this check. For example, in portrait with only
        // canFilterOnlyAvailable true, the whole popup is gone even though that child would be
        // visible.
        visibility = if (
            this.isPortrait && (item?.canSearch == true || item?.canSorted == true
                    || item?.canFilter == true || item?.canFilterHd == true)
        ) View.VISIBLE else View.GONE

        // A null item makes every action and separator GONE.
        searchView?.visibility =
            if (item?.canSearch == true) View.VISIBLE else View.GONE
        sortView?.visibility =
            if (item?.canSorted == true) View.VISIBLE else View.GONE
        filterView?.visibility =
            if (item?.canFilter == true) View.VISIBLE else View.GONE
        filterHdView?.visibility =
            if (item?.canFilterHd == true) View.VISIBLE else View.GONE
        filterHdView?.isSelected = interactor.isLoading

        // Shown only when search is shown together with at least one other action; for example,
        // canSearch and canSorted true with both filters false shows it.
        searchSeparator?.visibility = if (item?.canSearch == true &&
            (item.canFilter || item.canFilterHd || item.canSorted)
        ) View.VISIBLE else View.GONE

        // Shown only when sort is shown together with at least one filter; sort with search alone
        // leaves it gone.
        sortFilterSeparator?.visibility = if (item?.canSorted == true &&
            (item.canFilter || item.canFilterHd)
        ) View.VISIBLE else View.GONE

        // Shown only when both filter actions are shown; item is smart-cast to non-null after the
        // first check.
        filterHdSeparator?.visibility =
            if (item?.canFilterHd == true && item.canFilter) View.VISIBLE else View.GONE

        onlyAvailableView?.visibility =
            if (item?.canFilterOnlyAvailable == true) View.VISIBLE else View.GONE
        onlyAvailableView?.isSelected = interactor.isUpdating
    }
}
