/*
 * Defines callbacks for focus, selection, expansion, collapse and long press of a list item, each
 * given the item, its ExpandableViewHolder and the SelectorManager tracking selection.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder;

public interface OnActionListItemListener<T> {

    void onItemFocused(Object item, ExpandableViewHolder holder, SelectorManager manager);

    void onItemSelected(Object item, ExpandableViewHolder holder, SelectorManager manager);

    void onItemExpanded(Object item, ExpandableViewHolder holder, SelectorManager manager);

    void onItemCollapsed(Object item, ExpandableViewHolder holder, SelectorManager manager);

    void onItemLongPressed(Object item, ExpandableViewHolder holder, SelectorManager manager);
}
