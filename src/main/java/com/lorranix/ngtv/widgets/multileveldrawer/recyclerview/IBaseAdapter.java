/*
 * Declares a single lookup from an item to its position.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

public interface IBaseAdapter<T> {
    int findItemPosition(T item);
}
