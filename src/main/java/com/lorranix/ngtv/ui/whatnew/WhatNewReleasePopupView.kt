/*
 * Shows the feature pages in an AlertDialog. A RecyclerView with a PagerSnapHelper pages through
 * the images, one tab per page marks the position, and the title and content for the current page
 * sit outside the list. Buttons, tab selection, swipes and left/right key presses all lead to
 * setCurrentPage, which keeps currentPosition, the texts and the button states in step, while
 * scrollToPage moves the list and the tab. Closing stores a constant that showIfNeeded checks, and
 * the static shown flag stops a second popup while one is open.
 */
package com.lorranix.ngtv.ui.whatnew

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.tabs.TabLayout
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.R

class WhatNewReleasePopupView(
    private val context: Context,
    private val appStorage: AppStorage
) : RecyclerView.OnScrollListener(), DialogInterface.OnKeyListener {

    /**
     * The root view is inflated without a parent and is installed as the dialog's content in
     * show().
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.D1, null)
    private val dialog = AlertDialog.Builder(context, R.style.i)
        .setCancelable(true)
        .setOnCancelListener { dismissDialog() } // BACK closes it as seen, as Close does
        .setOnDismissListener { shown = false }
        .create()
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.Ta)
    private val tabLayout = rootView.findViewById<TabLayout>(R.id.Ua)
    private val versionText = rootView.findViewById<TextView>(R.id.Xa)
    private var titleText: TextView = rootView.findViewById(R.id.Wa)
    private var contentText: TextView = rootView.findViewById(R.id.Va)
    private var prevButton: View = rootView.findViewById(R.id.Y)
    private var nextButton: View = rootView.findViewById(R.id.X)
    private val closeButton = rootView.findViewById<View>(R.id.a0)

    private val features = run {
        // The landscape image set is used when the inflated layout variant contains the q6 view.
        val isLandscape = rootView.findViewById<View>(R.id.q6) != null
        NewFeature.loadFeatures(
            context = context,
            isLandscape = isLandscape,
            b2c = appStorage.getBoolean(AppStorage.b2cMode),
            showKinozal = appStorage.isFirebaseAndAuthEnabled()
        )
    }

    /**
     * This is first created when init assigns recyclerView.adapter.
     */
    private val adapter by lazy {
        WhatNewAdapter(features)
    }

    /**
     * Starting at -1 makes the first setCurrentPage(0) differ from the current value, so the first
     * feature's text gets shown.
     */
    private var currentPosition = -1

    init {
        // With one feature there is nothing to page, so the navigation buttons and, further down,
        // the tabs are hidden.
        nextButton.visibility = if (features.size > 1) View.VISIBLE else View.GONE
        prevButton.visibility = if (features.size > 1) View.VISIBLE else View.GONE

        prevButton.setOnClickListener { previousPage() }
        nextButton.setOnClickListener { nextPage() }
        closeButton.setOnClickListener { dismissDialog() }
        recyclerView.adapter = adapter
        // The list and the tabs only show the page: the focus stays on the buttons (RecyclerView and TabLayout's
        // scroll view make themselves focusable, and its tabs are).
        recyclerView.isFocusable = false
        tabLayout.isFocusable = false
        tabLayout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Both branches call the same sync: from API 23 through the view's scroll-change listener,
        // and below that through onScrolled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                syncTabToScroll()
            }
        } else {
            recyclerView.setOnScrollListener(this)
        }
        // Snapping makes each swipe settle on a single page, which
        // findFirstCompletelyVisibleItemPosition can then report.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        versionText.text = resources.getString(R.string.P2, "4.2.1.1")

        tabLayout.visibility = if (features.size > 1) View.VISIBLE else View.GONE
        for (i in features.indices) {
            tabLayout.addTab(tabLayout.newTab())
        }
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first added tab does not trigger scrollToPage.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // nothing
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: RecyclerView.NO_POSITION
                if (position != RecyclerView.NO_POSITION) {
                    scrollToPage(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // nothing
            }
        })
        setCurrentPage(0)
    }

    private fun showFeature(step: NewFeature) {
        val parent = (titleText.parent as ViewGroup)
        TransitionManager.beginDelayedTransition(parent)
        titleText.text = step.title
        contentText.text = step.content
    }

    /**
     * The text changes only on a real page change, but the button states are recomputed on every
     * call. Example: with 3 features, value 2 disables next and enables prev.
     */
    private fun setCurrentPage(value: Int) {
        if (currentPosition != value) {
            adapter.getFeature(value)?.let(::showFeature)
        }
        currentPosition = value
        nextButton.isEnabled = value < adapter.itemCount - 1
        prevButton.isEnabled = value > 0
    }

    /**
     * With no features nothing is shown. setContentView comes after show() so that it replaces the
     * content AlertDialog installs when it is first shown.
     */
    fun show() {
        if (features.isNotEmpty()) {
            dialog.show()
            dialog.setOnKeyListener(this)
            dialog.setContentView(rootView)
            shown = dialog.isShowing
            closeButton.postDelayed({ focusCloseButton() }, 5_000)
        }
    }

    /**
     * The value is stored before the dismiss check, so it is recorded even when the dialog is
     * already gone. showIfNeeded compares against the same constant.
     */
    private fun dismissDialog() {
        appStorage.putInt(AppStorage.lastAppVersion, 4210001)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun focusCloseButton() {
        closeButton.requestFocus()
    }

    private val resources: Resources
        get() = context.resources

    /**
     * The return value goes back through onKey, and true consumes the key. During a scroll the key
     * is consumed without moving. On the last page false is returned: with 3 features and
     * currentPosition 2, nextPos 3 >= 3.
     */
    private fun nextPage(): Boolean {
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return true
        val nextPos = currentPosition + 1
        if (nextPos >= features.size) return false
        setCurrentPage(currentPosition + 1)
        scrollToPage(nextPos)
        return true
    }

    /**
     * While no page is fully visible in the middle of a swipe, this returns NO_POSITION, so the
     * tab and page update only once a page settles.
     */
    private fun syncTabToScroll() {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val pos = lm.findFirstCompletelyVisibleItemPosition()
        if (pos != RecyclerView.NO_POSITION) {
            tabLayout.getTabAt(pos)?.select()
            setCurrentPage(pos)
        }
    }

    private fun previousPage(): Boolean {
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return true
        val prevPos = currentPosition - 1
        // Unlike nextPage, reaching the first page still consumes the key.
        if (prevPos < 0) return true
        setCurrentPage(prevPos)
        scrollToPage(prevPos)
        return true
    }

    /**
     * Selecting the tab re-enters onTabSelected, which calls this method again with the same
     * position. After 400 ms, the target item gets the focus and the item that was first visible
     * has its own scroll reset. Any RuntimeException from these calls is swallowed.
     */
    private fun scrollToPage(position: Int) {
        tabLayout.getTabAt(position)?.select()
        recyclerView.smoothScrollToPosition(position)
        try {
            val lm = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
            recyclerView.postDelayed({ focusItem(lm, position) }, 400)
            lm.findViewByPosition(lm.findFirstVisibleItemPosition())?.let { it.postDelayed({ resetScroll(it) }, 400) }
        } catch (e: RuntimeException) {
            // ignored
        }
    }

    private fun focusItem(lm: LinearLayoutManager, position: Int) {
        val v = lm.findViewByPosition(position)
        // In touch mode focus is not moved to the item.
        if (v != null && !recyclerView.isInTouchMode) {
            v.requestFocus()
        }
    }

    private fun resetScroll(view: View) {
        view.scrollTo(0, 0)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lm = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
        val pos = lm.findFirstCompletelyVisibleItemPosition()
        if (pos != RecyclerView.NO_POSITION) {
            tabLayout.getTabAt(pos)?.select()
            setCurrentPage(pos)
        }
    }

    /**
     * Only ACTION_DOWN of left and right turns pages, while no button holds the focus (there they move it
     * between the buttons); every other key is left to the dialog.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (rootView.findFocus() in listOf(prevButton, nextButton, closeButton)) return false
        // The result of nextPage or previousPage decides whether the dialog sees the key.
        when {
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event?.action == KeyEvent.ACTION_DOWN -> return nextPage()
            keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event?.action == KeyEvent.ACTION_DOWN -> return previousPage()
        }
        return false
    }

    companion object {

        /**
         * This flag is shared by all instances. show() sets it and the dismiss listener clears it.
         */
        private var shown = false

        fun isShowing() = shown

        fun showIfNeeded(context: Context, appStorage: AppStorage) {
            // Once dismissDialog has stored the constant, this check fails and the popup is not
            // offered again.
            if (appStorage.getInt(AppStorage.lastAppVersion) < 4210001) {
                val isB2c = appStorage.getBoolean(AppStorage.b2cMode)
                val hasNew = NewFeature.hasNewFeatures(context, isB2c, appStorage.isFirebaseAndAuthEnabled())
                if (hasNew && !isShowing()) {
                    WhatNewReleasePopupView(context, appStorage).show()
                }
            }
        }
    }
}
