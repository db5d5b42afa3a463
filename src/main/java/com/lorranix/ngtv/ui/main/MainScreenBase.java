/*
 * Declares an abstract class with no fields or methods of its own.
 */
package com.lorranix.ngtv.ui.main;

public abstract class MainScreenBase {
}
