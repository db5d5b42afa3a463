/*
 * Checks that the paging row goes after the last program and that removing it notifies observers
 * at the position it held. An empty adapter gets the row at 0. After two programs are added it
 * sits at 2, so the recorded removal starts are [0, 2] and the count returns to 2.
 */
package com.lorranix.ngtv.mediateka.ui.programs

import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The archive grid's paging row: appended while a page loads, removed (and reported) at its own position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgramsAdapterTest {
    @Test
    fun theProgressRowComesAndGoesAtTheEndOfTheList() {
        val adapter = ProgramsAdapter()
        val removed = mutableListOf<Int>()
        // The observer records only the start position of each removal.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart }
        })
        adapter.addProgressItem()
        adapter.removeProgressItem()
        adapter.appendItems(listOf(MediatekaProgram().apply { id = 7 }, MediatekaProgram().apply { id = 8 }))
        adapter.addProgressItem()
        assertEquals(ProgramsAdapter.VIEW_TYPE_PROGRESS, adapter.getItemViewType(2))
        adapter.removeProgressItem()
        assertEquals(listOf(0, 2), removed)
        assertEquals(2, adapter.itemCount)
        // Position 1 holds the second program, so its item id is 8, as a Long.
        assertEquals(8L, adapter.getItemId(1))
    }
}
