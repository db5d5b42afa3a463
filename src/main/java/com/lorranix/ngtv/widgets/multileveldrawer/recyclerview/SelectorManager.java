/*
 * Tracks two selections in an ExpandableRecyclerView's adapter: a focused item and position, and
 * an active item and position. They are mirrored into the adapter through setSelectedItem and
 * setFocusedItem respectively, and the matching view holders are restyled. A bound holder is
 * updated directly; an off-screen one gets notifyItemChanged so rebinding shows the state, or its
 * position is kept as pending under state 3. A numeric state chooses which position
 * getStatePosition and getStateViewHolder report.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

import android.view.ViewTreeObserver;

import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter;
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.DpadViewHolder;
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder;

public class SelectorManager<T> {
    /**
     * Selects what getStatePosition reports: 1 gives 0, 2 the focused position, 3 the pending
     * position, 4 the active position, 5 gives 1, 7 the adapter's getNoPosition, and any other
     * value -1.
     */
    private int state = 1;

    private BaseExpandableAdapter adapter;

    /** Модель выделенного элемента адаптера. */
    private Object focusedItem;

    private Object activeItem;

    /** Позиция, до которой нужно доскролить. */
    private int pendingPosition;

    /** Режим выделения элемента адаптера. */
    private int mode = 101;

    private int focusedPosition = -1;
    private int activePosition = -1;
    private ExpandableRecyclerView recyclerView;

    public SelectorManager(ExpandableRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The adapter is read once here; setAdapter replaces it later.
        this.adapter = (BaseExpandableAdapter) recyclerView.getAdapter();
    }

    private ExpandableViewHolder getViewHolder(int position) {
        return (ExpandableViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Сбрасывает выделение с элемента в {@link #recyclerView} . */
    private void resetFocusedHolder() {
        // A selected bound holder is unselected and, unless it holds the active item, restyled as
        // focused or deselected depending on whether its view still has focus. An unbound or
        // unselected holder is refreshed with notifyItemChanged instead.
        if (focusedPosition != -1) {
            DpadViewHolder focusedHolder = getViewHolder(focusedPosition);
            if (focusedHolder != null && focusedHolder.isSelected()) {
                focusedHolder.setSelected(false);
                if (!focusedHolder.getItem().equals(activeItem)) {
                    if (recyclerView.findViewHolderForAdapterPosition(focusedPosition).itemView.hasFocus()) {
                        focusedHolder.onFocused();
                    } else {
                        focusedHolder.onDeselected();
                    }
                }
            } else {
                recyclerView.getAdapter().notifyItemChanged(focusedPosition);
            }
        }
    }

    public void scrollToItem(final Object item) {
        final int position = adapter.findItemPosition(item);
        if (position != -1) {
            final ExpandableViewHolder holder =
                    (ExpandableViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            // A bound holder is collapsed and marked active at once. Otherwise the list scrolls,
            // and the same steps run after the next global layout if the holder then exists.
            if (holder != null) {
                holder.onCollapsed();
                setActiveItem(item);
            } else {
                recyclerView.scrollToPosition(position);
                recyclerView
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        ExpandableViewHolder holder =
                                                (ExpandableViewHolder) getRecyclerView(SelectorManager.this)
                                                        .findViewHolderForAdapterPosition(position);
                                        if (holder != null) {
                                            holder.onCollapsed();
                                            setActiveItem(item);
                                        }
                                        // Removed on its first call, so it runs once per scroll
                                        // request.
                                        getRecyclerView(SelectorManager.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
            }
        }
    }

    public void clearFocus() {
        // Only the focus is cleared; the active item is left as it is.
        adapter.setSelectedItem(null);
        focusedPosition = -1;
        focusedItem = null;
    }

    public void clearActiveItem() {
        if (activeItem != null) {
            DpadViewHolder holder = getViewHolder(adapter.findItemPosition(activeItem));
            if (holder != null) {
                holder.onDeselected();
            }
            activeItem = null;
            activePosition = -1;
            adapter.setFocusedItem(null);
        }
    }

    public void deactivateActiveHolder() {
        // A bound holder for the active item is deselected and the active state cleared. Without a
        // bound holder, only notifyItemChanged runs on activePosition, and activeItem stays set.
        DpadViewHolder holder = getViewHolder(adapter.findItemPosition(activeItem));
        if (holder != null) {
            holder.onDeselected();
            activePosition = -1;
            activeItem = null;
        } else {
            if (activePosition != -1) {
                recyclerView.getAdapter().notifyItemChanged(activePosition);
            }
        }
    }

    public void activateFocusedHolder() {
        if (focusedPosition != -1) {
            ExpandableViewHolder focusedHolder =
                    (ExpandableViewHolder) recyclerView.findViewHolderForAdapterPosition(focusedPosition);
            if (focusedHolder != null) {
                // setSelected(true) is what resetFocusedHolder later checks before unselecting
                // this holder.
                focusedHolder.setSelected(true);
                focusedHolder.onSelected();
            } else {
                // Если элемент не привязан к ViewHolder через данные вызываем notify, чтобы
                // был выделен
                adapter.notifyItemChanged(focusedPosition);
            }
        }
    }

    /**
     * Uses the same state mapping as getStatePosition, except that state 4 and any unknown state
     * give null.
     */
    public ExpandableViewHolder getStateViewHolder() {
        switch (state) {
            case 1:
                return getViewHolder(0);
            case 2:
                return getViewHolder(focusedPosition);
            case 3:
                return getViewHolder(pendingPosition);
            case 5:
                return getViewHolder(1);
            case 7:
                return getViewHolder(adapter.getNoPosition());
            default:
                return null;
        }
    }

    public Object getActiveItem() {
        return activeItem;
    }

    public int getStatePosition() {
        switch (state) {
            case 1:
                return 0;
            case 2:
                return focusedPosition;
            case 3:
                return pendingPosition;
            case 5:
                return 1;
            case 4:
                return activePosition;
            case 7:
                return adapter.getNoPosition();
            default:
                return -1;
        }
    }

    public Object getFocusedItem() {
        return focusedItem;
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    public boolean hasActiveItem() {
        return activeItem != null;
    }

    /**
     * Only restyles the item's bound holder through onSelected; activeItem and activePosition are
     * left unchanged.
     */
    public void deactivateItem(Object item) {
        DpadViewHolder holder = getViewHolder(adapter.findItemPosition(item));
        if (holder != null) {
            holder.onSelected();
        }
    }

    /**
     * Focuses the active item's holder if it is bound. Otherwise it switches to state 3 with the
     * item's position as pending, so getStatePosition and getStateViewHolder then report that
     * position.
     */
    public void revealActiveItem() {
        if (activeItem != null) {
            int position = adapter.findItemPosition(activeItem);

            ExpandableViewHolder holder =
                    (ExpandableViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.requestItemFocus();
            } else {
                setState(3);
                pendingPosition = position;
            }
        }
    }

    /**
     * Same steps as revealActiveItem, applied to the focused item.
     */
    public void revealFocusedItem() {
        if (focusedItem != null) {
            int position = adapter.findItemPosition(focusedItem);

            ExpandableViewHolder holder =
                    (ExpandableViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.requestItemFocus();
            } else {
                setState(3);
                pendingPosition = position;
            }
        }
    }

    /**
     * Callers must pass a position that matches item; unlike setFocusedItem, nothing here looks
     * the position up.
     */
    public void setFocus(int position, Object item) {
        if (mode == 101) {
            resetFocusedHolder();
        }
        adapter.setSelectedItem(item);
        focusedItem = item;
        focusedPosition = position;
    }

    static ExpandableRecyclerView getRecyclerView(SelectorManager manager) {
        return manager.recyclerView;
    }

    public void setAdapter(BaseExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Unlike activateItem, this neither deselects the previous active holder nor collapses any
     * holder.
     */
    public void setActiveItem(Object item) {
        activePosition = adapter.findItemPosition(item);
        activeItem = item;
        adapter.setFocusedItem(item);
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The old active holder is deselected while activeItem still names it, before activeItem is
     * overwritten.
     */
    public void activateItem(Object item, ExpandableViewHolder holder) {
        deactivateActiveHolder();
        holder.onCollapsed();
        activeItem = item;
        activePosition = adapter.findItemPosition(item);
        adapter.setFocusedItem(activeItem);
    }

    public void setPendingPosition(int pendingPosition) {
        this.pendingPosition = pendingPosition;
    }

    public void setFocusedItem(Object item) {
        if (mode == 101) {
            resetFocusedHolder();
        }
        adapter.setSelectedItem(item);
        // Looks the position up through the view's current adapter cast to IBaseAdapter, not
        // through the stored adapter.
        focusedPosition = ((IBaseAdapter) recyclerView.getAdapter()).findItemPosition(item);
        focusedItem = item;
    }

    /**
     * Reads the item from the stored adapter, so the position must be valid for it.
     */
    public void setFocusAt(int position) {
        if (mode == 101) {
            resetFocusedHolder();
        }
        Object item = adapter.getItem(position);
        adapter.setSelectedItem(item);
        this.focusedItem = item;
        this.focusedPosition = position;
    }
}
