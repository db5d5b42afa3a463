/*
 * Provides the base for a presenter that ties three drawer levels and a content drawer together,
 * turning drawer events into abstract hooks that a subclass implements. The drawers are injected
 * through setters and must all be set before any listener fires or visibility is queried, since
 * the fields are used without null checks. Callers fetch the three DrawerLevelListener instances
 * and the OnActionListItemListener through getters and hand them to the drawers and lists. Shown,
 * hidden and focus-search events mostly go to DrawerLevelNotifier, while level changes and item
 * events become calls to the subclass hooks.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.presenter;

import android.view.View;

import com.lorranix.ngtv.widgets.multileveldrawer.MultiLevelNavigationDrawer;
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder;
import com.lorranix.ngtv.widgets.multileveldrawer.content.ContentDrawer;
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor.DrawerLevelListener;
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelNotifier;
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.OnActionListItemListener;
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager;

@SuppressWarnings("PMD.UnusedFormalParameter")
public abstract class PresenterListRelationship<T, V> {

    protected ExpandableListDrawer primaryListDrawer;
    protected ExpandableListDrawer secondaryListDrawer;
    protected ContentDrawer contentDrawer;
    protected MultiLevelNavigationDrawer navigationDrawer;
    /**
     * Primary level, typed by V: only returning back does local work, clearing the primary list
     * selection; shown, hidden and focus-search events go to DrawerLevelNotifier with this
     * listener as the source.
     */
    protected DrawerLevelListener primaryLevelListener = new DrawerLevelListener<V>() {
        @Override
        public void onClosing() {

        }

        @Override
        public void onExpand(V item) {

        }

        @Override
        public void onReturnToBack() {
            primaryListDrawer.clearSelection();
        }

        @Override
        public void onShown() {
            DrawerLevelNotifier.onLevelShown(this);
        }

        @Override
        public void onGainFocus() {

        }

        @Override
        public void onOpening() {

        }

        @Override
        public void onLossFocus() {

        }

        @Override
        public void onCloseOwnChild() {

        }

        @Override
        public void onHidden() {
            DrawerLevelNotifier.onLevelHidden(this);
        }

        @Override
        public void onFocusSearch(int position, View view) {
            DrawerLevelNotifier.onLevelFocusSearch(this, position, view);
        }
    };
    /**
     * Secondary level: expanding an item reports onSecondaryLevelShown and returning back reports
     * onSecondaryLevelClosed, so a subclass learns when this level opens and closes.
     */
    protected DrawerLevelListener secondaryLevelListener = new DrawerLevelListener<V>() {
        @Override
        public void onClosing() {

        }

        @Override
        public void onExpand(V item) {
            onSecondaryLevelShown();
        }

        @Override
        public void onReturnToBack() {
            onSecondaryLevelClosed();
        }

        @Override
        public void onShown() {
            DrawerLevelNotifier.onLevelShown(this);
        }

        @Override
        public void onGainFocus() {

        }

        @Override
        public void onOpening() {

        }

        @Override
        public void onLossFocus() {

        }

        @Override
        public void onCloseOwnChild() {

        }

        @Override
        public void onHidden() {
            DrawerLevelNotifier.onLevelHidden(this);
        }

        @Override
        public void onFocusSearch(int position, View view) {
            DrawerLevelNotifier.onLevelFocusSearch(this, position, view);
        }
    };
    /**
     * Tertiary level, typed by T: its closing reports onLevelOneOpened, its opening reports
     * onLevelTwoOpened, and closing its own child reports onTertiaryLevelClosed.
     */
    protected DrawerLevelListener tertiaryLevelListener = new DrawerLevelListener<T>() {
        @Override
        public void onClosing() {
            PresenterListRelationship.this.onLevelOneOpened();
        }

        @Override
        public void onExpand(T item) {

        }

        @Override
        public void onReturnToBack() {

        }

        @Override
        public void onShown() {
            DrawerLevelNotifier.onLevelShown(this);
        }

        @Override
        public void onGainFocus() {

        }

        @Override
        public void onOpening() {
            PresenterListRelationship.this.onLevelTwoOpened();
        }

        @Override
        public void onLossFocus() {

        }

        @Override
        public void onCloseOwnChild() {
            PresenterListRelationship.this.onTertiaryLevelClosed();
        }

        @Override
        public void onHidden() {
            DrawerLevelNotifier.onLevelHidden(this);
        }

        @Override
        public void onFocusSearch(int position, View view) {
            // Unlike the other levels, focus search here is not sent to DrawerLevelNotifier; it
            // goes to onLevelItemClick, which does nothing unless a subclass overrides it.
            PresenterListRelationship.this.onLevelItemClick(position, view);
        }
    };
    /**
     * Maps list events onto presenter hooks: focused goes to onItemFocusLost, selected to
     * onItemKeyDown, expanded to onItemExpand, collapsed to onItemFocusGained and long-pressed to
     * onItemSelected. ExpandableRecyclerView raises these callbacks from its own focus-lost,
     * key-down, expand, focus-gained and click paths, so across both classes each hook ends up
     * matching its event's name.
     */
    protected OnActionListItemListener actionListener = new OnActionListItemListener<T>() {
        @Override
        public void onItemFocused(Object item, ExpandableViewHolder holder, SelectorManager selectorManager) {
            PresenterListRelationship.this.onItemFocusLost(item, holder, selectorManager);
        }

        @Override
        public void onItemSelected(Object item, ExpandableViewHolder holder, SelectorManager selectorManager) {
            PresenterListRelationship.this.onItemKeyDown(item, holder, selectorManager);
        }

        @Override
        public void onItemExpanded(Object item, ExpandableViewHolder holder, SelectorManager selectorManager) {
            PresenterListRelationship.this.onItemExpand(item, holder, selectorManager);
        }

        @Override
        public void onItemCollapsed(Object item, ExpandableViewHolder holder, SelectorManager selectorManager) {
            PresenterListRelationship.this.onItemFocusGained(item, holder, selectorManager);
        }

        @Override
        public void onItemLongPressed(Object item, ExpandableViewHolder holder, SelectorManager selectorManager) {
            PresenterListRelationship.this.onItemSelected(item, holder, selectorManager);
        }
    };

    public abstract void onLevelOneOpened();

    public abstract void onLevelTwoOpened();

    public abstract void onSecondaryLevelShown();

    public abstract void onItemSelected(Object item, ExpandableViewHolder holder, SelectorManager selectorManager);

    public void closePrimaryList() {
        primaryListDrawer.close();
    }

    public abstract void onItemKeyDown(Object item, ExpandableViewHolder holder, SelectorManager selectorManager);

    public abstract void onItemExpand(Object item, ExpandableViewHolder holder, SelectorManager selectorManager);

    public abstract void onItemFocusGained(Object item, ExpandableViewHolder holder, SelectorManager selectorManager);

    public abstract void onItemFocusLost(Object item, ExpandableViewHolder holder, SelectorManager selectorManager);

    /**
     * Delegates to the content drawer, so setContentDrawer must have run first.
     */
    public boolean isContentVisible() {
        return contentDrawer.isOpened();
    }

    public abstract void onSecondaryLevelClosed();

    public abstract void onTertiaryLevelClosed();

    /**
     * Each getter returns the same instance created with the presenter on every call.
     */
    public DrawerLevelListener getPrimaryLevelListener() {
        return primaryLevelListener;
    }

    public DrawerLevelListener getSecondaryLevelListener() {
        return secondaryLevelListener;
    }

    public DrawerLevelListener getTertiaryLevelListener() {
        return tertiaryLevelListener;
    }

    public OnActionListItemListener getActionListener() {
        return actionListener;
    }

    /**
     * Default no-op reached from the tertiary level's focus search; override it to react to the
     * position and view.
     */
    public void onLevelItemClick(int position, View view) {

    }

    /**
     * Reports only the primary list's state, not the secondary one.
     */
    public boolean isListVisible() {
        return primaryListDrawer.isOpened();
    }

    public void setSecondaryListDrawer(ExpandableListDrawer secondaryListDrawer) {
        this.secondaryListDrawer = secondaryListDrawer;
    }

    public void setContentDrawer(ContentDrawer contentDrawer) {
        this.contentDrawer = contentDrawer;
    }

    public void setNavigationDrawer(MultiLevelNavigationDrawer navigationDrawer) {
        this.navigationDrawer = navigationDrawer;
    }

    public void setPrimaryListDrawer(ExpandableListDrawer primaryListDrawer) {
        this.primaryListDrawer = primaryListDrawer;
    }
}
