/*
 * Applies a RecyclerConfig to a RecyclerView and handles its D-pad focus movement. applyConfig
 * installs a grid or snapping layout manager, rebuilds the key event manager with optional up/down
 * throttling, and attaches pagination, sticky headers and caching as configured. The owning view
 * forwards key events to onKeyEvent and focus searches to handleFocusSearch. With edge navigation,
 * handleFocusSearch wraps focus from one end of the list to the other; otherwise it returns the
 * candidate, scrolling when the candidate matches the first child.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.lorranix.ngtv.mediateka.ui.programs.grid.FocusableGridLayoutManager;
import com.lorranix.ngtv.mediateka.ui.programs.grid.GridRecyclerConfig;
import com.lorranix.ngtv.ui.channelmenu.epg.HeaderItemDecoration;
import com.lorranix.ngtv.widgets.multileveldrawer.ConfigurableRecyclerView;

public class RecyclerViewHelper {
    protected RecyclerView recyclerView;
    protected RecyclerConfig config;
    protected Boolean smoothScroll = false;
    /**
     * Null unless configureLayoutManager took the non-grid branch; handleEdgeFocus depends on it.
     */
    protected SnapLayoutManager snapLayoutManager;
    private KeyEventRecyclerManager keyEventManager;

    public RecyclerViewHelper(ConfigurableRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Created here so onKeyEvent works before applyConfig, without throttling; applyConfig
        // replaces it.
        keyEventManager = new KeyEventRecyclerManager(recyclerView);
    }

    private void initKeyEventManager() {
        keyEventManager = new KeyEventRecyclerManager((ConfigurableRecyclerView) recyclerView);
        if (config.isKeyRepeatEnabled()) {
            // Up and down presses are then accepted at most once every 90 ms, while other keys
            // read an interval of 0.
            keyEventManager.setRepeatInterval(KeyEvent.KEYCODE_DPAD_DOWN, 90);
            keyEventManager.setRepeatInterval(KeyEvent.KEYCODE_DPAD_UP, 90);
        }
    }

    /**
     * Returns -1 for moving up from adapter position 0, +1 for moving down from the last position,
     * and 0 otherwise, so left and right always give 0.
     */
    private int computeEdgeDirection(View focusedView, int direction) {
        int currentPosition = recyclerView.getChildAdapterPosition(focusedView);
        if (direction == View.FOCUS_UP && currentPosition == 0) {
            return -1;
        }
        if (direction == View.FOCUS_DOWN
                && currentPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return +1;
        }
        return 0;
    }

    private void scrollToView(View candidate) {
        try {
            // Scrolls only when the candidate's id equals the id of child 0; any
            // ClassCastException inside is ignored and the candidate is still returned.
            if (candidate != null && isFirstChild(candidate)) {
                int pos = recyclerView.getChildAdapterPosition(candidate);
                if (pos != -1) {
                    if (smoothScroll) {
                        recyclerView.smoothScrollToPosition(pos);
                    } else {
                        recyclerView.scrollToPosition(pos);
                    }
                }
            }
        } catch (ClassCastException ignored) {
        }
    }

    private boolean isFirstChild(View view) {
        return view != null
                && recyclerView.getChildCount() > 0
                && view.getId() == recyclerView.getChildAt(0).getId();
    }

    protected void configureLayoutManager() {
        // A GridRecyclerConfig with more than one span gets a FocusableGridLayoutManager;
        // everything else gets a SnapLayoutManager.
        if (config instanceof GridRecyclerConfig && ((GridRecyclerConfig) config).getSpanCount() > 1) {
            FocusableGridLayoutManager layout =
                    new FocusableGridLayoutManager(
                            recyclerView.getContext(), ((GridRecyclerConfig) config).getSpanCount());
            if (config.getSnapRatio() != -1) {
                layout.setSnapFraction(config.getSnapRatio());
            }

            recyclerView.setLayoutManager(layout);
        } else {
            snapLayoutManager = new SnapLayoutManager(recyclerView.getContext());
            snapLayoutManager.setOrientation(config.getInitialPosition());

            if (config.getSnapRatio() != -1) {
                snapLayoutManager.setSnapRatio(config.getSnapRatio());
            }
            recyclerView.setLayoutManager(snapLayoutManager);
        }
    }

    public boolean onKeyEvent(KeyEvent event) {
        return keyEventManager.onKeyEvent(event);
    }

    protected int getItemCount() {
        return recyclerView.getAdapter().getItemCount();
    }

    public boolean isEdgeDirection(int edge) {
        return edge == 1 || edge == -1;
    }

    /**
     * Returning null keeps focus from moving to the candidate while handleEdgeFocus sends it to
     * the opposite end.
     */
    public View handleFocusSearch(View focusedView, View candidateView, int direction) {
        if (config.isEdgeNavigation()) {
            int edge = computeEdgeDirection(focusedView, direction);
            if (isEdgeDirection(edge)) {
                handleEdgeFocus(edge);
                return null;
            }
        }

        scrollToView(candidateView);
        return candidateView;
    }

    protected void requestFocusAt(int position) {
        // Does nothing when the position has no bound holder, for example when it is off screen.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }

    // Wraps focus around: up from the first item moves to the last one, down from the last to the first.
    public void handleEdgeFocus(int edge) {
        View focusedChild = recyclerView.findFocus();
        if (edge == -1) {
            // Example: with 50 items and only 0..29 visible, lastPosition is 29, below 49, so the
            // list scrolls to 49 and item 49 is focused after layout.
            int lastPosition = snapLayoutManager.findLastVisibleItemPosition();
            // If findLastVisibleItemPosition is short of the last index, focus moves only after a scroll and the next
            // global layout.
            if (lastPosition < getItemCount() - 1) {
                if (focusedChild != null) {
                    focusedChild.clearFocus();
                }

                recyclerView
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new OnScrollAndRequestFocusTask(getItemCount() - 1));
            } else if (lastPosition == getItemCount() - 1) {
                RecyclerView.ViewHolder item = recyclerView.findViewHolderForAdapterPosition(lastPosition);
                // No null check: findViewHolderForAdapterPosition must yield a holder for this position.
                item.itemView.requestFocus();
            }
        } else if (edge == 1) {
            int firstPosition = snapLayoutManager.findFirstVisibleItemPosition();
            // Moving down from the last item: if position 0 is visible it takes focus at once;
            // otherwise the list scrolls to 0 and focus follows after layout.
            if (firstPosition == 0) {
                // No null check: findViewHolderForAdapterPosition must yield a holder for position 0.
                recyclerView.findViewHolderForAdapterPosition(0).itemView.requestFocus();
            } else {
                if (focusedChild != null) {
                    focusedChild.clearFocus();
                }
                recyclerView
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new OnScrollAndRequestFocusTask(0));
            }
        }
    }

    /**
     * With sticky headers on, the adapter must already be attached, since it is checked and used
     * as the header source.
     */
    public void applyConfig(RecyclerConfig config) {
        this.config = config;

        configureLayoutManager();
        // Runs before the pagination hookup because it replaces keyEventManager, and a listener
        // set on the old manager would be lost.
        initKeyEventManager();

        if (config.getPagination() != null) {
            // The pagination object serves both as scroll listener and as D-pad key listener.
            recyclerView.addOnScrollListener(config.getPagination());
            keyEventManager.setKeyEventListener(config.getPagination());
        }

        if (config.isStickyHeaders()) {
            if (!(recyclerView.getAdapter() instanceof HeaderItemDecoration.StickyHeaderInterface)) {
                throw new UnsupportedOperationException(
                        recyclerView.getAdapter().getClass().getSimpleName()
                                + " must implement HeaderItemDecoration.StickyHeaderInterface");
            }
            recyclerView.addItemDecoration(
                    new HeaderItemDecoration(
                            recyclerView, (HeaderItemDecoration.StickyHeaderInterface) recyclerView.getAdapter()));
        }
        if (config.isFixedSize()) {
            // Fixed size also keeps up to 30 off-screen item views cached and turns on the drawing
            // cache.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(30);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }
        this.smoothScroll = config.smoothScroll;
    }

    /**
     * Scrolls to the target on construction. Once the next global layout has bound the holder, it
     * focuses that holder and unregisters itself, so it fires only once.
     */
    public class OnScrollAndRequestFocusTask implements ViewTreeObserver.OnGlobalLayoutListener {

        private int targetPosition;

        public OnScrollAndRequestFocusTask(int targetPosition) {
            this.targetPosition = targetPosition;
            recyclerView.scrollToPosition(targetPosition);
        }

        @Override
        public void onGlobalLayout() {
            requestFocusAt(targetPosition);
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
