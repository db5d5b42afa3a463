/*
 * Hosts a four-tab portrait channel menu in which each tab stands for a level, with one content
 * view per level shown in an inner container and levels 3 and 4 shown in a popup instead. A
 * presenter registers views by level through showExpandableList or attachViewToLevel, then calls
 * collapseToLevel to display one. Tab clicks go to the registered OnTabClickListener. hideContent
 * drops both the registered views and the listener, so views must be registered again before the
 * next collapseToLevel.
 */
package com.lorranix.ngtv.ui.portraitmenu.views

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorranix.ngtv.databinding.ChannelMenuPortraitViewBinding
import com.lorranix.ngtv.ui.portraitmenu.ChanelMenuPortraitContract
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer

class PortraitMenuChanelView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs), ChanelMenuPortraitContract.IChanelMenuPortraitView {

    /**
     * Maps a level number to the object registered for it, which is cast to View when shown;
     * registering the same level again replaces the earlier entry.
     */
    private val levelViews = SparseArray<Any>()
    private var onTabClickListener: ChanelMenuPortraitContract.OnTabClickListener? = null
    /**
     * Each level view fills the container in both dimensions.
     */
    private val containerParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    private val popupWindow: PopupWindowPortrait = PopupWindowPortrait(context)

    lateinit var binding: ChannelMenuPortraitViewBinding
    lateinit var containerView: FrameLayout
    lateinit var tabCategory: TextView
    lateinit var tabChanel: TextView
    lateinit var tabTelecast: TextView
    lateinit var tabTelecastInfo: TextView

    lateinit var defaultLevel: ExpandableListDrawer<*>

    /**
     * Pushes tab labels from the presenter into the tab views: the Res callbacks take a string
     * resource id, and the Title callbacks take text, where null leaves the tab blank.
     */
    override val tabChangeListener = object : ChanelMenuPortraitContract.TabChangeListener {
        override fun onTabSelectedRes(nameId: Int) {
            tabTelecast.setText(nameId)
        }

        override fun onTabReselectedRes(nameId: Int) {
            tabCategory.setText(nameId)
        }

        override fun onTabSelectedTitle(name: String?) {
            tabTelecast.text = name
        }

        override fun onTabReselectedTitle(name: String?) {
            tabChanel.text = name
        }

        override fun onTabHiddenRes(nameId: Int) {
            tabChanel.setText(nameId)
        }
    }

    init {
        // Inflating with attachToRoot true adds the layout's children directly to this
        // FrameLayout, so the tab and container fields below are usable only after this line.
        binding = ChannelMenuPortraitViewBinding.inflate(LayoutInflater.from(context), this, true)

        containerView = binding.frameLayout
        tabCategory = binding.firstText
        tabChanel = binding.secondText
        tabTelecast = binding.thirdText
        tabTelecastInfo = binding.fourthText

        tabCategory.setOnClickListener(::onTabCategoryClick)
        tabChanel.setOnClickListener(::onTabChanelClick)
        tabTelecast.setOnClickListener(::onTabTelecastClick)
        tabTelecastInfo.setOnClickListener(::onTabTelecastInfoClick)
    }

    private fun onTabCategoryClick(view: View) {
        notifyCategoryClicked()
    }

    private fun onTabChanelClick(view: View) {
        notifyChanelClicked()
    }

    private fun onTabTelecastClick(view: View) {
        notifyTelecastClicked()
    }

    private fun onTabTelecastInfoClick(view: View) {
        notifyTelecastInfoClicked()
    }

    /**
     * Makes the tab for index 0–3 the only selected one and the only one not clickable, so tapping
     * the current tab does nothing; for example, active 1 selects tabChanel and leaves the other
     * three clickable. Any other index deselects every tab and makes every tab clickable.
     */
    private fun setActiveLevel(active: Int) {
        tabCategory.isSelected = active == 0
        tabChanel.isSelected = active == 1
        tabTelecast.isSelected = active == 2
        tabTelecastInfo.isSelected = active == 3

        tabCategory.isClickable = active != 0
        tabChanel.isClickable = active != 1
        tabTelecast.isClickable = active != 2
        tabTelecastInfo.isClickable = active != 3
    }

    fun hidePopupIfShowing() {
        // The no-argument showContent dismisses the popup, so this closes the popup only when it
        // is open.
        if (popupWindow.isShowing) showContent()
    }

    override fun showContent() {
        popupWindow.dismiss()
    }

    override fun setTabVisible(tabLevel: Int, visible: Boolean) {
        // Only the telecast tab (level 2) can be toggled, and it is disabled and made unclickable
        // rather than hidden; calls for other levels are ignored.
        if (tabLevel != 2) return
        tabTelecast.isClickable = visible
        tabTelecast.isEnabled = visible
    }

    override val selectedTab: Any
        get() {
            popupWindow.dismiss()
            return Any()
        }

    override fun hideContent() {
        levelViews.clear()
        onTabClickListener = null
    }

    override fun showExpandableList(expandableList: ExpandableListDrawer<*>, level: Int) {
        levelViews.put(level, expandableList)
    }

    override fun isListShown(): Boolean {
        return popupWindow.isShowing
    }

    override fun collapseToLevel(level: Int) {
        // Levels 3 and 4 open in the popup instead of the container
        if(level == 3) {
            popupWindow.showContent(parent, levelViews.get(level) as View)
        } else if(level == 4) {
            popupWindow.showContent(parent, levelViews.get(level) as View)
        } else {
            // The view replaces the container's content and its tab is highlighted; the level must
            // already hold a View, since a missing entry fails the cast.
            showContent(levelViews.get(level) as View)
            setActiveLevel(level)
        }
    }

    override fun attachViewToLevel(view: View?, level: Int) {
        levelViews.put(level, view)
    }

    override fun removeExpandableList(default: ExpandableListDrawer<*>) {
        defaultLevel = default
    }

    fun notifyChanelClicked() {
        // Does nothing when no listener is registered, for example after hideContent.
        onTabClickListener?.let { it.onTabClickFirst() }
    }


    fun notifyCategoryClicked() {
        onTabClickListener?.let { it.onTabClickSecond() }
    }

    fun notifyTelecastInfoClicked() {
        onTabClickListener?.let { it.onTabClickThird() }
    }

    fun notifyTelecastClicked() {
        onTabClickListener?.let { it.onTabClickFourth() }
    }

    override fun setOnTabClickListener(onTabClickListener: ChanelMenuPortraitContract.OnTabClickListener?) {
        this.onTabClickListener = onTabClickListener
    }

    fun setTabClickListener(listener: ChanelMenuPortraitContract.OnTabClickListener) {
        onTabClickListener = listener
    }

    fun showContent(view: View) {
        // Clearing first keeps a single level view in the container; addView throws if the view
        // still has another parent.
        containerView.removeAllViews()
        containerView.addView(view, containerParams)
        view.visibility = View.VISIBLE
    }
}
