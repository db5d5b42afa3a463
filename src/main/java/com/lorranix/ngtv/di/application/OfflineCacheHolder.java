/*
 * Defines an abstract class without members, so it cannot be instantiated.
 */
package com.lorranix.ngtv.di.application;

public abstract class OfflineCacheHolder {
}
