/*
 * Base FrameLayout for views that show a progress state or an error state, and it implements the
 * marker StateView. Its containers and error widgets are looked up by id the first time they are
 * used. A subclass must therefore inflate or add a layout holding these ids before anything reads
 * them.
 */
package com.lorranix.common.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import com.lorranix.common.R

/**
 * View с набором контейнеров, каждый для определённого состояния:
 * - progressContainer
 * - errorContainer
 */
open class BaseStateView : FrameLayout, StateView {
    /**
     * Each lazy lookup caches what findViewById returns on first use, so reading it before the
     * layout is attached keeps null for good.
     */
    private val progressContainer by lazy { findViewById<LinearLayout>(R.id.progress_container) }
    private val errorContainer by lazy {
            findViewById<LinearLayout>(R.id.error_container)
    }

    private val ivError by lazy { findViewById<ImageView>(R.id.iv_error) }
    private val tvMsgError by lazy {
            findViewById<TextView>(R.id.tv_msg_error)
    }

    protected constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    protected constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    protected constructor(
        @NonNull context: Context?
    ) : super(context)


    /**
     * Message text paired with a drawable resource id for the error icon.
     */
    data class Error(val msg: String, @DrawableRes val icon: Int)
}
