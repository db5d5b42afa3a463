/*
 * RecyclerView for remote-key and touch navigation that remembers which row had focus and gives
 * focus back to it when the list regains focus. Each added row gets click and focus listeners. A
 * row gaining focus goes through changeFocus, which updates the focus look of the old and new
 * holders and fires the new holder's select or click trigger. FocusArchivist holds the remembered
 * row for all these paths. A pending selection is set by setSelection or by the adapter observer
 * after a data change, and it is applied after the next layout.
 */
package com.lorranix.ngtv.widgets.dpadrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranix.common.utils.AndroidUtil;
import com.lorranix.ngtv.mediateka.share.UtillsKt;
import com.lorranix.ngtv.widgets.multileveldrawer.ConfigurableRecyclerView;

import java.util.ArrayList;

public class DpadRecyclerView extends ConfigurableRecyclerView implements
        ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * Remembered focused row, stored by stable id and by position; read when focus returns and
     * when focus looks change.
     */
    private final FocusArchivist focusArchivist = new FocusArchivist();
    private LocalAdapterDataObserver localAdapterDataObserver = new LocalAdapterDataObserver();
    private boolean rememberLastFocus = true;
    /**
     * Adapter position to select after the next layout; -1 means none.
     */
    private int pendingSelection = -1;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemClickListener onItemClickListener;

    public DpadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    private void selectHolder(DpadViewHolder holder) {
        holder.triggerSelect();
    }

    private void clickHolder(DpadViewHolder holder) {
        holder.triggerClick();
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setFocusable(true);
        // The list is offered focus before its rows, so onFocusChanged can route that focus to the
        // remembered row.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setWillNotDraw(false);
    }

    private boolean isDpadChild(final View child) {
        // True only for a non-null view, while the list has children, when isContainerFor holds
        // for it.
        return child != null && getChildCount() > 0 && UtillsKt.isContainerFor(this, child);
    }

    private boolean isConfirmKey(KeyEvent event) {
        final int keyCode = event.getKeyCode();
        return event.getAction() == KeyEvent.ACTION_DOWN && AndroidUtil.isConfirmKey(keyCode);
    }

    private void onChildClick(View child) {
        ViewHolder viewHolder = findContainingViewHolder(child);
        if (viewHolder != null) {
            // A click on a row fires its select trigger; every row's holder must be a
            // DpadViewHolder or this cast fails.
            selectHolder((DpadViewHolder) viewHolder);
        }

    }

    private void onChildFocusChange(View child, boolean hasFocus) {
        if (hasFocus) {
            // Only gains of focus are handled; the row that lost focus is updated in changeFocus
            // through the archived holder.
            changeFocus(null, child);
        }
    }

    private void changeFocus(final View oldFocus, final View newFocus) {
        // The previously remembered row keeps a focus look if it is selected, and loses it
        // otherwise.
        DpadViewHolder oldViewHolder = focusArchivist.getArchivedHolder(this);
        if (oldViewHolder != null) {
            if (oldViewHolder.isSelected()) {
                oldViewHolder.showFocus();
            } else {
                oldViewHolder.hideFocus();
            }
        }

        // The new row is remembered before the lookup, so the lookup returns the holder of the
        // newly focused row.
        focusArchivist.remember(this, newFocus);
        DpadViewHolder newViewHolder = focusArchivist.getArchivedHolder(this);
        if (newViewHolder != null) {
            // In touch mode the row shows plain focus and fires select; with key navigation it
            // shows key focus and fires click.
            if (isInTouchMode()) {
                newViewHolder.showFocus();
                selectHolder(newViewHolder);
            } else {
                newViewHolder.showKeyFocus();
                clickHolder(newViewHolder);
            }
        }
    }

    private void moveFocusFromRect(int direction, @Nullable Rect previouslyFocusedRect) {
        // Picks the row nearest the rect focus came from, in the given direction. Without a rect,
        // the search starts from an empty rect at the origin, and if nothing is found the first
        // attached child is used.
        View view = FocusFinder.getInstance()
                .findNextFocusFromRect(this, previouslyFocusedRect != null ?
                        previouslyFocusedRect :
                        new Rect(0, 0, 0, 0), direction);
        if (view == null) {
            view = getChildAt(0);
        }
        if (view != null) {
            view.requestFocus();
        }
    }

    private void setSelectionOnLayout(int position, boolean hadFocus) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);

        if (holder != null) {
            // If the list had focus, the row is focused directly; otherwise it is only remembered,
            // so focus entering the list later lands on it.
            if (hadFocus) {
                holder.itemView.requestFocus();
            } else {
                focusArchivist.remember(this, holder.itemView);
            }
        }
    }

    // While unfocused, only the list itself is offered as a focus target.
    @Override
    public void addFocusables(final ArrayList<View> views, final int direction,
            final int focusableMode) {
        // Once a row holds focus, the rows are offered as usual so focus can move between them.
        if (hasFocus()) {
            super.addFocusables(views, direction, focusableMode);
        } else if (isFocusable()) {
            views.add(this);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Each attached row becomes clickable and reports its clicks and focus gains to this list,
        // which replaces any click or focus listener set on the view earlier.
        child.setClickable(true);
        child.setOnClickListener(this::onChildClick);
        child.setOnFocusChangeListener(this::onChildFocusChange);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handle current keyEvent first.
        final boolean handled = super.dispatchKeyEvent(event);

        // Key down event.
        if (isConfirmKey(event)) {
            final View focus = getFocusedChild();
            if (focus != null) {
                DpadViewHolder holder = (DpadViewHolder) getChildViewHolder(focus);
                if (holder != null) {
                    boolean keyHandled = event.getAction() == KeyEvent.ACTION_UP
                            && isConfirmKey(event)
                            && event.getRepeatCount() == 0;

                    if (keyHandled) {
                        selectHolder(holder);
                    }

                }
            }
        }
        // The result of the normal key dispatch is returned; the confirm-key branch above does not
        // change it.
        return handled;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    /**
     * Return the current index of the selected item.
     */
    public int getSelectedItemPosition() {
        // The observer below compares this value with changed ranges and with -1, so it must be an
        // adapter position and not a child index.
        return getChildAdapterPosition(getFocusedChild());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal on detach, so the listener is held only while the list is
        // attached.
        getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    protected void onFocusChanged(final boolean gainFocus, final int direction,
            @Nullable final Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // While the list is scrolling, gaining focus leaves focus on the list itself.
        if (gainFocus && SCROLL_STATE_IDLE == getScrollState()) {
            // Focus goes to the row nearest its source when rememberLastFocus is off and a source
            // rect is known, or when nothing is remembered. Otherwise the remembered row is
            // refocused, except when focus arrives moving down, in which case the list keeps
            // focus.
            final boolean focusFromRect = !rememberLastFocus && previouslyFocusedRect != null;
            final View view = focusArchivist.getArchivedView(this);
            if (focusFromRect || view == null) {
                moveFocusFromRect(direction, previouslyFocusedRect);
            } else if (direction != FOCUS_DOWN) {
                view.requestFocus();
            }
        }
    }

    @Override
    public void onGlobalFocusChanged(final View oldFocus, final View newFocus) {
        if (getVisibility() == View.VISIBLE) {
            // When focus moves from a row to a view outside this list, the remembered row is given
            // a plain focus look.
            if (isDpadChild(oldFocus) && !isDpadChild(newFocus)) {
                final DpadViewHolder holder = focusArchivist.getArchivedHolder(this);
                if (holder != null) {
                    holder.showFocus();
                }
            }
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r,
            final int b) {
        // Read before the layout: rows that a data change left invalid are recycled in it, and the
        // focused one takes the list's focus away with it.
        final boolean hadFocus = hasFocus();
        super.onLayout(changed, l, t, r, b);

        if (pendingSelection != -1) {
            // Applied after super.onLayout, so the holder for the pending position is attached and
            // can be found.
            setSelectionOnLayout(pendingSelection, hadFocus);
            pendingSelection = -1;
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // The observer moves from the old adapter to the new one, so only the current
            // adapter's changes set pendingSelection.
            oldAdapter.unregisterAdapterDataObserver(localAdapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(localAdapterDataObserver);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setRememberLastFocus(boolean rememberLastFocus) {
        this.rememberLastFocus = rememberLastFocus;
    }

    /**
     * Set the currently selected view.
     *
     * @param position the position of the view to select.
     */
    public void setSelection(int position) {
        // Scrolls first so the row is attached after the next layout, where onLayout focuses or
        // remembers it.
        scrollToPosition(position);
        pendingSelection = position;
    }

    public interface OnItemSelectedListener {}

    public interface OnItemClickListener {}

    /**
     * Recomputes pendingSelection after data changes, so the next layout puts focus back on the
     * row that had it, at its new position.
     */
    private class LocalAdapterDataObserver extends AdapterDataObserver {

        @Override
        public void onChanged() {
            // Runs only without stable ids; with stable ids, FocusArchivist finds the row again by
            // its id.
            if (!getAdapter().hasStableIds()) {
                // Keeps the focused position, or falls back to 0 when no row is focused.
                pendingSelection = getSelectedItemPosition();
                if (pendingSelection == -1) {
                    pendingSelection = 0;
                }
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (!getAdapter().hasStableIds()) {
                final int currentPosition = getSelectedItemPosition();
                // Only a focused row inside the changed range is re-selected. Otherwise an earlier
                // pending value stays, and a pending value of -1 becomes 0.
                if (currentPosition >= positionStart && currentPosition < (positionStart
                        + itemCount)) {
                    pendingSelection = getSelectedItemPosition();
                }
                if (pendingSelection == -1) {
                    pendingSelection = 0;
                }
            }

        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            final int currentPosition = getSelectedItemPosition();

            // Example: with focus at 5 and 3 items inserted at 4, position 5 lies in 4..6, so the
            // selection moves to 8.
            if (currentPosition >= positionStart && currentPosition < (positionStart + itemCount)) {
                setSelection(currentPosition + itemCount);
            }

        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            final int currentPosition = getSelectedItemPosition();
            if (currentPosition >= fromPosition && currentPosition < (fromPosition + itemCount)) {
                // Keeps the row's offset inside the moved block. Example: focus at 7 with a 2-item
                // move from 6 to 10 gives 7 - 6 + 10 = 11.
                setSelection(currentPosition - fromPosition + toPosition);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            final int currentPosition = getSelectedItemPosition();
            if (currentPosition >= positionStart && currentPosition < (positionStart + itemCount)) {
                // If the focused row was removed, selection goes to the start of the removed
                // range. Example: removing 3 items at 4 with focus at 5 selects 4.
                setSelection(positionStart);
            }
        }
    }
}
