/*
 * Side menu of catalog categories hosted inside a parent MotionLayout, whose current state decides
 * whether the menu counts as expanded. Item clicks and D-pad keys from the list become calls on a
 * CatalogMenuPresenter, which receives this view through bindView when assigned. The presenter
 * feeds results back through setData, setSelected, showLoading and hideLoading. collapse and
 * expand drive the parent's transition. A listener added while attached swaps the toggle icon
 * whenever a transition completes, and it is removed again on detach.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.adapters.CatalogMenuItemAdapter
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.databinding.CatalogLeftMenuBinding
import com.lorranix.ngtv.utils.isLargeScreen
import com.lorranix.ngtv.utils.isPortrait
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.KeyEventRecyclerManager

class LeftMenuCatalogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), BaseCatalogRecyclerView.ActionListener<CatalogMenuItem>,
    KeyEventRecyclerManager.OnKeyEventListener {

    /**
     * Lazy, but it is first read in init, so the layout is inflated and attached during
     * construction.
     */
    private val binding: CatalogLeftMenuBinding by lazy {
        CatalogLeftMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Assigning a presenter immediately calls its bindView with this view. Assigning null only
     * clears the field.
     */
    var presenter: CatalogMenuPresenter? = null
        set(value) {
            field = value
            field?.bindView(this)
        }

    private val adapter: CatalogMenuItemAdapter by lazy {
        CatalogMenuItemAdapter()
    }

    private val toggleButton: View?

    private var transitionListener: MotionLayout.TransitionListener? = null

    /**
     * Collapsed width is 0 in portrait on a screen that is not large, and otherwise 4 × dimension
     * g + dimension f. It is computed on first read and then kept, so it reflects the orientation
     * at that moment.
     */
    val shortWidth by lazy {
        if (isPortrait && !isLargeScreen)
            0f
        else
            4 * resources.getDimension(R.dimen.g) + resources.getDimension(R.dimen.f)
    }

    init {
        // Registers this view for item clicks (onItemClicked) and for key events (onDpadKeyEvent)
        // from the list, and hands the list its adapter.
        binding.menuList.addActionListener(this)
        binding.menuList.addFocusExitDirections(FOCUS_RIGHT)
        binding.menuList.adapter = adapter
        binding.menuList.setOnKeyEventListener(this)

        // The toggle may be missing from the layout, in which case no click handler is attached.
        toggleButton = binding.root.findViewById(R.id.o1)
        toggleButton?.setOnClickListener(::handleToggleClick)
    }

    /**
     * Picks the presenter call from the parent's current state: expanded calls showContent,
     * otherwise hideLoading. Neither branch moves the MotionLayout itself.
     */
    private fun handleToggleClick(v: View) {
        if (isExpanded())
            presenter?.showContent()
        else
            presenter?.hideLoading()
    }

    override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, item: CatalogMenuItem) {
        presenter?.selectCategory(item)
    }

    /**
     * Only key-down events are handled. LEFT collapses and still returns null, while RIGHT and
     * BACK return true after their presenter call. Null is returned for key-up and for every other
     * key.
     */
    override fun onDpadKeyEvent(keyEvent: KeyEvent, recyclerView: RecyclerView): Boolean? {
        if (keyEvent.action == KeyEvent.ACTION_DOWN)
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    collapse()
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    presenter?.refreshMenu()
                    return true
                }
                KeyEvent.KEYCODE_BACK -> {
                    if (isExpanded())
                        presenter?.retryLoad()
                    else
                        presenter?.refreshMenu()
                    return true
                }
            }
        return null
    }


    /**
     * True only when the parent is a MotionLayout whose currentState is B6. Any other parent makes
     * the nullable comparison false.
     */
    fun isExpanded() = (parent as? MotionLayout)?.currentState == R.id.B6


    /**
     * Сообщить об окончании загрузки.
     */
    fun hideLoading() {
        binding.loadingIndicator.isVisible = false
    }

    /**
     * Сообщить о начале загрузки.
     */
    fun showLoading() {
        binding.loadingIndicator.isVisible = true
    }

    fun resetScrollPosition() {
        binding.menuList.scrollToCurrentItem()
    }

    /**
     * A transition not yet drawn is first held where it stands (progress = progress): MotionLayout
     * ignores a turn back asked before its first frame, so the menu went on to the state left.
     */
    fun collapse() {
        // Guarded by isExpanded, so calling it while already collapsed does nothing.
        if (isExpanded())
            (parent as? MotionLayout)?.run { progress = progress; transitionToStart() }
    }

    fun expand() {
        // Mirror of collapse: runs only when not expanded, and then moves toward the end state.
        if (!isExpanded())
            (parent as? MotionLayout)?.run { progress = progress; transitionToEnd() }
    }

    /**
     * Registered here rather than in init because the parent is not set during construction. The
     * instance is kept in transitionListener so detach can remove the same object.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? MotionLayout)?.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float
            ) {

            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Finds the icon by the tag "icon" inside the toggle. Reaching B6 sets drawable R,
                // and any other end state sets drawable B.
                toggleButton?.findViewWithTag<ImageView>("icon")?.setImageResource(if (currentId == R.id.B6) R.drawable.R else R.drawable.B)
            }

        }.also { transitionListener = it })
    }

    override fun onDetachedFromWindow() {
        // Removed before calling super. Clearing the field afterwards keeps a second detach from
        // trying to remove it again.
        transitionListener?.let { (parent as? MotionLayout)?.removeTransitionListener(it) }
        transitionListener = null
        super.onDetachedFromWindow()
    }

    fun setData(data: List<CatalogMenuItem>) {
        adapter.setItems(data)
    }

    fun setSelected(selected: CatalogMenuItem?) {
        // Selection goes through the list's simpleAdapter rather than the adapter field, and a
        // null selection is passed on as is.
        binding.menuList.simpleAdapter.setSelectedItem(selected)
    }
}
