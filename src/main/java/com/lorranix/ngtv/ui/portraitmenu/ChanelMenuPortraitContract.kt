/*
 * Collects the interfaces of the portrait channel menu. A presenter attaches to a view that shows
 * tabs and stacks expandable lists by level. Listeners report tab clicks, tab selections by
 * resource id or title, and page-open requests. CategoryPresenterPort, for example, calls
 * ActionToOpenListener and the view's tabChangeListener after a category tap.
 */
package com.lorranix.ngtv.ui.portraitmenu

import android.content.Context
import android.view.View
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer

interface ChanelMenuPortraitContract
{
    // The view type parameter is contravariant.
    interface Presenter<in V>
    {
        fun attachView(view: V)
        fun detachView()
    }

    interface IChanelMenuPortraitView
    {
        // A function, so the view's own (final) View.getContext() implements it.
        fun getContext(): Context?
        val selectedTab: Any
        fun setTabVisible(tabLevel: Int, visible: Boolean)
        fun setOnTabClickListener(listener: OnTabClickListener?)
        fun showContent()
        fun hideContent()
        fun showExpandableList(expandableList: ExpandableListDrawer<*>, level: Int)
        fun removeExpandableList(exp:ExpandableListDrawer<*>)
        fun attachViewToLevel(view: View?, level: Int)
        fun collapseToLevel(level: Int)
        fun isListShown(): Boolean
        val tabChangeListener: TabChangeListener
    }

    interface TabChangeListener
    {
        // Res variants take a string resource id; Title variants take a plain, possibly null
        // title.
        fun onTabSelectedRes(resId: Int)
        fun onTabReselectedRes(resId: Int)
        fun onTabSelectedTitle(title: String?)
        fun onTabReselectedTitle(title: String?)
        fun onTabHiddenRes(resId: Int)
    }

    interface OnTabClickListener
    {
        fun onTabClickFirst()
        fun onTabClickSecond()
        fun onTabClickThird()
        fun onTabClickFourth()
    }

    interface ActionToOpenListener
    {
        // CategoryPresenterPort passes page 1 with the tapped Category as data.
        fun onOpenPage(page: Int, data: Any)
        fun onOpenDefault()
    }

    companion object
}
