package com.lorranix.ngtv.ui.homemenu

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorranix.common.utils.Profiler
import com.lorranix.ngtv.utils.isPortrait

/**
 * Base for home menu content fragments; logs most lifecycle callbacks under the subclass's own
 * name.
 */
abstract class BaseContentFragment : Fragment() {

    /**
     * The tag is the runtime subclass's simple name, so each concrete fragment logs under its own
     * name.
     */
    val profiler = Profiler(javaClass.simpleName)

    abstract fun refresh()
    abstract fun setupListeners()
    abstract fun onViewInflated()
    open fun handleBackPress(): Boolean = false

    // Page hooks some pages override: a page is active (takes part in refresh), not full screen,
    // portrait as the screen is, refreshable by swipe, and has no default focus of its own.
    open fun isActive(): Boolean = true
    open fun isSwipeToRefresh(): Boolean = true
    open fun isFullScreen(): Boolean = false
    open fun isPortrait(): Boolean = isPortrait
    open fun requestDefaultFocus() {}

    // HomeMenu asks the shown page first; a page that overrides neither lets the menu handle Back.
    open fun onBackPressed(): Boolean = handleBackPress()

    // No-op: the message is not recorded.
    fun logEvent(msg: String) {
    }

    fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        layoutId: Int
    ): View {
        // attachToRoot is false; the caller returns the view and the fragment attaches it.
        val v = inflater.inflate(layoutId, container, false)
        // Runs before the view is returned, so it cannot reach the new view through the fragment
        // yet.
        onViewInflated()
        return v
    }

    override fun onAttach(activity: Activity) {
        profiler.logElapsed("onAttach")
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        profiler.logElapsed("onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        profiler.logElapsed("onCreateView")
        // This class calls Fragment() with no layout id, so this returns null unless a subclass
        // overrides it.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        profiler.logElapsed("onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Goes through logEvent, so this callback is not recorded, unlike the others.
        logEvent("onDestroyView")
        super.onDestroyView()
    }

    override fun onDetach() {
        profiler.logElapsed("onDetach")
        super.onDetach()
    }

    override fun onStart() {
        profiler.logElapsed("onStart")
        super.onStart()
    }

    override fun onStop() {
        profiler.logElapsed("onStop")
        super.onStop()
    }
}
