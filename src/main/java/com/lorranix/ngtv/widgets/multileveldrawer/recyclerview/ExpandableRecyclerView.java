/*
 * Extends a configurable RecyclerView for D-pad driven expandable lists: it controls how focus
 * enters, turns key presses, clicks, focus changes and one chosen focus direction into listener
 * callbacks, and keeps a selected position across adapter changes. Focus first lands on the list
 * itself, and onFocusChanged then hands it to the row saved by the SelectorManager, either at once
 * or after a scroll and layout pass through OnScrollAndRequestFocusTask. Rows get click and focus
 * listeners as they are added, and each event reaches every OnActionListItemListener with the
 * row's item, holder and the shared SelectorManager. setAdapter must receive a
 * BaseExpandableAdapter, whose own item clicks are reported as expansions.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

import android.content.Context;
import android.content.res.Configuration;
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
import com.lorranix.ngtv.widgets.multileveldrawer.ConfigurableRecyclerView;
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter;
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.DpadViewHolder;
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder;

import java.util.ArrayList;

@SuppressWarnings("PMD.UnusedFormalParameter")
public class ExpandableRecyclerView<T> extends ConfigurableRecyclerView implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Created on the first addActionListItemListener call; the notify methods iterate it directly,
     * so a listener must be added before rows can report events.
     */
    private ArrayList<OnActionListItemListener<T>> actionListeners;
    /**
     * Most recently added listener, returned by getOnActionListItemListener.
     */
    private OnActionListItemListener<T> lastActionListener;
    private boolean cyclicScrolling;
    private OnExpandItemListener expandItemListener;
    private BaseExpandableAdapter expandableAdapter;
    /**
     * Held in a field so the same instance can be removed from the old adapter in setAdapter; a
     * fresh method reference would not be equal to the one added.
     */
    private BaseExpandableAdapter.OnActionExpandableAdapterListener adapterListener = this::onAdapterItemClick;
    /**
     * Compared against focusSearch directions; its default 0 matches none of the View.FOCUS_
     * constants, so nothing is intercepted until setExpandableDirection runs.
     */
    private int expandableDirection;
    private SelectorManager selectorManager = new SelectorManager<T>(this);
    private int itemCount;
    private ExpandableRecyclerView.OnFlingListener flingListener;

    /**
     * Keeps selectedPosition and the focused row in step with adapter changes, reading the focused
     * child's adapter position, which is -1 when no child has focus.
     */
    private class LocalAdapterDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            RecyclerView.Adapter adapter = ExpandableRecyclerView.this.getAdapter();
            if (!adapter.hasStableIds()) {
                // Without stable ids the focused row is re-read after a full change and falls back
                // to 0 when nothing is focused; with stable ids selectedPosition is left as it
                // was.
                selectedPosition = ExpandableRecyclerView.this.getSelectedItemPosition();
                if (selectedPosition == -1) {
                    selectedPosition = 0;
                }
            }
            itemCount = adapter.getItemCount();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (!ExpandableRecyclerView.this.getAdapter().hasStableIds()) {
                int prevSelectedPosition = ExpandableRecyclerView.this.getSelectedItemPosition();
                // Only a focused row inside the changed range updates selectedPosition: for start
                // 3 and count 2, a focused row at 4 sets it to 4 while one at 6 leaves it. A value
                // of -1 is still replaced by 0.
                if (prevSelectedPosition >= positionStart && prevSelectedPosition < positionStart + itemCount) {
                    selectedPosition = ExpandableRecyclerView.this.getSelectedItemPosition();
                }

                if (selectedPosition == -1) {
                    selectedPosition = 0;
                }
            }
        }

        @Override
        public void onItemRangeChanged(int i, int i1, @Nullable Object o) {
            onItemRangeChanged(i, i1);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            int prevSelectedPosition = ExpandableRecyclerView.this.getSelectedItemPosition();
            // Moves the selection past the inserted block only when the focused row lies inside
            // the inserted range: inserting 3 items at 4 with row 5 focused selects 8.
            if (prevSelectedPosition >= positionStart && prevSelectedPosition < positionStart + itemCount) {
                ExpandableRecyclerView.this.setSelection(prevSelectedPosition + itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int prevSelectedPosition = ExpandableRecyclerView.this.getSelectedItemPosition();
            if (prevSelectedPosition >= fromPosition && prevSelectedPosition < fromPosition + itemCount) {
                // Keeps the row's offset within the moved block: moving 3 items from 2 to 6 with
                // row 3 focused gives 3 - 2 + 6 = 7.
                int newPos = prevSelectedPosition - fromPosition + toPosition;
                ExpandableRecyclerView.this.setSelection(newPos);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            int prevPos = ExpandableRecyclerView.this.getSelectedItemPosition();
            // A focused row that was removed hands the selection to positionStart.
            if (prevPos >= positionStart && prevPos < positionStart + itemCount) {
                ExpandableRecyclerView.this.setSelection(positionStart);
            }
        }
    }

    private LocalAdapterDataObserver dataObserver = new LocalAdapterDataObserver();
    private int selectedPosition = NO_POSITION;
    /**
     * With the default true, regaining focus never searches by direction; it only restores saved
     * state.
     */
    private boolean rememberLastFocus = true;

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        setFocusable(true);
        // Letting the list take focus before its children is what lets onFocusChanged decide which
        // row gets it.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setWillNotDraw(false);
        setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only a set listener plus a mostly horizontal fling is consumed: velocityX -1200
                // with velocityY 300 calls onFlingPrevious and returns true, stopping
                // RecyclerView's own fling, while vertical-dominant flings return false and scroll
                // normally.
                if ((flingListener != null) && (Math.abs(velocityX) > Math.abs(velocityY))) {
                    if (velocityX < 0) {
                        flingListener.onFlingPrevious();
                    } else {
                        flingListener.onFlingNext();
                    }
                    return true;
                }

                return false;
            }
        });
    }

    private boolean isFirstChild(View child) {
        // Matches by view id rather than identity, so any row sharing the first child's id also
        // counts.
        return (child != null) && (getChildCount() > 0) && (child.getId() == getChildAt(0).getId());
    }

    private boolean isDpadKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only keys accepted by AndroidUtil.isConfirmKey count here.
        return AndroidUtil.isConfirmKey(keyCode);
    }

    private void onChildClick(View v) {
        // Views outside this list give no holder and are ignored.
        ExpandableViewHolder vh = (ExpandableViewHolder) findContainingViewHolder(v);

        if (vh != null) {
            notifyItemClick(vh);
        }
    }

    private void onChildFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {

            ExpandableViewHolder vh = (ExpandableViewHolder) findContainingViewHolder(v);
            if (vh != null) {
                notifyItemFocusLost(vh);
            }
        } else {
            ExpandableViewHolder vh = (ExpandableViewHolder) findContainingViewHolder(v);
            if (vh != null) {
                notifyItemFocusGained(vh);
            }
        }
    }

    /**
     * The adapter's item clicks are reported as expansions, reaching both the action listeners and
     * expandItemListener.
     */
    private void onAdapterItemClick(Object item, ExpandableViewHolder vh) {
        notifyItemExpand(vh);
    }

    /**
     * The notify methods map row events onto differently named callbacks: click to
     * onItemLongPressed, key down to onItemSelected, focus gained to onItemCollapsed and focus
     * lost to onItemFocused; only expansion keeps its name. Each casts the holder's item to T
     * unchecked.
     */
    private void notifyItemClick(ExpandableViewHolder holder) {
        for (OnActionListItemListener<T> listItemListener : actionListeners) {
            listItemListener.onItemLongPressed((T) holder.getItem(), holder, selectorManager);
        }
    }

    private void notifyItemKeyDown(ExpandableViewHolder holder) {
        for (OnActionListItemListener<T> listItemListener : actionListeners) {
            listItemListener.onItemSelected((T) holder.getItem(), holder, selectorManager);
        }

    }

    private void notifyItemExpand(ExpandableViewHolder holder) {
        for (OnActionListItemListener<T> listItemListener : actionListeners) {
            listItemListener.onItemExpanded((T) holder.getItem(), holder, selectorManager);
        }

        // expandItemListener is told after all action listeners, and only with the item.
        if (expandItemListener != null) {
            expandItemListener.onItemExpanded(holder.getItem());
        }
    }

    private void notifyItemFocusGained(ExpandableViewHolder holder) {
        for (OnActionListItemListener<T> listItemListener : actionListeners) {
            listItemListener.onItemCollapsed((T) holder.getItem(), holder, selectorManager);
        }
    }

    private void notifyItemFocusLost(ExpandableViewHolder holder) {
        for (OnActionListItemListener<T> listItemListener : actionListeners) {
            listItemListener.onItemFocused((T) holder.getItem(), holder, selectorManager);
        }
    }

    public void addActionListItemListener(OnActionListItemListener<T> actionListItemListener) {
        if (actionListeners == null) {
            actionListeners = new ArrayList<>();
        }
        actionListeners.add(actionListItemListener);
        lastActionListener = actionListItemListener;
    }

    @Override
    public void addFocusables(ArrayList views, int direction, int focusableMode) {
        // While the list lacks focus it offers only itself as a target, so focus arriving from
        // outside lands on the list and onFocusChanged picks the row; once inside, the rows are
        // offered so D-pad moves go from row to row.
        if (hasFocus()) {
            super.addFocusables(views, direction, focusableMode);
        } else if (isFocusable()) {
            views.add(this);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // In portrait, children are made non-focusable: a finger's hold on a row reports what its
        // focus would (the portrait presenters' hold).
        int orientation = getRootView().getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            child.setFocusable(false);
            child.setOnLongClickListener(v -> {
                onChildFocusChange(v, true);
                return true;
            });
        }

        // Click listeners go only to rows that are clickable when added; the focus listener is set
        // on every row and replaces any the row already had.
        if (child.isClickable()) {
            child.setOnClickListener(v -> onChildClick(v));
        }

        child.setOnFocusChangeListener((v, hasFocus) -> {
            onChildFocusChange(v, hasFocus);
        });
    }

    public void setExpandItemListener(OnExpandItemListener<T> expandItemListener) {
        this.expandItemListener = expandItemListener;
    }

    public void setFlingListener(ExpandableRecyclerView.OnFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        int action = event.getAction();
        // Confirm keys never reach RecyclerView: a first press with a focused row notifies key
        // down, while repeats, presses with no focused row and releases are consumed silently.
        if (action == KeyEvent.ACTION_DOWN && isDpadKey(event)) {
            View focusedChild = getFocusedChild();
            if (focusedChild != null) {
                ExpandableViewHolder vh = (ExpandableViewHolder) getChildViewHolder(focusedChild);
                if (vh != null && event.getRepeatCount() == 0) {
                    notifyItemKeyDown(vh);
                }
            }
            return true;
        } else {
            if (action == KeyEvent.ACTION_UP && isDpadKey(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Moving in the expandable direction never moves focus: returning null keeps it on the
        // current row, and an expanded row is reported as expanding.
        if (expandableDirection == direction) {
            ExpandableViewHolder vh = (ExpandableViewHolder) findContainingViewHolder(focused);
            if (vh != null && vh.isExpanded()) {
                notifyItemExpand(vh);
            }
            return null;
        }

        return super.focusSearch(focused, direction);
    }

    public int getExpandableDirection() {
        return expandableDirection;
    }

    public OnActionListItemListener<T> getOnActionListItemListener() {
        return lastActionListener;
    }

    public int getSelectedItemPosition() {
        // Adapter position of the focused row, or -1 when no row has focus.
        return getChildAdapterPosition(getFocusedChild());
    }

    public SelectorManager<T> getSelectorManager() {
        return selectorManager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, paired with the removal in onDetachedFromWindow.
        getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Skipped while scrolling, so focus is restored only when the list is at rest.
        if (gainFocus && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {

            // A directional search is wanted only when last focus is not remembered and focus came
            // from a known rectangle; saved SelectorManager state overrides it.
            boolean requestFocus = !rememberLastFocus && previouslyFocusedRect != null;

            DpadViewHolder stateViewHolder = selectorManager.getStateViewHolder();
            if (stateViewHolder != null) {
                stateViewHolder.requestItemFocus();
            } else {
                int statePosition = selectorManager.getStatePosition();
                if (statePosition != NO_POSITION) {
                    // the focus is requested once the saved position is laid out
                    getViewTreeObserver().addOnGlobalLayoutListener(
                            new OnScrollAndRequestFocusTask(statePosition));
                    requestFocus = false;
                }
            }

            if (requestFocus) {
                requestFocusInDirection(direction, previouslyFocusedRect);
            }
        }
    }

    private void requestFocusInDirection(int direction, Rect previouslyFocusedRect) {
        // A null rectangle is replaced by an empty one at the origin; when no row lies in that
        // direction the first attached child takes focus, and an empty list keeps focus on itself.
        View view = FocusFinder.getInstance().findNextFocusFromRect(this,
                previouslyFocusedRect == null
                        ? new Rect(0, 0, 0, 0) : previouslyFocusedRect,
                direction);

        if (view == null) {
            view = getChildAt(0);
        }

        if (view != null) {
            view.requestFocus();
        }
    }

    // children never take the focus directly; onFocusChanged restores it
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return false;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Covers the first row losing focus with no new owner, reporting focus lost for it.
        if (isFirstChild(oldFocus) && newFocus == null) {
            ExpandableViewHolder vh = (ExpandableViewHolder) findContainingViewHolder(oldFocus);
            if (vh != null) {
                notifyItemFocusLost(vh);
            }
        }
    }

    public void scrollToAndFocus(int position) {
        // NO_POSITION is ignored; otherwise the task scrolls now and asks for focus after the next
        // layout.
        if (position != NO_POSITION) {
            getViewTreeObserver().addOnGlobalLayoutListener(
                    new OnScrollAndRequestFocusTask(position));
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Detaches from the old adapter first, while expandableAdapter still refers to it.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
            expandableAdapter.removeActionListener(adapterListener);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            // itemCount is a snapshot, refreshed by the observer's onChanged.
            itemCount = adapter.getItemCount();
            // Any non-null adapter must be a BaseExpandableAdapter, or this cast throws
            // ClassCastException.
            expandableAdapter = (BaseExpandableAdapter) adapter;
            expandableAdapter.addActionListener(adapterListener);

            // setSelectorManager may have replaced the manager with null, so it is checked.
            if (selectorManager != null) {
                selectorManager.setAdapter(expandableAdapter);
            }
        }
    }

    public void setCyclicScrolling(boolean cyclicScrolling) {
        this.cyclicScrolling = cyclicScrolling;
    }

    public void setExpandableDirection(int expandableDirection) {
        this.expandableDirection = expandableDirection;
    }

    public void setRememberLastFocus(boolean rememberLastFocus) {
        this.rememberLastFocus = rememberLastFocus;
    }

    /**
     * Needs an adapter set, since the item comes from expandableAdapter; the selector records the
     * position and item before the list scrolls to it.
     */
    public void setSelection(int position) {
        selectorManager.setFocus(position, expandableAdapter.getItem(position));
        scrollToPosition(position);
        selectedPosition = position;
    }

    public void setSelectedItem(int position) {

    }

    public void setSelectorManager(SelectorManager<T> selectorManager) {
        this.selectorManager = selectorManager;
    }

    /**
     * One-shot task: the constructor starts the scroll, and the first callback after it tries to
     * focus the row at position.
     */
    public class OnScrollAndRequestFocusTask implements ViewTreeObserver.OnGlobalLayoutListener,
            ViewTreeObserver.OnScrollChangedListener {
        private int position;

        public OnScrollAndRequestFocusTask(int position) {
            this.position = position;
            scrollToPosition(position);
        }

        @Override
        public void onGlobalLayout() {
            // Runs after the scroll's layout, when the target holder exists; it unregisters itself
            // even if the row was not laid out, so focus is attempted once.
            RecyclerView.ViewHolder vh = findViewHolderForAdapterPosition(position);
            if (vh != null) {
                vh.itemView.requestFocus();
            }
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        @Override
        public void onScrollChanged() {
            // Makes the same single attempt on a scroll change, then removes itself from the
            // scroll-change listeners.
            RecyclerView.ViewHolder vh = findViewHolderForAdapterPosition(position);
            if (vh != null) {
                vh.itemView.requestFocus();
            }
            getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }

    /**
     * Receives the raw item of the row reported as expanding.
     */
    public interface OnExpandItemListener<T> {
        void onItemExpanded(Object item);
    }

    /**
     * onFlingNext is called for positive horizontal velocity, onFlingPrevious for negative.
     */
    public interface OnFlingListener {
        void onFlingNext();

        void onFlingPrevious();
    }


}
