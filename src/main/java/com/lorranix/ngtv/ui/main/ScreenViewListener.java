/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.lorranix.ngtv.ui.main;

public interface ScreenViewListener {
}
