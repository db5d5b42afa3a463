package com.lorranix.ngtv.widgets.header;

/**
 * Define common interface for header decoration for components
 */
public interface Header {

    /**
     * Receives clicks from a header's left and right buttons.
     */
    interface OnHeaderViewClickListener {

        /**
         * Called when left button clicked
         */
        void onLeftClick();

        /**
         * Called when right button clicked
         */
        void onRightClick();
    }
}
