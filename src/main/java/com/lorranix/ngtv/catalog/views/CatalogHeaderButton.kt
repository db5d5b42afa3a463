/*
 * Reads the alwaysShowText attribute once and, after inflation, shows the child tagged "text"
 * whenever that flag is set or the button has focus. Otherwise the child is hidden. Each focus
 * change can toggle it with a 100 ms AutoTransition.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.lorranix.ngtv.R

/**
 * Кнопки с текстовыми подписями в заголовке каталога каналов
 */
class CatalogHeaderButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val alwaysShowText: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.a
        )
        // The attribute defaults to false, so the text then appears only on focus.
        alwaysShowText = typedArray.getBoolean(R.styleable.a_alwaysShowText, false)
        typedArray.recycle()
    }

    private fun updateTextVisibility(
        text: View,
        parent: CatalogHeaderButton,
        autoTransition: AutoTransition,
        v: View,
        hasFocus: Boolean
    ) {
        // This parses as (visible != alwaysShowText) || hasFocus. Example: with the flag false and
        // the text visible, losing focus gives true and the text is hidden.
        if (text.visibility == VISIBLE != parent.alwaysShowText || hasFocus) {
            text.visibility = if (alwaysShowText || hasFocus) VISIBLE else GONE
            TransitionManager.beginDelayedTransition(parent, autoTransition)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This throws if no child carries the "text" tag.
        val text = findViewWithTag<View>("text")!!
        text.visibility = if (alwaysShowText || hasFocus()) VISIBLE else GONE
        val autoTransition = AutoTransition()
        autoTransition.setDuration(100)
        val self = this
        setOnFocusChangeListener { v, hasFocus ->
            updateTextVisibility(
                text,
                self,
                autoTransition,
                v,
                hasFocus
            )
        }
    }
}
