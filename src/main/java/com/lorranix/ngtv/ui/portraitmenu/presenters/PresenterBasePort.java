package com.lorranix.ngtv.ui.portraitmenu.presenters;

import com.lorranix.ngtv.ui.portraitmenu.ChanelMenuPortraitContract;
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder;
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.OnActionListItemListener;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager;

/**
 * Base for the per-level portrait presenters. drawer and view are set after construction, and tap
 * (a row click, which the list reports as onItemLongPressed) and hold (a row gaining focus, reported
 * as onItemCollapsed) are forwarded to subclass hooks. Focus loss, key-down and expand are ignored.
 */
public abstract class PresenterBasePort<T> {

    protected ExpandableListDrawer drawer;

    protected ChanelMenuPortraitContract.IChanelMenuPortraitView view;

    /**
     * Payload of the page that opened this level, written by ChannelMenuPortrait before
     * navigation.
     */
    protected Object data;

    protected Object currentSelectedItem;

    private OnActionListItemListener listener = new OnActionListItemListener<T>() {

        @Override
        public void onItemLongPressed(Object data, ExpandableViewHolder target, SelectorManager selector) {
            PresenterBasePort.this.onItemTap(data, target, selector);
        }

        @Override
        public void onItemCollapsed(Object data, ExpandableViewHolder target, SelectorManager selector) {
            PresenterBasePort.this.onItemHold(data, target, selector);
        }

        @Override public void onItemFocused(Object data, ExpandableViewHolder holder, SelectorManager selector) {

        }

        @Override public void onItemSelected(Object data, ExpandableViewHolder holder, SelectorManager selector) {

        }

        @Override public void onItemExpanded(Object data, ExpandableViewHolder holder, SelectorManager selector) {

        }
    };

    /**
     * Clears focus, then prepares the page; force is true when the page is opened by its tab. It
     * requires setDrawer to have been called.
     */
    public void clearSelection(boolean force) {
        drawer.getSelectorManager().clearFocus();
        beforeShowPage(force);
    }

    public void beforeShowPage(boolean openingByTab) {
    }

    public void resetState() {
    }

    public void dispose() {
    }

    public OnActionListItemListener getListener() {
        return listener;
    }

    public abstract void onItemTap(Object data, ExpandableViewHolder target,
                                   SelectorManager selector);

    public void onItemHold(Object data, ExpandableViewHolder target,
                           SelectorManager selector) {

    }

    public void setView(ChanelMenuPortraitContract.IChanelMenuPortraitView view) {

        this.view = view;
    }


    public void setDrawer(ExpandableListDrawer drawer) {
        this.drawer = drawer;
    }

    /**
     * The item is focused before its holder is activated. The full adapter is then redrawn so the
     * new state shows.
     */
    public void updateItem(Object data, Boolean isAnimated) {
        drawer.scrollToItem(data, isAnimated);
        drawer.getSelectorManager().setFocusedItem(data);
        drawer.getSelectorManager().activateFocusedHolder();
        drawer.getAdapter().notifyDataSetChanged();
    }

}
