/*
 * Holds the item list for a RecyclerView and binds each item to a holder along with one shared
 * listener. That listener turns the holders' position-only select and click callbacks into
 * item-and-position callbacks for an outside listener. One selected item is kept. At bind time a
 * holder is marked selected when its item equals that item, and recycled holders are reset to
 * unselected with focus hidden.
 */
package com.lorranix.ngtv.widgets.dpadrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDpadAdapter<T, H extends BaseDpadViewHolder<T>> extends RecyclerView.Adapter<H> {

    private List<T> items = new ArrayList<>();
    private OnActionItemListener<T> actionListener;
    private T selectedItem;

    /**
     * All holders share this listener. It looks the item up by the position the holder reports, so
     * the list must still have that index when the callback fires.
     */
    private final BaseDpadViewHolder.OnActionItemListener itemActionListener =
            new BaseDpadViewHolder.OnActionItemListener() {

                @Override
                public void onItemSelect(int pos) {
                    if (actionListener != null) {
                        actionListener.onItemSelect(getItem(pos), pos);
                    }
                }

                @Override
                public void onItemClick(int pos) {
                    if (actionListener != null) {
                        actionListener.onItemClick(getItem(pos), pos);
                    }
                }
            };

    @Override
    public int getItemCount() {
        // Gives zero when the list was set to null.
        return items != null ? items.size() : 0;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        // equals is called on the item, so items must be non-null. The flag follows the match.
        holder.setSelected(getItem(position).equals(selectedItem));
        holder.bind(getItem(position), itemActionListener, position);
    }

    @Override
    public void onViewRecycled(H holder) {
        super.onViewRecycled(holder);
        // A reused holder starts unselected.
        holder.setSelected(false);
        holder.hideFocus();
    }

    public void setItems(ArrayList<T> items) {
        // Stores the given list itself and notifies no change, so the caller must trigger the
        // rebind.
        this.items = items;
    }

    public void setActionListener(OnActionItemListener<T> actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
    }

    public interface OnActionItemListener<T> {
        void onItemSelect(T item, int pos);

        void onItemClick(T item, int pos);
    }
}
