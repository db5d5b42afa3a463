/*
 * Declares no members; it serves only as a named type.
 */
package com.lorranix.common.persistence;

public interface FileStore {
}
