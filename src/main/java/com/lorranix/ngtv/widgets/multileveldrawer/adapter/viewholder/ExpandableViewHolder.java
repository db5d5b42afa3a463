package com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder;

/**
 * ViewHolder of an item that can be expanded
 *
 * @param <T> Type of item data class type
 */
public interface ExpandableViewHolder<T> extends DpadViewHolder<T> {

    boolean isExpanded();

    void onCollapsed();

    /**
     * BaseExpandableViewHolder returns an empty string unless a subclass overrides this.
     */
    String getTitle();
}
