/*
 * An overlay view that prints events as lines in a scrolling TextView, inflated from view_logger
 * into this FrameLayout. Appends go through post, so the text is changed on the UI thread.
 * showEvents clears the text and appends a whole list again. A global layout listener on the text
 * view scrolls to its bottom after each layout. Touch dispatch returns false, so the view never
 * consumes a touch.
 */
package com.lorranix.debuglogger.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lorranix.debuglogger.R
import com.lorranix.debuglogger.data.Event

class LoggerView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewTreeObserver.OnGlobalLayoutListener {

    var scrollView: ScrollView
    var textView: TextView
    private var autoScroll = true

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isClickable = false
        isFocusable = false
        val rootView = View.inflate(context, R.layout.view_logger, this)
        scrollView = rootView.findViewById(R.id.logger_scrool_view)
        textView = rootView.findViewById(R.id.logger_text_view)

        // The listener is registered on the text view's tree observer, so onGlobalLayout fires
        // after appended text changes the layout.
        textView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun appendEvent(event: Event) {
        post {
            textView.append("$event\n")
        }
    }

    fun clearText() {
        textView.text = ""
    }

    fun showEvents(events: List<Event>) {
        post {
            textView.text = ""
            // appendEvent posts each event again, so the lines are added in a later pass after the
            // clear, in list order.
            events.forEach { appendEvent(it) }
        }
    }

    /** Ignores all touch events. */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onGlobalLayout() {
        if (autoScroll) {
            scrollView.scrollY = textView.bottom
        }
    }

    /** A text view that ignores all touch events. */
    class MyTextView : androidx.appcompat.widget.AppCompatTextView {
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        /** Ignores all touch events. */
        override fun dispatchTouchEvent(ev: MotionEvent?) = false

        /** Ignores all touch events. */
        override fun onTouchEvent(event: MotionEvent?) = false
    }

    companion object {
        private val TAG = javaClass.simpleName
    }
}
