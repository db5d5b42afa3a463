/*
 * Generic interface with no members; PreferenceStoreStrategy implements it for any T.
 */
package com.lorranix.common.persistence;

public interface PersistenceStrategy<T> {
}
