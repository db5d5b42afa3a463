/*
 * Declares an empty public class; it holds no fields or methods.
 */
package com.lorranix.ngtv.widgets.tagview;

public class TagsText {
}
