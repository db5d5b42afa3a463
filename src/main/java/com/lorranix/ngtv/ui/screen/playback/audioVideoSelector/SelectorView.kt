/*
 * A FrameLayout that hosts a SelectorRecyclerView list of selector items and reports user
 * activity. The public callbacks are usually set after construction. For that reason, the adapter
 * and the recycler get wrapper lambdas that read the current callback each time they are called.
 * Every key event and every touch that reaches this view first fires anyEventCallback, then goes
 * through normal handling.
 */
package com.lorranix.ngtv.ui.screen.playback.audioVideoSelector

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import com.lorranix.ngtv.R
import com.lorranix.ngtv.exoplayer.multi_language.AudioTrackItem
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoTrackItem

open class SelectorView constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var anyEventCallback: (() -> Unit)? = null
    var selectedCallback: ((DialogSelectorItem<*>) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    /**
     * AdapterList and the recycler keep these wrappers from init, when the public callbacks are
     * still null. Because each call reads the property at that moment, later assignments take
     * effect.
     */
    private val wrapperSelectedCallback: (DialogSelectorItem<*>) -> Unit = { selectedCallback?.invoke(it) }
    private val wrapperAnyEventCallback: () -> Unit = { anyEventCallback?.invoke() }
    protected var wrapperDismissCallback: () -> Unit = { dismissCallback?.invoke() }

    protected var adapterList: AdapterList? = null

    init {
        // Sample data for the layout editor preview
        if (isInEditMode)
            setItems(
                listOf(
                    SelectorGroupItem("Audio"),
                    AudioTrackDialogItem(AudioTrackItem("urk2", "en", null, true, true)),
                    AudioTrackDialogItem(AudioTrackItem("eng1", "ua", null, false)),
                    AudioTrackDialogItem(AudioTrackItem("ukr1", "ua1", null, false)),
                    SelectorGroupItem("Video"),
                    VideoTrackDialogItem(VideoTrackItem("1920", "UHD", false)),
                    VideoTrackDialogItem(VideoTrackItem("1080", "HD", true)),
                    VideoTrackDialogItem(VideoTrackItem("720", "SD", false)),
                )
            )

        initView(context)
    }

    /**
     * An override must assign adapterList, or setItems does nothing.
     */
    open fun initView(context: Context) {
        val root = inflate(context, R.layout.A, this)
        adapterList = AdapterList(callback = wrapperSelectedCallback)
        (root.findViewById(R.id.w8) as SelectorRecyclerView).apply {
            setAdapter(adapterList)
            dismissCallback = wrapperDismissCallback
        }
    }

    /**
     * This fires for every key event, both down and up, and then returns whatever the normal
     * dispatch returns.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean =
        wrapperAnyEventCallback()
            .run {
                super.dispatchKeyEvent(event)
            }

    /**
     * This always returns false, so children still receive touches. The callback still fires for
     * each event passing through.
     */
    @SuppressLint("MissingSuperCall")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        wrapperAnyEventCallback().run { false }

    /**
     * This only runs for touches that no child consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        wrapperAnyEventCallback()
            .run {
                super.onTouchEvent(event)
            }

    /**
     * The whole list is replaced, and nothing happens while adapterList is null.
     */
    open fun setItems(items: List<DialogSelectorItem<*>>) {
        adapterList?.replaceItems(items)
    }
}
