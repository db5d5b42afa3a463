/*
 * Base holder that makes its row focusable in touch mode and keeps a selected flag set by the
 * adapter. It forwards select and click triggers to the listener passed in at bind time, using the
 * adapter position current at the moment of the trigger.
 */
package com.lorranix.ngtv.widgets.dpadrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDpadViewHolder<T> extends RecyclerView.ViewHolder
        implements DpadViewHolder {

    private int position;
    private OnActionItemListener actionListener;
    private boolean selected;

    public BaseDpadViewHolder(View itemView) {
        super(itemView);
        // Lets a row take focus even in touch mode, so a touch on it also goes through the list's
        // focus handling.
        itemView.setFocusableInTouchMode(true);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void triggerSelect() {
        int current = getAdapterPosition();
        // Nothing is reported while the holder has no adapter position, and bind must have set the
        // listener first.
        if (current != RecyclerView.NO_POSITION) {
            actionListener.onItemSelect(current);
        }
    }

    @Override
    public void triggerClick() {
        int current = getAdapterPosition();
        if (current != RecyclerView.NO_POSITION) {
            actionListener.onItemClick(current);
        }
    }

    /**
     * The position is stored at bind time; both triggers report the holder's current adapter position.
     */
    @SuppressWarnings("unchecked")
    public void bind(Object item, OnActionItemListener actionListener, int position) {
        this.actionListener = actionListener;
        this.position = position;
        bindItem((T) item);
    }

    public abstract void bindItem(T item);

    public interface OnActionItemListener {
        void onItemSelect(int pos);

        void onItemClick(int pos);
    }
}
