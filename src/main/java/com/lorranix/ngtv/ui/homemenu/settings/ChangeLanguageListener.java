/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.lorranix.ngtv.ui.homemenu.settings;

public interface ChangeLanguageListener {
}
