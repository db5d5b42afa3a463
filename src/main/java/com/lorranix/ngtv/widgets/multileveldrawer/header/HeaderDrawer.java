/*
 * Declares what a drawer header offers: a title from text or a string resource, a menu or back
 * navigation icon, a right icon and margin, and a listener told of navigation-icon and right-icon
 * clicks.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.header;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface HeaderDrawer {
    void setTitle(String title);

    void setTitle(@StringRes int title);

    void showNavMenuIcon();

    void showNavBackIcon();

    void setOnHeaderViewClickListener(OnHeaderViewClickListener onHeaderViewClickListener);

    void setRightMargin(int margin);

    void setRightIcon(String iconUrl, @DrawableRes int localIcon);

    interface OnHeaderViewClickListener{
        void onNavIconClick();
        void onRightIconClick();
    }
}
