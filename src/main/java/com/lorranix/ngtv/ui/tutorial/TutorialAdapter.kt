/*
 * Binds tutorial steps into a list, with one row per step that shows the step's title name.
 */
package com.lorranix.ngtv.ui.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.omegatv.auth.ui.databinding.ItemGuideFragmentBinding

class TutorialAdapter : SimpleAdapter<TutorialStep>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<TutorialStep> = TutorialTitleHolder(parent)

    class TutorialTitleHolder(parent: ViewGroup, private val binding: ItemGuideFragmentBinding =
        ItemGuideFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : SimpleViewHolder<TutorialStep>(binding.root) {
        override fun bind(item: TutorialStep) {
            super.bind(item)
            with(binding) {
                guideText.text = item.title.name
                // In touch mode a row is selected only when the selector callback's current item
                // is this same step. TutorialStep does not override equals, so the match is by
                // reference, and a null callback gives false. Outside touch mode every row is
                // unselected.
                root.isSelected = if (root.isInTouchMode) {
                    getSelectorCallback()?.getCurrentItem() == item
                } else {
                    false
                }
            }
        }
    }
}
