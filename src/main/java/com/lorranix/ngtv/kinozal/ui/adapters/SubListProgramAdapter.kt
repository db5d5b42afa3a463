/*
 * Shows SubListData rows. The SubListData.Progress placeholder gets a progress view holder, and
 * every other row gets a program view holder wired to the action listener. Progress is shown by
 * appending the placeholder and hidden by removing the last row, and each bind points the row's
 * extendAction at the listener with the row's category.
 */
package com.lorranix.ngtv.kinozal.ui.adapters

import android.view.ViewGroup
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.kinozal.ui.data.SubListData
import com.lorranix.ngtv.kinozal.ui.presenters.ExtendedActionListener
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.kinozal.ui.viewholders.SublistProgramsViewHolder

class SubListProgramAdapter(
    private val actionListener: ExtendedActionListener<CatalogMenuItem>
) : SimpleAdapter<SubListData>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<SubListData> =
        if (viewType == 2) {
            SublistProgramsViewHolder.createProgressViewHolder(
                parent.context,
                parent
            )
        } else {
            SublistProgramsViewHolder(
                SublistProgramsViewHolder.createView(parent.context, parent, actionListener)
            )
        }

    /**
     * View type 2 marks the progress placeholder and 1 marks a normal row, and onCreateViewHolder
     * branches on the same values.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItems()[position]
        return if (item is SubListData.Progress) 2 else 1
    }

    override fun showProgress() {
        getItems().add(SubListData.Progress)
        notifyItemInserted(getItems().lastIndex)
    }

    /**
     * Removes the last row whatever it is and ignores the progress flag, so each call must follow
     * a showProgress.
     */
    override fun hideProgress() {
        val lastIndex = getItems().lastIndex
        getItems().removeAt(getItems().lastIndex)
        notifyItemRemoved(lastIndex)
    }

    /**
     * Rows without a category, such as the placeholder, get an action that does nothing.
     */
    override fun onBindViewHolder(holder: SimpleViewHolder<SubListData>, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        getItems().getOrNull(position)?.apply {
            extendAction = {
                category?.apply {
                    actionListener.onAction(this)
                }
            }
        }
    }
}
