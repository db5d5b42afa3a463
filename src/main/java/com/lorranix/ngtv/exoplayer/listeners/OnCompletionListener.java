/*
 * Marker interface for completion listeners; it declares no callback methods.
 */
package com.lorranix.ngtv.exoplayer.listeners;

public interface OnCompletionListener {
}
