/*
 * Represents a header row in the menu list and exposes an optional MenuItemHeaderAdapter that
 * keeps the header's state apart from any view. Calls such as show, hide, unselect and setTitle
 * first update HeaderState, then push the change to the bound HeaderView if one exists, so they
 * can run before binding. bindView later replays the stored state onto a fresh view. A click
 * reaches the listener either through the view or through notifyClick.
 */
package com.lorranix.ngtv.ui.homemenu.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorranix.ngtv.widgets.header.Header
import com.lorranix.ngtv.widgets.header.HeaderView

/**
 * Passes zero resource ids, no target class, isHeader true and no page, so any two MenuItemHeader
 * instances are equal under MenuItem.equals.
 */
class MenuItemHeader protected constructor() : MenuItem(0, 0, null, true, null) {
    var adapter: MenuItemHeaderAdapter? = null
        private set

    class MenuItemHeaderAdapter : Header {
        private var headerView: HeaderView? = null
        private var state: HeaderState = HeaderState()
        private var clickListener: Header.OnHeaderViewClickListener? = null

        /**
         * show and hide only switch the left icon. They leave isExpanded alone, and isExpanded is
         * what drives HeaderView.show and hide in bindView.
         */
        fun show() {
            state.isVisible = true
            headerView?.setLeftIconNormal()
        }

        fun hide() {
            state.isVisible = false
            headerView?.setLeftIconAlternate()
        }

        fun unselect() {
            state.isSelected = false
            headerView?.hideFocusFrame()
        }

        fun notifyClick() {
            if (clickListener != null) {
                clickListener!!.onLeftClick()
            }
        }

        fun setClickListener(onClickListener: Header.OnHeaderViewClickListener?) {
            clickListener = onClickListener
        }

        fun setTitle(@StringRes stringResId: Int) {
            state.titleRes = stringResId
            // Clearing title leaves titleRes as the only text that bindView applies.
            state.title = null
            headerView?.setTitle(stringResId)
        }

        /**
         * The view kept here receives every later state change, so binding a recycled view moves
         * those updates to it. The listener is handed over as it is at this moment, so a listener
         * set after binding reaches only notifyClick until the next bindView.
         */
        fun bindView(headerView: HeaderView) {
            this.headerView = headerView
            headerView.setOnHeaderViewClickListener(clickListener)

            if (state.isExpanded) {
                headerView.show()
            } else {
                headerView.hide()
            }

            if (state.isVisible) {
                headerView.setLeftIconNormal()
            } else {
                headerView.setLeftIconAlternate()
            }

            if (state.title != null) {
                headerView.setTitle(state.title!!)
            }

            // This runs after the plain title, so if both were set the resource title would win.
            if (state.titleRes != null) {
                headerView.setTitle(state.titleRes!!)
            }

            if (state.drawableRes != null) {
                headerView.setDrawable(state.drawableRes!!)
            }

            // A selected header shows its right button. Otherwise only the focus frame is hidden.
            if (state.isSelected) {
                headerView.showRightButton()
            } else {
                headerView.hideFocusFrame()
            }
        }

        class HeaderState {
            var title: String? = null

            @StringRes
            var titleRes: Int? = null

            @DrawableRes
            val drawableRes: Int? = null
            var isSelected: Boolean = false
            var isExpanded: Boolean = true
            var isVisible: Boolean = true
        }
    }
}
