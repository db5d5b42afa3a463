/*
 * Base RecyclerView for catalog lists that turns child clicks into ActionListener callbacks and
 * reports focus moves. It keeps an empty-state container and callback in step with the adapter's
 * item count, and controls where focus may leave the list. Attributes from styleable K set the
 * items-per-row value and add horizontal and vertical divider decorations. setAdapter and
 * swapAdapter move one shared AdapterDataObserver to the new adapter, so empty state is refreshed
 * on each full data change. Scroll helpers scroll first and request focus after the next layout.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter
import com.lorranix.ngtv.catalog.viewholders.CatalogBaseViewHolder
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.KeyEventRecyclerManager
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView
import kotlin.math.roundToInt

open class BaseCatalogRecyclerView<T> constructor(
    context: Context, attrs: AttributeSet?,
) : RecyclerView(context, attrs) {
    /**
     * Receives clicks routed from child click listeners, and focus arriving on the list itself
     * while its empty container is visible.
     */
    interface ActionListener<T> {

        fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, item: T)
        fun onFocusGained() {}
    }

    class SimpleActionListener<T> : ActionListener<T> {
        private var itemListener: ((CatalogBaseViewHolder<*>, T) -> Unit)? = null
        private var focusListener: (() -> Unit)? = null

        override fun onFocusGained() {
            focusListener?.invoke()
        }

        override fun onItemClicked(viewHolder: CatalogBaseViewHolder<*>, item: T) {
            itemListener?.invoke(viewHolder, item)
        }
    }

    /**
     * Updated inside focusSearch; returned when focus would leave in a direction not registered as
     * an exit, so focus stays where it was.
     */
    private var lastFocusedView: View? = null

    /**
     * Количество элементов в строке
     */
    var countItemsInRow: Float? = 2f
    /**
     * Shown while the adapter has no items and hidden otherwise; updated on attach, on adapter
     * onChanged and in setVisibility.
     */
    var emptyViewContainer: ViewGroup? = null

    /**
     * Assigning a callback invokes it at once with whether the list is empty (true when there is
     * no adapter), so a new listener starts with the current state.
     */
    open var emptyCallback: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke((adapter?.itemCount ?: 0) <= 0)
        }

    var onRequestChildFocusListener: (() -> Unit)? = null
    /**
     * Receives the focused child's holder, its item and its layout position.
     */
    var onChildFocusListener: ((CatalogBaseViewHolder<T>?, T?, Int?) -> Unit)? = null

    /**
     * Read from styleable K in init; stays 0 when the attribute is absent.
     */
    var widthDividerHorizontalPx: Float = 0f
        private set
    var widthDividerVerticalPx: Float = 0f
        private set

    private val actionListeners = mutableListOf<ActionListener<T>>()

    /**
     * Throws when the adapter is null or not a CatalogBaseAdapter.
     */
    val simpleAdapter: CatalogBaseAdapter<T>
        get() = adapter as CatalogBaseAdapter<T>

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        emptyViewContainer?.visibility =
            if ((adapter?.itemCount
                    ?: 0) > 0
            ) View.GONE else View.VISIBLE
        emptyCallback?.invoke((adapter?.itemCount ?: 0) <= 0)
    }

    /**
     * Only children that are already clickable when added get this listener, which replaces any
     * click listener they had.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child != null && child.isClickable) {
            child.setOnClickListener {
                onChildClicked(it)
            }
        }
    }

    /**
     * onRequestChildFocusListener fires on every focus request, while the item lookup runs only
     * when onChildFocusListener is set.
     */
    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)

        onRequestChildFocusListener?.invoke()

        if (onChildFocusListener == null) {
            return
        }

        if (child != null) {
            // A RuntimeException from the lookups is printed, and the listener is skipped for that
            // focus change.
            try {
                val pos = layoutManager?.getPosition(child)

                val vh = getChildViewHolder(child) as? CatalogBaseViewHolder<T>
                // The item is taken from the adapter by position, falling back to the holder; for
                // example, position 3 with 2 items gives getOrNull null, so vh.getItem() is used.
                val item = pos?.let { (adapter as? CatalogBaseAdapter<T>)?.items?.getOrNull(it) }
                    ?: vh?.getItem()

                onChildFocusListener?.invoke(vh, item, pos)
            } catch (e: RuntimeException) {
                e.printStackTrace(System.err)
            }
        }
    }

    /**
     * The pagination currently attached as a scroll listener, remembered so removePagination can
     * detach it.
     */
    var tempPagination: PaginationRecyclerView? = null

    /**
     * Clears the key listener and detaches both the remembered pagination and the one passed in.
     */
    fun removePagination(paginationView: PaginationRecyclerView? = null) {
        keyEventListener = null
        tempPagination?.let { removeOnScrollListener(it) }
        paginationView?.let { removeOnScrollListener(it) }
    }

    /**
     * Removing first keeps a single pagination attached as both scroll listener and key listener,
     * replacing any listener set through setOnKeyEventListener; passing null only removes.
     */
    fun setPagination(paginationView: PaginationRecyclerView?) {
        removePagination()
        tempPagination = paginationView
        paginationView?.let { addOnScrollListener(it) }
        keyEventListener = paginationView
    }

    init {
        setHasFixedSize(true)
        // Keeps up to 30 off-screen item views cached before they go to the recycled pool.
        setItemViewCacheSize(30)

        setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Listeners are told only when the list itself gains focus while its empty
                // container is shown.
                if (emptyViewContainer?.visibility == View.VISIBLE) {
                    actionListeners.forEach {
                        it.onFocusGained()
                    }
                }
            }
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.K)
        // -1 marks the attribute as absent, which sets countItemsInRow to null and overrides the
        // 2f default.
        countItemsInRow = a.getFloat(R.styleable.K_countItemsInRow, -1f).takeIf { it != -1f }
        widthDividerHorizontalPx = a.getDimension(R.styleable.K_widthDividerHorizontal, 0f)

        widthDividerVerticalPx = a.getDimension(R.styleable.K_widthDividerVertical, 0f)
        val dividerHorizontalDrawable =
            a.getDrawable(R.styleable.K_dividerHorizontalDrawable)
        val dividerVerticalDrawable =
            a.getDrawable(R.styleable.K_dividerVerticalDrawable)


        widthDividerVerticalPx = a.getDimension(R.styleable.K_widthDividerVertical, 0f)

        // A decoration is added when either a width or a drawable is given; for example, a
        // drawable with width 0 still adds one, with its width rounded to 0.
        if (widthDividerHorizontalPx > 0 || dividerHorizontalDrawable != null) {
            addItemDecoration(
                DividerHorizontal(
                    context,
                    dividerHorizontalDrawable,
                    widthDividerHorizontalPx.roundToInt()
                )
            )
        }
        if (widthDividerVerticalPx > 0 || dividerVerticalDrawable != null) {
            addItemDecoration(
                DividerVertical(
                    context,
                    dividerVerticalDrawable,
                    widthDividerVerticalPx.roundToInt()
                )
            )
        }
        // Recycled only after every attribute has been read.
        a.recycle()
    }

    private fun notifyItemClicked(viewHolder: CatalogBaseViewHolder<T>) {
        actionListeners.forEach {
            it.onItemClicked(viewHolder, viewHolder.getItem())
        }
    }

    private fun onChildClicked(view: View) {
        val holder = getChildViewHolder(view)
        if (holder != null) {
            notifyItemClicked(holder as CatalogBaseViewHolder<T>)
        }
    }

    private fun scrollToItem(item: Any?) {
        val adapter = adapter as CatalogBaseAdapter<*>

        // An item that is not found (indexOf returns -1) falls back to position 0, so the first
        // item gets the focus.
        val pos = adapter.items.indexOf(item).takeIf { it != -1 } ?: 0
        scheduleScrollAndFocus(pos)
    }

    private fun scheduleScrollAndFocus(adapterPosition: Int) {
        if (adapterPosition != -1) {
            viewTreeObserver.addOnGlobalLayoutListener(
                OnScrollAndRequestFocusTask(
                    adapterPosition
                )
            )
        }
    }

    /**
     * Only onChanged is overridden, so range notifications such as inserts or removals leave the
     * empty state as it was until the next full change.
     */
    private val adapterListener = object : AdapterDataObserver() {
        override fun onChanged() {
            emptyViewContainer?.visibility =
                if ((adapter?.itemCount
                        ?: 0) > 0
                ) View.GONE else View.VISIBLE
            emptyCallback?.invoke((adapter?.itemCount ?: 0) <= 0)
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        try {
            // Unregistering from the old adapter first keeps the one observer off two adapters;
            // the IllegalStateException thrown when it was not registered is ignored.
            this.adapter?.unregisterAdapterDataObserver(adapterListener)
        } catch (e: IllegalStateException) {
        }
        adapter?.registerAdapterDataObserver(adapterListener)
        super.setAdapter(adapter)
        // Called after super so the empty state matches the new adapter; a null adapter counts as
        // empty.
        adapterListener.onChanged()
    }

    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        try {
            this.adapter?.unregisterAdapterDataObserver(adapterListener)
        } catch (e: IllegalStateException) {
        }
        adapter?.registerAdapterDataObserver(adapterListener)
        // Same observer handling as setAdapter, applied when the adapter is swapped.
        super.swapAdapter(adapter, removeAndRecycleExistingViews)
        adapterListener.onChanged()
    }

    /**
     * The empty container follows this view's visibility, but stays gone while the adapter has
     * items.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        emptyViewContainer?.visibility =
            if (visibility == View.VISIBLE && (adapter?.itemCount ?: 0) > 0) View.GONE else visibility
    }

    fun addActionListener(listener: ActionListener<T>?) {
        // Null listeners are ignored; adding the same listener twice makes it fire twice per
        // click.
        listener ?: return

        actionListeners += listener
    }

    /**
     * Directions (View.FOCUS_* values) in which focus may leave the list; in any other direction,
     * leaving focus returns to lastFocusedView.
     */
    val directionFocusForExit = mutableSetOf<Int>()
    private val directionFocusActions: MutableMap<Int, (() -> Unit)> = mutableMapOf()

    override fun focusSearch(focused: View?, direction: Int): View? {
        if (focused != null) lastFocusedView = focused
        return super.focusSearch(focused, direction).let {
            // A result counts as leaving when isContainerFor rejects it or when it equals focused.
            // For example, FOCUS_LEFT registered without an action and with nextFocusLeftId set
            // looks that id up in the parent and falls back to the found view. A registered
            // callback runs instead, and null is returned, so focus does not move.
            if (!isContainerFor(it) || it == focused) {
                if (directionFocusForExit.contains(direction)) {
                    val callback = directionFocusActions[direction]
                    if (callback != null) {
                        callback()
                        null
                    } else if ((direction == View.FOCUS_LEFT) && (nextFocusLeftId != View.NO_ID)) {
                        (parent as? ViewGroup)?.findViewById<View>(nextFocusLeftId) ?: it
                    } else if ((direction == View.FOCUS_RIGHT) && (nextFocusRightId != View.NO_ID)) {
                        (parent as? ViewGroup)?.findViewById<View>(nextFocusRightId) ?: it
                    } else if ((direction == View.FOCUS_UP) && (nextFocusUpId != View.NO_ID)) {
                        (parent as? ViewGroup)?.findViewById<View>(nextFocusUpId) ?: it
                    } else if ((direction == View.FOCUS_DOWN) && (nextFocusDownId != View.NO_ID)) {
                        (parent as? ViewGroup)?.findViewById<View>(nextFocusDownId) ?: it
                    } else it
                } else {
                    lastFocusedView
                }
            } else {
                // Focus staying inside the list updates lastFocusedView to the new target.
                if (it != null) lastFocusedView = it
                it
            }
        }
    }

    fun addFocusExitDirections(vararg direction: Int) {
        direction.forEach { directionFocusForExit.add(it) }
    }

    fun setDirectionAction(direction: Int, action: (() -> Unit)?) {
        // The direction is registered as an exit even when action is null; a null action keeps any
        // earlier action for that direction.
        directionFocusForExit.add(direction)
        action?.let { directionFocusActions.put(direction, it) }
    }

    /**
     * Also set and cleared by setPagination and removePagination, so whichever call comes last
     * wins.
     */
    private var keyEventListener: KeyEventRecyclerManager.OnKeyEventListener? = null

    fun setOnKeyEventListener(keyEventListener: KeyEventRecyclerManager.OnKeyEventListener?) {
        this.keyEventListener = keyEventListener
    }

    /**
     * Confirm key down is always consumed. A clickable holder is clicked only on the first press
     * (repeatCount 0), so holding the key does not repeat the click. Confirm key up is consumed
     * too; a holder that is not clickable (a row with its Show all) gets it as it got the down, so
     * its focused view clicks.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && AndroidUtil.isConfirmKey(event.keyCode)) {
            focusedChild?.let { focusedView ->
                val holder = findContainingViewHolder(focusedView) as CatalogBaseViewHolder<*>?
                if (holder?.isClickable() == true && event.repeatCount == 0) {
                    holder.clickItem()
                } else super.dispatchKeyEvent(event)
            }
            return true
        }
        if (event.action == KeyEvent.ACTION_UP && AndroidUtil.isConfirmKey(event.keyCode)) {
            focusedChild?.let { if ((findContainingViewHolder(it) as CatalogBaseViewHolder<*>?)?.isClickable() != true) super.dispatchKeyEvent(event) }
            return true
        }
        // All other keys go to keyEventListener first, and its result is final when one is set;
        // without one, default dispatch handles them.
        return keyEventListener?.onDpadKeyEvent(event, this) ?: super.dispatchKeyEvent(event)
    }

    /**
     * Scrolls as soon as it is created; on the next global layout it focuses the holder at that
     * position if one exists, then removes itself so it runs once.
     */
    inner class OnScrollAndRequestFocusTask(private val adapterPosition: Int) :
        ViewTreeObserver.OnGlobalLayoutListener {
        init {
            scrollToPosition(adapterPosition)
        }

        override fun onGlobalLayout() {
            findViewHolderForAdapterPosition(adapterPosition)?.itemView?.requestFocus()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    fun scrollToFirstItem() {
        scheduleScrollAndFocus(0)
    }

    /**
     * Targets the adapter's current item, or position 0 when that item is not in the list.
     */
    fun scrollToCurrentItem() {
        scrollToItem((adapter as CatalogBaseAdapter<T>).getCurrentItem())
    }

    fun scrollToSelectedItem() {
        // Targets the adapter's expanded item, with the same fallback to position 0.
        scrollToItem((adapter as CatalogBaseAdapter<T>).getExpandedItem())
    }
}
