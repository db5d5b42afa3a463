/*
 * Holds fluent settings that RecyclerViewHelper.applyConfig reads to choose the layout manager,
 * key repeat throttling, pagination, sticky headers, fixed size and smooth scrolling. Each setter
 * returns this for chaining.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

public class RecyclerConfig {
    /**
     * RecyclerViewHelper passes this value to LinearLayoutManager.setOrientation, where 1 means
     * VERTICAL and 0 means HORIZONTAL.
     */
    private int initialPosition = 1;
    private boolean edgeNavigation = false;
    private boolean keyRepeatEnabled = false;
    private PaginationRecyclerView pagination;
    /**
     * -1 means no snapping; any other value makes RecyclerViewHelper apply it to the layout
     * manager.
     */
    private float snapRatio = -1;
    private boolean stickyHeaders = false;
    private boolean fixedSize;
    /**
     * Public with no setter; applyConfig copies it into the helper's smoothScroll.
     */
    public Boolean smoothScroll = false;

    public int getInitialPosition() {
        return initialPosition;
    }

    public PaginationRecyclerView getPagination() {
        return pagination;
    }

    public float getSnapRatio() {
        return snapRatio;
    }

    public boolean isStickyHeaders() {
        return stickyHeaders;
    }

    public boolean isEdgeNavigation() {
        return edgeNavigation;
    }

    public boolean isFixedSize() {
        return fixedSize;
    }

    public boolean isKeyRepeatEnabled() {
        return keyRepeatEnabled;
    }

    public RecyclerConfig setEdgeNavigation(boolean edgeNavigation) {
        this.edgeNavigation = edgeNavigation;
        return this;
    }

    public RecyclerConfig setInitialPosition(int initialPosition) {
        this.initialPosition = initialPosition;
        return this;
    }

    public RecyclerConfig setKeyRepeatEnabled(boolean keyRepeatEnabled) {
        this.keyRepeatEnabled = keyRepeatEnabled;
        return this;
    }

    public RecyclerConfig setSnapRatio(float snapRatio) {
        this.snapRatio = snapRatio;
        return this;
    }

    public RecyclerConfig enableStickyHeaders() {
        stickyHeaders = true;
        return this;
    }

    public RecyclerConfig setPagination(PaginationRecyclerView paginationHex) {
        this.pagination = paginationHex;
        return this;
    }
}
