/*
 * A compound view that inflates its layout into itself and keeps references to one text view and
 * two image views inside it. Getters expose these views so other code, such as the focus listener,
 * can recolor them.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.R

class IconCenteredButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var tv : TextView
    private var iv : ImageView
    private var back : ImageView
    fun getIv(): ImageView {
        return iv
    }

    fun getTv(): TextView {
        return tv
    }

    fun getBack(): ImageView {
        return back
    }

    /**
     * Each setter only swaps the stored reference: the view hierarchy stays the same, but later
     * getters return the new view.
     */
    fun setIv(view: ImageView) {
        iv = view
    }

    fun setTv(view: TextView) {
        tv = view
    }

    fun setBack(view: ImageView) {
        back = view
    }

    init {
        val view = View.inflate(context, R.layout.j, this)
        tv = view.findViewById<TextView>(R.id.o1)
        iv = view.findViewById<ImageView>(R.id.Q0)
        back = view.findViewById<ImageView>(R.id.s)
    }
}
