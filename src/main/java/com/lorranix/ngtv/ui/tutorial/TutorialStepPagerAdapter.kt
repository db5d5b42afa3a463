/*
 * Holds tutorial steps for a ViewPager2 and returns each step's prebuilt fragment as its page.
 * setItems replaces the whole list, with null giving an empty list, and refreshes every page.
 * getItem returns null for an out-of-range position.
 */
package com.lorranix.ngtv.ui.tutorial

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialStepPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val items = mutableListOf<TutorialStep>()

    override fun getItemCount(): Int = items.size
    fun getItem(position: Int): TutorialStep? = items.getOrNull(position)

    override fun createFragment(position: Int): TutorialStepFragment {
        return items[position].slide
    }

    fun setItems(data: List<TutorialStep>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }
}
