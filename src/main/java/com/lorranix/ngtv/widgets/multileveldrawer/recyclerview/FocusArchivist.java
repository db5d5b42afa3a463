/*
 * Declares an empty package-private class with no members.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

class FocusArchivist {
}
