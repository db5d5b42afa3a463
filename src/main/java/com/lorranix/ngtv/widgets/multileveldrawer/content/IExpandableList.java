package com.lorranix.ngtv.widgets.multileveldrawer.content;

/**
 * marker interface of expandable list levels
 *
 * @param <T> Type of item data class type
 */
public interface IExpandableList<T> {
}
