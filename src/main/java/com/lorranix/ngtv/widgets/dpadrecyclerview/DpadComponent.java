/*
 * Declares an empty abstract base type with no members.
 */
package com.lorranix.ngtv.widgets.dpadrecyclerview;

public abstract class DpadComponent {}
