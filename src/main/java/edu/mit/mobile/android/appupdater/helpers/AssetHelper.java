/*
 * Declares a public helper class that has no fields or methods.
 */
package edu.mit.mobile.android.appupdater.helpers;

public class AssetHelper {
}
