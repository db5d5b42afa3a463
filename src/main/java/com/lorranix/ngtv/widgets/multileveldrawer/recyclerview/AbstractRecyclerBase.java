/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

public abstract class AbstractRecyclerBase {
}
