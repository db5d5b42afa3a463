/*
 * A RecyclerView for D-pad navigation that shows or hides an empty-state container by adapter item
 * count, sends confirm-key presses and child clicks to registered action listeners, and controls
 * where focus may leave the list. setAdapter and swapAdapter register one data observer that
 * refreshes the empty container and emptyCallback; onAttachedToWindow and setVisibility repeat
 * that refresh. focusSearch keeps focus inside unless the direction was added with
 * addDirectionForExit, and then uses the parent's next-focus ids. Scrolling to an item is
 * immediate, but the focus request waits for the next global layout, when the target view holder
 * exists.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.R
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.KeyEventRecyclerManager
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView
import kotlin.math.roundToInt

open class SimpleRecyclerView<T> : RecyclerView {
  interface ActionListener<T> {
    fun onItemAction(viewHolder: SimpleViewHolder<T>, item: T) {}

    fun onBack() {}
  }

  /**
   * The setter fires the new callback at once with the current state, true when there is no
   * adapter or it has zero items, so a callback set after the adapter still learns the state.
   */
  open var emptyCallback: ((Boolean) -> Unit)? = null
    set(value) {
      field = value
      value?.invoke((adapter?.itemCount ?: 0) <= 0)
    }

  var emptyViewContainer: ViewGroup? = null
  /**
   * Written by focusSearch and returned by it when focus would leave the list in a direction not
   * allowed for exit.
   */
  private var lastFocusedView: View? = null

  private val actionListeners: MutableList<ActionListener<T>> = mutableListOf()

  private var keyEventListener: KeyEventRecyclerManager.OnKeyEventListener? = null
  var onRequestChildFocusListener: (() -> Unit)? = null
  var onChildFocusListener: ((SimpleViewHolder<T>?, T?, position: Int?) -> Unit)? = null
  var tempPagination: PaginationRecyclerView? = null
  var countItemsInRow: Float = 2f

  /**
   * Holds View.FOCUS_* values in which focusSearch lets focus leave the list.
   */
  val directionFocusForExit = mutableSetOf<Int>()

  var widthDividerHorizontalPx: Float = 0f
    private set

  var widthDividerVerticalPx: Float = 0f
    private set

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setHasFixedSize(true)
    setItemViewCacheSize(30)
    // When the list itself gains focus while the empty container is visible, every action listener
    // gets onBack.
    onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> dispatchEmptyFocus(view, hasFocus) }
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.K)
    countItemsInRow = typedArray.getFloat(R.styleable.K_countItemsInRow, countItemsInRow)
    widthDividerHorizontalPx = typedArray.getDimension(R.styleable.K_widthDividerHorizontal, 0f)
    widthDividerVerticalPx = typedArray.getDimension(R.styleable.K_widthDividerVertical, 0f)
    // A divider is added only for a positive size, rounded to whole pixels, so 7.6px becomes 8.
    if (widthDividerHorizontalPx > 0) {
      addItemDecoration(DividerHorizontal(context, widthDividerHorizontalPx.roundToInt()))
    }
    if (widthDividerVerticalPx > 0) addItemDecoration(DividerVertical(context, widthDividerVerticalPx.roundToInt()))
    typedArray.recycle()
  }

  private fun dispatchEmptyFocus(v: View?, hasFocus: Boolean) {
    if (hasFocus && emptyViewContainer != null && emptyViewContainer!!.visibility == VISIBLE) {
      for (al in actionListeners) al.onBack()
    }
  }

  private fun notifyItemClicked(viewHolder: SimpleViewHolder<T>) {
    for (al in actionListeners) al.onItemAction(viewHolder, viewHolder.Item)
  }

  private fun onChildClick(v: View) {
    getChildViewHolder(v)?.also { notifyItemClicked(it as SimpleViewHolder<T>) }
  }

  fun removePagination(np: PaginationRecyclerView? = null) {
    keyEventListener = null
    tempPagination?.let { removeOnScrollListener(it) }
    np?.let { removeOnScrollListener(it) }
  }

  fun setPagination(np: PaginationRecyclerView?) {
    // Dropping the old pagination first keeps both the old and the new from receiving scroll
    // events; the same object serves as scroll listener and key listener.
    removePagination()
    tempPagination = np
    np?.let { addOnScrollListener(it) }
    setOnKeyEventListener(np)
  }

  private fun scrollToItem(item: Any?) {
    // An item missing from the list gives indexOf -1, which is replaced by 0, so the list scrolls
    // to the first item instead.
    scheduleScrollTo((adapter as SimpleAdapter<*>).getItems().indexOf(item).let {
      if (it == -1) 0 else it
    })
  }

  private fun scheduleScrollTo(pos: Int) {
    if (pos != -1) {
      // The task scrolls in its constructor; the focus request runs on the next layout pass.
      viewTreeObserver.addOnGlobalLayoutListener(OnScrollAndRequestFocusTask(pos))
    }
  }

  fun setOnKeyEventListener(l: KeyEventRecyclerManager.OnKeyEventListener?) {
    this.keyEventListener = l
  }

  override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
    // unregistering an observer that was never registered throws
    try {
      this.adapter?.unregisterAdapterDataObserver(adapterListener)
    } catch (_: IllegalStateException) {
    }
    adapter?.registerAdapterDataObserver(adapterListener)
    super.swapAdapter(adapter, removeAndRecycleExistingViews)
    // Registering does not fire the observer, so it is called by hand to refresh the empty state
    // for the new adapter.
    adapterListener.onChanged()
  }

  fun addDirectionForExit(vararg direction: Int) {
    for (dir in direction) {
      directionFocusForExit.add(dir)
    }
  }

  private val adapterListener = object : AdapterDataObserver() {
    override fun onChanged() {
      emptyViewContainer?.visibility = if ((adapter?.itemCount ?: 0) > 0) GONE else VISIBLE
      emptyCallback?.invoke((adapter?.itemCount ?: 0) <= 0)
    }
  }

  fun addActionListener(al: ActionListener<T>?) {
    al ?: return
    actionListeners.add(al)
  }

  fun scrollToFirstItem() {
    scheduleScrollTo(0)
  }

  fun scrollToCurrentItem() {
    scrollToItem(simpleAdapter.getCurrentItem())
  }

  override fun dispatchKeyEvent(evt: KeyEvent): Boolean {
    // Both halves of a confirm key are always consumed. On the first key down, a selectable
    // focused holder is clicked; otherwise, including repeats, the event goes to normal dispatch,
    // but true is still returned.
    if (evt.action == KeyEvent.ACTION_DOWN && AndroidUtil.isConfirmKey(evt.keyCode)) {
      if (focusedChild != null) {
        (findContainingViewHolder(focusedChild) as SimpleViewHolder<T>?)?.apply {
          if (isSelectable() && evt.repeatCount == 0) {
            clickItem()
            return true
          }
        }
        super.dispatchKeyEvent(evt)
      }
      return true
    } else if (evt.action == KeyEvent.ACTION_UP && AndroidUtil.isConfirmKey(evt.keyCode)) {
      return true
    }
    // The pagination listener sees every other key before normal dispatch; its result is ignored.
    keyEventListener?.onDpadKeyEvent(evt, this)
    return super.dispatchKeyEvent(evt)
  }

  override fun focusSearch(focused: View?, direction: Int): View? {
    if (focused != null) lastFocusedView = focused
    val searchResult = super.focusSearch(focused, direction)
    // A new target inside this list is accepted and remembered.
    if (isContainerFor(searchResult) && searchResult != focused) {
      if (searchResult != null) lastFocusedView = searchResult
    } else if (directionFocusForExit.contains(direction)) {
      // leaving the list: move to the configured next-focus view of the parent
      val exitId = when (direction) {
        View.FOCUS_LEFT -> nextFocusLeftId
        View.FOCUS_RIGHT -> nextFocusRightId
        View.FOCUS_UP -> nextFocusUpId
        View.FOCUS_DOWN -> nextFocusDownId
        else -> return searchResult
      }
      // With no configured id or a non-ViewGroup parent, the default result is kept; the id is
      // looked up only under the direct parent.
      if (exitId == View.NO_ID || parent !is ViewGroup) return searchResult
      return (parent as ViewGroup).findViewById<View>(exitId) ?: searchResult
    } else {
      // focus would leave the list in a blocked direction: keep it on the last focused child
      return lastFocusedView
    }
    return searchResult
  }

  /**
   * The cast fails when no SimpleAdapter is set.
   */
  @Suppress("UNCHECKED_CAST")
  val simpleAdapter: SimpleAdapter<T>
    get() = adapter as SimpleAdapter<T>

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Repeats the empty-state refresh at attach time, covering a container or callback assigned
    // after the adapter.
    emptyViewContainer?.visibility = if ((adapter?.itemCount ?: 0) > 0) GONE else VISIBLE
    emptyCallback?.invoke((adapter?.itemCount ?: 0) <= 0)
  }

  override fun onViewAdded(child: View?) {
    super.onViewAdded(child)
    // Only children already clickable when added get this listener, which replaces any click
    // listener they had.
    if (child?.isClickable == true) {
      child.setOnClickListener { v -> onChildClick(v) }
    }
  }

  /**
   * Adapts two optional lambdas to ActionListener; a null lambda makes its event a no-op.
   */
  class SimpleActionListener<T>(
    private val onClick: ((viewHolder: SimpleViewHolder<T>, item: T) -> Unit)? = null,
    private val returnToBack: (() -> Unit)? = null
  ) : ActionListener<T> {
    override fun onItemAction(viewHolder: SimpleViewHolder<T>, item: T) {
      onClick?.invoke(viewHolder, item)
    }

    override fun onBack() {
      returnToBack?.invoke()
    }
  }

  override fun requestChildFocus(child: View?, focused: View?) {
    super.requestChildFocus(child, focused)
    onRequestChildFocusListener?.invoke()
    onChildFocusListener ?: return
    if (child == null) return
    try {
      val pos = layoutManager?.getPosition(child)
      val vh = getChildViewHolder(child) as? SimpleViewHolder<T>
      // The item comes from the adapter list at the child's position, falling back to the holder's
      // Item when there is no layout manager or SimpleAdapter or the index is out of range.
      val item = pos?.let {
        @Suppress("UNCHECKED_CAST")
        (adapter as? SimpleAdapter<T>)?.getItems()
          ?.getOrNull(it.toInt())
      } ?: vh?.Item
      onChildFocusListener?.invoke(vh, item, pos)
    } catch (e: RuntimeException) {
      e.printStackTrace(java.lang.System.err)
    }
  }

  override fun setAdapter(adapter: Adapter<*>?) {
    // unregistering an observer that was never registered throws
    try {
      this.adapter?.unregisterAdapterDataObserver(adapterListener)
    } catch (_: IllegalStateException) {
    }
    adapter?.registerAdapterDataObserver(adapterListener)
    super.setAdapter(adapter)
    adapterListener.onChanged()
  }

  inner class OnScrollAndRequestFocusTask(private val position: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    init {
      scrollToPosition(position)
    }

    /**
     * One-shot: the listener removes itself after the first layout even when no holder is found
     * for the position, in which case nothing is focused.
     */
    override fun onGlobalLayout() {
      val holder = findViewHolderForAdapterPosition(position)
      holder?.itemView?.requestFocus()
      viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    // The empty view copies the list's visibility, but stays gone while the adapter has items.
    emptyViewContainer?.setVisibility(if (visibility == VISIBLE && (adapter?.itemCount ?: 0) > 0) GONE else visibility)
  }
}
