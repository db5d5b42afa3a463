package com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder;

/**
 * ViewHolder that reacts to focus and selection changes
 *
 * @param <T> Type of item data class type
 */
public interface DpadViewHolder<T> {
    /**
     * The adapter calls this from onViewRecycled, before the holder is reused.
     */
    void reset();

    void onFocused();

    boolean isSelected();

    void onSelected();

    void onDeselected();

    /**
     * The adapter overwrites this flag on every bind.
     */
    void setSelected(boolean selected);

    /**
     * returns data of element position in adapter
     *
     * @return adapter element data
     */
    Object getItem();

    /**
     * Request focus for ViewHolder root view @{@code itemView}
     */
    boolean requestItemFocus();
}
