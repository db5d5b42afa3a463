/*
 * Remembers one row of a RecyclerView by its adapter position and its item id, and finds that row
 * again among the attached rows. A lookup tries the item id first, which only works when the
 * adapter has stable ids, then falls back to the saved position. Both lookups return null when the
 * row is not attached.
 */
package com.lorranix.ngtv.widgets.dpadrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class for managing remembering and restoring the focused view.
 */
class FocusArchivist {
    /**
     * NO_POSITION and NO_ID mean nothing has been remembered yet.
     */
    private int lastPosition = RecyclerView.NO_POSITION;
    private long lastItemId = RecyclerView.NO_ID;

    private View findViewByItemId(RecyclerView recyclerView, long id) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The guard checks the stored lastItemId, not the id argument; both callers pass
        // lastItemId.
        if (adapter != null && adapter.hasStableIds() && lastItemId != RecyclerView.NO_ID) {
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForItemId(id);
            if (viewHolder != null) {
                // Finding the view by id also moves focus to it, so getArchivedView can refocus
                // the row as a side effect.
                viewHolder.itemView.requestFocus();
                return viewHolder.itemView;
            }
        }
        return null;
    }

    private View findViewByPosition(RecyclerView recyclerView, int position) {
        if (position != RecyclerView.NO_POSITION) {
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                return viewHolder.itemView;
            }
        }
        return null;
    }

    private DpadViewHolder findDpadHolderByItemId(RecyclerView recyclerView, long id) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.hasStableIds() && lastItemId != RecyclerView.NO_ID) {
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForItemId(id);
            // A holder that does not implement DpadViewHolder counts as not found.
            if (viewHolder != null && viewHolder instanceof DpadViewHolder) {
                return (DpadViewHolder) viewHolder;
            }
        }
        return null;
    }

    private DpadViewHolder findDpadHolderByPosition(RecyclerView recyclerView, int position) {
        if (position != RecyclerView.NO_POSITION) {
            final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof DpadViewHolder) {
                return (DpadViewHolder) viewHolder;
            }
        }
        return null;
    }

    void remember(RecyclerView recyclerView, View view) {
        // Both keys are taken now. getChildItemId gives NO_ID when the adapter has no stable ids,
        // and only the position is usable then.
        lastPosition = recyclerView.getChildAdapterPosition(view);
        lastItemId = recyclerView.getChildItemId(view);
    }

    View getArchivedView(RecyclerView recyclerView) {
        final View archivedViewByItemId = findViewByItemId(recyclerView, lastItemId);
        // An id match wins over the position, so a row that moved but kept its id is still found.
        return archivedViewByItemId != null ? archivedViewByItemId
                : findViewByPosition(recyclerView, lastPosition);
    }

    DpadViewHolder getArchivedHolder(RecyclerView recyclerView) {
        final DpadViewHolder archivedViewByItemId = findDpadHolderByItemId(recyclerView, lastItemId);
        return archivedViewByItemId != null ? archivedViewByItemId
                : findDpadHolderByPosition(recyclerView, lastPosition);
    }

}
