/*
 * Runs a two-level settings panel. setItems folds a flat list into groups and shows them, and
 * clicking a group that has sub-items swaps the list for those sub-items and reveals a back
 * button. The back button, the close button and a dismiss request from the recycler all go through
 * onBackClick, which either returns to the stored group list or dismisses the panel. Focus is
 * moved into the list after every change of content.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.lorranix.ngtv.R

class PlaybackSettingSelector(context: Context, attrs: AttributeSet?) :
    SelectorView(context, attrs) {

    private var recyclerView: SelectorRecyclerView? = null
    private var closeButton: View? = null
    private var backButton: View? = null
    private var titleView: TextView? = null

    /**
     * True while a group's sub-items are on screen instead of the group list.
     */
    private var canReturnBack = false
    private val items = mutableListOf<DialogSelectorItem<*>>()

    /**
     * At the sub-level this restores the stored group list and the fixed title, and at the top
     * level it dismisses the panel.
     */
    private fun onBackClick() {
        if (canReturnBack) {
            titleView?.setText(R.string.c2)
            setCanReturnBack(false)
            setItemsAndFocus(items)
        } else {
            dismissCallback?.invoke()
        }
    }

    private fun onClickItem(item: DialogSelectorItem<*>) {
        // A group with no sub-items takes the else branch and goes to selectedCallback like a leaf
        // entry.
        if (item is SelectorGroupItem && !item.subItems.isNullOrEmpty()) {
            titleView?.text = item.title
            setCanReturnBack(true)
            setItemsAndFocus(item.subItems!!)
        } else {
            selectedCallback?.invoke(item)
        }
    }

    private fun setCanReturnBack(value: Boolean) {
        canReturnBack = value
        backButton?.visibility = if (value) VISIBLE else GONE
        TransitionManager.beginDelayedTransition(
            this, Fade(Fade.IN)
        )
    }

    override fun initView(context: Context) {
        // The adapter is created first so that the recycler can be given it below.
        adapterList = GroupedAdapterList(::onClickItem)
        val view = inflate(context, R.layout.f1, this)
        recyclerView = view.findViewById(R.id.w8)
        closeButton = view.findViewById(R.id.U)
        backButton = view.findViewById(R.id.g7)
        titleView = view.findViewById(R.id.h7)

        with(closeButton) {
            this?.setOnClickListener { onBackClick() }
        }

        with(backButton) {
            this?.setOnClickListener { onBackClick() }
        }

        with(recyclerView) {
            this?.dismissCallback = {
                onBackClick()
            }
            this?.adapter = adapterList
        }
    }

    /**
     * Moving left off the close button dismisses the panel, but the normal focus result is still
     * returned.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val v = super.focusSearch(focused, direction)
        if (closeButton != null && focused == closeButton && direction == View.FOCUS_LEFT) {
            dismissCallback?.invoke()
        }
        return v
    }

    /**
     * Folds the flat list into groups. For example, [G1, a, b, G2, c] becomes [G1{a, b}, G2{c}].
     * Entries before the first group are dropped because no group can take them. The sub-items are
     * appended to the group objects themselves, so passing the same group objects again adds their
     * entries a second time.
     */
    override fun setItems(items: List<DialogSelectorItem<*>>) {
        this.items.clear()

        // Non-group items are attached to the group preceding them
        items.forEach {
            if (it is SelectorGroupItem) {
                this.items.add(it)
            } else {
                this.items.lastOrNull()?.let { item ->
                    if (item is SelectorGroupItem) {
                        item.addSubItem(it)
                    }
                }
            }
        }

        // A group that received no sub-items is disabled, and every other group is enabled.
        this.items.filterIsInstance<SelectorGroupItem>().forEach {
            it.setDisabled(it.subItems.isNullOrEmpty())
        }

        setItemsAndFocus(this.items)
    }


    /**
     * The focus request is posted, so it runs only after the current pass that handed the new
     * items to the adapter.
     */
    fun setItemsAndFocus(item: List<DialogSelectorItem<*>>) {
        super.setItems(item)
        with(recyclerView) {
            this?.post { recyclerView?.requestFocus() }
        }
    }

}
