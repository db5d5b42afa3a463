/*
 * Builds the text as spans: each tag name gets a foreground colour span over exactly its own
 * characters, and the separator goes only between names.
 */
package com.lorranix.ngtv.widgets.tagview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One line of program tags (genres), each in its own colour, joined by a separator.
 */
class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    data class Tag(val name: String?, val color: Int)

    fun setTags(tags: List<Tag>, separator: String) {
        val text = SpannableStringBuilder()
        /**
         * Null or empty names are dropped first, so they add no doubled separator; e.g. "Drama",
         * "", "News" with ", " gives "Drama, News".
         */
        tags.filter { !it.name.isNullOrEmpty() }.forEach { tag ->
            if (text.isNotEmpty()) text.append(separator)
            val start = text.length
            text.append(tag.name)
            text.setSpan(ForegroundColorSpan(tag.color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(text)
    }
}
