/*
 * Builds a drawer level that switches between a full size and a short size instead of being
 * removed when it closes. When the level opens it takes the full width and height; when it closes
 * it takes the short size, or hides if no short size is set. Both sizes are copied onto the view's
 * current layout params and followed by requestLayout(). The nested Builder collects settings,
 * checks that a size and an adapter are set, and applies everything to a new instance in build().
 */
package com.lorranix.ngtv.widgets.multileveldrawer.content

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.BaseExpandableAdapter
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor.DrawerLevelListener
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.ExpandableRecyclerView
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.OnActionListItemListener
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig

class ExpandableListReducible<T> @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null
) : ExpandableListDrawer<T>(context, attributeSet) {

    /**
     * Holds only a width and height for close(). While it is null, close() hides the level instead
     * of shrinking it.
     */
    var layoutParamsShort: ViewGroup.LayoutParams? = null
    /**
     * Holds only a width and height for open(). Build() always sets it to a fresh object.
     */
    var layoutParamsFull: ViewGroup.LayoutParams? = null

    /**
     * Writes the full size into the existing params object, so when build() took the caller's
     * params, that same object is changed. Listeners get onOpening before show() runs and before
     * opened and stateListener are updated.
     */
    override fun open() {
        layoutParamsFull?.let {
            layoutParams.width = it.width
            layoutParams.height = it.height
            requestLayout()
        }

        drawerListeners.forEach(DrawerLevelListener<*>::onOpening)
        show()
        opened = true
        stateListener?.onStateChanged(true)
    }


    /**
     * The let block returns Unit, so hide() runs only when layoutParamsShort is null. Listeners
     * hear onClosing after the resize or hide.
     */
    override fun close() {
        layoutParamsShort?.let {
            layoutParams.width = it.width
            layoutParams.height = it.height
            requestLayout()
        } ?: hide()
        drawerListeners.forEach(DrawerLevelListener<*>::onClosing)
        opened = false
        stateListener?.onStateChanged(false)
    }

    /**
     * Setters store values and return the builder for chaining. Nothing touches a view until
     * build().
     */
    class Builder<T>(private val context: Context) {
        private var width: Int = 0
        private var height: Int = 0
        private var fullLayoutParams: FrameLayout.LayoutParams? = null
        private var shortLayoutParams: FrameLayout.LayoutParams? = null
        private var expandableDirection: Int = 0
        private var drawerLevelListeners: ArrayList<DrawerLevelListener<*>>? = null
        private var onActionListItemListener: OnActionListItemListener<T>? = null
        private var adapter: BaseExpandableAdapter<T>? = null
        private var backgroundColor: Int = 0
        private var marginStart: Int = 0
        private var thumbDrawableRes: Int = 0
        private var headerView: View? = null
        private var headerLayoutParams: ViewGroup.LayoutParams? = null
        private var paddingTop: Int = 0
        private var onFlingListener: ExpandableRecyclerView.OnFlingListener? = null
        private var backgroundRes = -1
        private var recyclerConfig: RecyclerConfig = RecyclerConfig()

        /**
         * The list is created on the first call. Duplicates are kept, and build() adds the
         * listeners in insertion order.
         */
        fun addDrawerLevelListener(drawerLevelListener: DrawerLevelListener<*>): Builder<T> {
            if (drawerLevelListeners == null) {
                drawerLevelListeners = ArrayList()
            }
            drawerLevelListeners!!.add(drawerLevelListener)
            return this
        }

        fun setOnActionListItemListener(onActionListItemListener: OnActionListItemListener<T>?): Builder<T> {
            this.onActionListItemListener = onActionListItemListener
            return this
        }

        fun setOnFlingListener(onFlingListener: ExpandableRecyclerView.OnFlingListener): Builder<T> {
            this.onFlingListener = onFlingListener
            return this
        }


        /**
         * Returns the new ExpandableListReducible typed as its parent class. It throws before any
         * view setup when neither a size nor an adapter rule is met.
         */
        fun build(): ExpandableListDrawer<T> {
            val content = ExpandableListReducible<T>(context)

            // The given object becomes the view's params, and layoutParamsFull holds a separate
            // copy of its size, so later changes to the view's params do not change it.
            fullLayoutParams?.also {
                content.layoutParams = it
                content.layoutParamsFull = FrameLayout.LayoutParams(it.width, it.height)
            } ?: run {
                // Without full params, both dimensions must be nonzero. For example, width 300
                // with height 0 throws here.
                if (width == 0 || height == 0) {
                    throw RuntimeException("Need set LayoutParams for ExpandableListDrawer")
                }
                content.layoutParams = FrameLayout.LayoutParams(width, height)
                content.layoutParamsFull = FrameLayout.LayoutParams(width, height)
            }
            // The short params are stored by reference, not copied. A null value makes close()
            // hide the level.
            content.layoutParamsShort = shortLayoutParams
            drawerLevelListeners?.forEach(content::addLevelListener)
            onActionListItemListener?.also(content::setOnActionItemListener)
            // A missing adapter is an error, so an adapter must be set before build() is called.
            content.setAdapter(adapter ?: throw RuntimeException("Need set Adapter what extended BaseExpandableAdapter"))
            content.setExpandableDirection(this.expandableDirection)
            content.setRecyclerConfig(recyclerConfig)

            // Here -1 means no drawable resource, so the color is used. The color defaults to 0,
            // which Android draws as fully transparent.
            if (backgroundRes != -1) {
                content.background = context.resources.getDrawable(backgroundRes)
            } else {
                content.setBackgroundColor(backgroundColor)
            }

            if (thumbDrawableRes != 0) {
                // Replaces the vertical scrollbar thumb through the View's private scroll cache
                try {
                    val mScrollCacheField = View::class.java.getDeclaredField("mScrollCache")
                    mScrollCacheField.isAccessible = true
                    // The scroll cache is read from the inner recyclerView, not from the drawer
                    // view itself.
                    val mScrollCache = mScrollCacheField.get(content.recyclerView)

                    val scrollBarField = mScrollCache.javaClass.getDeclaredField("scrollBar")
                    scrollBarField.isAccessible = true
                    val scrollBar = scrollBarField.get(mScrollCache)

                    val method = scrollBar.javaClass
                            .getDeclaredMethod("setVerticalThumbDrawable", Drawable::class.java)
                    method.isAccessible = true

                    method.invoke(scrollBar, context.resources.getDrawable(thumbDrawableRes))
                } catch (e: Exception) {
                    // Any failure along the reflective chain is printed and ignored. The drawer is
                    // still returned, with the default thumb.
                    e.printStackTrace()
                }
            }
            (content.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // When the check passes, only the relative start margin is set. Otherwise
                // setMargins sets the left margin and also resets top, right and bottom to 0.
                if (AndroidUtil.isAlwaysSupported()) {
                    marginStart = this@Builder.marginStart
                } else {
                    setMargins(this@Builder.marginStart, 0, 0, 0)
                }
            }

            // Clearing first leaves the header, when given, as the container's only child at this
            // point.
            content.contentContainer.removeAllViews()
            // A header without its own params is added with the container's default params.
            headerView?.also { headerView ->
                headerLayoutParams?.also { headerLayoutParams ->
                    content.contentContainer.addView(headerView, headerLayoutParams)
                } ?: run {
                    content.contentContainer.addView(headerView)
                }
            }

            // Only the top padding is replaced, and it defaults to 0. Left, right and bottom keep
            // their current values.
            content.setPadding(content.paddingLeft, paddingTop, content.paddingRight, content.paddingBottom)

            onFlingListener?.also(content::setOnFlingListener)

            return content
        }

        fun setAdapter(adapter: BaseExpandableAdapter<T>?): Builder<T> {
            this.adapter = adapter
            return this
        }

        fun setBackgroundColor(backgroundColorRes: Int): Builder<T> {
            this.backgroundColor = backgroundColorRes
            return this
        }

        fun setThumbDrawableRes(thumbDrawable: Int): Builder<T> {
            this.thumbDrawableRes = thumbDrawable
            return this
        }

        fun setExpandableDirection(directionExpandable: Int): Builder<T> {
            this.expandableDirection = directionExpandable
            return this
        }

        fun setHeaderView(headerView: View?, layoutParams: ViewGroup.LayoutParams?): Builder<T> {
            this.headerView = headerView
            this.headerLayoutParams = layoutParams
            return this
        }

        fun setFullLayoutParams(layoutParams: FrameLayout.LayoutParams?): Builder<T> {
            this.fullLayoutParams = layoutParams
            return this
        }

        fun setShortLayoutParams(layoutParamsShort: FrameLayout.LayoutParams?): Builder<T> {
            this.shortLayoutParams = layoutParamsShort
            return this
        }

        fun setRecyclerConfig(recyclerConfig: RecyclerConfig): Builder<T> {
            this.recyclerConfig = recyclerConfig
            return this
        }
    }
}
