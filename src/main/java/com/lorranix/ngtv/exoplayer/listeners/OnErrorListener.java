/*
 * Callback taking the exception that occurred and returning a boolean.
 */
package com.lorranix.ngtv.exoplayer.listeners;

public interface OnErrorListener {
    boolean onError(Exception e);
}
