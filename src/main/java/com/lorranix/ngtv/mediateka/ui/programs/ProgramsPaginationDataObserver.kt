/*
 * Re-checks whether the next page should load whenever the adapter reports a full data change.
 */
package com.lorranix.ngtv.mediateka.ui.programs

import androidx.recyclerview.widget.RecyclerView

class ProgramsPaginationDataObserver(private val pagination: ProgramsPagination) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        pagination.checkLoadNextVertical()
    }
}
