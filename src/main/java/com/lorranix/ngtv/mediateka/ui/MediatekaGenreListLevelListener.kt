/*
 * Reacts to genre list events by tidying the program detail and paid-info panels shown over the
 * grid. Long press and selection close whichever of the two is open. Each check goes through the
 * presenter's nullable fields and compares with true, so a missing panel counts as closed and is
 * skipped.
 */
package com.lorranix.ngtv.mediateka.ui

import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.mediateka.share.OnActionListItemAdapterListener
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager

internal class MediatekaGenreListLevelListener(private val presenter: MediatekaPresenter) : OnActionListItemAdapterListener<CatalogMenuItem>() {

    override fun onItemLongPressed(item: Any?, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        if (presenter.programDetailView?.isOpen() == true) {
            presenter.programDetailView?.close()
        }
        if (presenter.infoPaidContentView?.isOpened() == true) {
            presenter.infoPaidContentView?.close()
        }
    }

    override fun onItemSelected(item: Any?, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        if (presenter.programDetailView?.isOpen() == true) {
            presenter.programDetailView?.close()
        }
        if (presenter.infoPaidContentView?.isOpened() == true) {
            presenter.infoPaidContentView?.close()
        }
    }

    override fun onItemCollapsed(item: Any?, viewHolder: ExpandableViewHolder<*>, selectorManager: SelectorManager<*>) {
        if (presenter.programDetailView?.isOpen() == true) {
            // Collapsing keeps the detail panel open but empties its content, unlike selection and
            // long press. The paid-info panel still closes.
            presenter.programDetailView?.clearContent()
        }
        if (presenter.infoPaidContentView?.isOpened() == true) {
            presenter.infoPaidContentView?.close()
        }
    }
}
