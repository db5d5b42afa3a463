/*
 * Shows a channel picker that echoes the typed channel number and lists the matching channels,
 * with a presenter driving it. Key events reach the presenter before any child view, touches are
 * reported to it without being consumed, and list actions from the adapter are forwarded to it.
 * The presenter answers through showKeyCode and showResult, while open and close toggle visibility
 * and notify an optional listener. The presenter must be assigned before any event arrives, and
 * injection must run before the adapter is built.
 */
package com.lorranix.ngtv.ui.selector

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lorranix.ngtv.App
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.databinding.ViewKeycodeChannelSelectorBinding
import com.lorranix.ngtv.mvp.asLifecycleOwner
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.widgets.dpadrecyclerview.BaseDpadAdapter
import com.lorranix.ngtv.widgets.dpadrecyclerview.DpadRecyclerView
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig
import javax.inject.Inject

class SelectorOfChannelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SelectorOfChannelContract.View {

    /**
     * Filled by the first init block and read by the second one when the adapter is built, so the
     * two blocks must stay in this order.
     */
    @Inject internal lateinit var parentalControlManager: ParentalControl.ParentalControlManager
    override val viewContext: Context
        get() = context

    /**
     * Assigned from outside and read on every key, touch and list action, so an event that arrives
     * before assignment throws.
     */
    internal lateinit var presenter: SelectorOfChannelContract.Presenter

    private var onStateChangedListener: Openable.OnStateChangedListener? = null

    private val actionItemListener = object: BaseDpadAdapter.OnActionItemListener<ChannelItem>{
        override fun onItemSelect(item: ChannelItem, adapterPosition: Int) {
            presenter.onItemClicked(item, adapterPosition)
        }

        override fun onItemClick(item: ChannelItem, adapterPosition: Int) {
            presenter.onItemFocused(item, adapterPosition)
        }

    }
    internal lateinit var selectorAdapter: SelectorChannelAdapter

    /**
     * In the layout editor injection is skipped, and the second init block skips adapter setup
     * too, so selectorAdapter stays unset there.
     */
    init {
        if (!isInEditMode) {
            (context.applicationContext as App).appComponent.inject(this)
        }
    }

    var binding: ViewKeycodeChannelSelectorBinding =
        ViewKeycodeChannelSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    internal var recyclerView: DpadRecyclerView = binding.channelList
    internal var tvEnterKeyCode: TextView = binding.channelNumber

    override val lifecycleOwner: LifecycleOwner
        get() = context.asLifecycleOwner()

    init {
        if (!isInEditMode) {
            selectorAdapter = SelectorChannelAdapter(parentalControlManager).apply { setActionListener(actionItemListener) }

            recyclerView.setConfig(
                RecyclerConfig().setEdgeNavigation(true).setInitialPosition(1)
                    .setSnapRatio(0.5f)
            )
            recyclerView.adapter = selectorAdapter
            recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
            recyclerView.setRememberLastFocus(false)
        }
    }

    override fun showKeyCode(keyCode: Int) {
        tvEnterKeyCode.text = keyCode.toString()
    }

    override fun showResult(resultSelector: ResultSelector) {
        // A miss hides the list with INVISIBLE rather than GONE, so the list keeps its space in
        // the layout.
        if (resultSelector.isFound) {
            recyclerView.visibility = View.VISIBLE
            // The list takes focus before the new items arrive, and selectedIndex is applied only
            // after notifyDataSetChanged, so it points into the new data.
            recyclerView.requestFocus()
            selectorAdapter.setItems(resultSelector.items)
            selectorAdapter.notifyDataSetChanged()
            recyclerView.setSelection(resultSelector.selectedIndex)
        } else {
            recyclerView.visibility = View.INVISIBLE
        }
    }

    override fun open() {
        visibility = View.VISIBLE
        onStateChangedListener?.onStateChanged(true)
    }

    override fun close() {
        visibility = View.GONE
        onStateChangedListener?.onStateChanged(false)
    }

    /**
     * Only VISIBLE counts as open: close sets GONE, and INVISIBLE also reads as closed.
     */
    override fun isOpen(): Boolean = visibility == View.VISIBLE

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // When the presenter returns true, the event stops here and no child, including the list,
        // sees it.
        return presenter.onKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The presenter only observes the touch; the LinearLayout default still decides
        // interception, so children keep receiving it.
        presenter.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        this.onStateChangedListener = onStateChangedListener
    }

    override fun setSelectedItem(selectedItem: ChannelItem) {
        selectorAdapter.setSelectedItem(selectedItem)
    }
}
